/*
 * Binds dialog_alert_bigsize, a layout with a CardView root holding an ImageView, a TextView and a
 * Button. inflate creates the views, and bind looks up close, msg and ok in that order. It builds
 * the binding only if all three exist and otherwise throws a NullPointerException that names the
 * first one not found.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogAlertBigsizeBinding implements ViewBinding {
  /**
   * Set from the view given to bind through a cast, so the layout root must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Here close is an ImageView, unlike the ImageButton with the same id in the pay-entry and
   * payway bindings. Code shared between them can rely only on the View type.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button ok;

  private DialogAlertBigsizeBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull TextView msg, @NonNull Button ok) {
    this.rootView = rootView;
    this.close = close;
    this.msg = msg;
    this.ok = ok;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBigsizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBigsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws a NullPointerException. With
    // false, the root is returned detached for the caller to place.
    View root = inflater.inflate(R.layout.dialog_alert_bigsize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBigsizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missing;
    missingId: {
      missing = "close";
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missing = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missing = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      // Example: a layout holding close and msg but no ok passes two checks, then leaves the block
      // with missing set to "ok".
      return new DialogAlertBigsizeBinding((CardView) rootView, close, msg, ok);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
