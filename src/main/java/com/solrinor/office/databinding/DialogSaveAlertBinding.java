/*
 * Wraps the dialog_save_alert layout, whose CardView root contains a msg text view, no and ok
 * buttons, and a tv1 text view. Control runs from inflate, which builds the tree, to bind, which
 * looks each child up by ID and throws on the first absent one. From there it reaches the private
 * constructor, which stores the views in public final fields.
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

public final class DialogSaveAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button no;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView tv1;

  /**
   * Reached only from bind, with every argument already checked for null.
   */
  private DialogSaveAlertBinding(@NonNull CardView rootView, @NonNull TextView msg,
      @NonNull Button no, @NonNull Button ok, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.msg = msg;
    this.no = no;
    this.ok = ok;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.dialog_save_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveAlertBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingId: {
      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missingId = "no";
      Button no = rootView.findViewById(R.id.no);
      if (no == null) {
        break missingId;
      }

      missingId = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, for example when bind is
      // given a view from another layout.
      return new DialogSaveAlertBinding((CardView) rootView, msg, no, ok, tv1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
