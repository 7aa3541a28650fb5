/*
 * Binds dialog_alert_confirm, whose binding adds a second Button, no, to the msg and ok of the
 * plain alert binding. bind looks up msg, no and ok in that order. Any null result ends the
 * labeled block and produces a NullPointerException naming that id; on success, bind casts the
 * root to CardView and builds the binding.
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

public final class DialogAlertConfirmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button no;

  @NonNull
  public final Button ok;

  /**
   * Private, so instances exist only after bind has confirmed all three views, and callers may use
   * them without null checks.
   */
  private DialogAlertConfirmBinding(@NonNull CardView rootView, @NonNull TextView msg,
      @NonNull Button no, @NonNull Button ok) {
    this.rootView = rootView;
    this.msg = msg;
    this.no = no;
    this.ok = ok;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's XML layout parameters have nothing to
    // resolve against until the card is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missing;
    missingId: {
      missing = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missing = "no";
      // Checked after msg and before ok. If both msg and no are absent, the message names msg.
      Button no = rootView.findViewById(R.id.no);
      if (no == null) {
        break missingId;
      }

      missing = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      return new DialogAlertConfirmBinding((CardView) rootView, msg, no, ok);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
