/*
 * Binds the dialog_update_alert layout, which has a LinearLayout root with two text views, msg and
 * tv1, and an update button. inflate turns the resource into views and bind resolves the three
 * children by id in that order. A binding exists only when all three are found; otherwise bind
 * throws before building anything. Callers read the public fields and show getRoot.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogUpdateAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final Button update;

  private DialogUpdateAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull TextView tv1, @NonNull Button update) {
    this.rootView = rootView;
    this.msg = msg;
    this.tv1 = tv1;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here; whether the view joins parent depends only on
    // attachToParent in the next step.
    View root = inflater.inflate(R.layout.dialog_update_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String name;
    missingId: {
      id = R.id.msg;
      name = "msg";
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.tv1;
      name = "tv1";
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // If msg and tv1 were found but update is not, name is "update" when the block is left, so
      // the message ends with "update".
      id = R.id.update;
      name = "update";
      Button update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // element.
      return new DialogUpdateAlertBinding((LinearLayout) rootView, msg, tv1, update);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
