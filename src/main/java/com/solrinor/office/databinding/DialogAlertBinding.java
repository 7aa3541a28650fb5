/*
 * Binds dialog_alert, a CardView root with a TextView msg and a Button ok. The inflate overloads
 * parse the layout and pass the root to bind, which resolves msg and then ok and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button ok;

  /**
   * Called only from bind after both lookups succeed, so neither field is ever null.
   */
  private DialogAlertBinding(@NonNull CardView rootView, @NonNull TextView msg, @NonNull Button ok) {
    this.rootView = rootView;
    this.msg = msg;
    this.ok = ok;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout parameters here. The view joins the parent later
    // through addView, and only if attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missing;
    missingId: {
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

      // If the root is not a CardView, this cast throws a ClassCastException even when both
      // children were found.
      return new DialogAlertBinding((CardView) rootView, msg, ok);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
