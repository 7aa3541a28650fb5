/*
 * Gives typed access to the four child views of the dialog_process_office layout under a CardView
 * root. inflate turns the layout into a view tree and passes its root to bind. bind finds msg, no,
 * ok and tv1 by ID and only then builds the binding through the private constructor.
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

public final class DialogProcessOfficeBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view that bind received, cast to CardView.
   */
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

  private DialogProcessOfficeBinding(@NonNull CardView rootView, @NonNull TextView msg,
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
  public static DialogProcessOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only for layout params; the optional attach
    // happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_process_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessOfficeBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Lookups run in the order msg, no, ok, tv1, and only the first missing one is reported: if
    // both ok and tv1 are absent, the exception names ok.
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

      return new DialogProcessOfficeBinding((CardView) rootView, msg, no, ok, tv1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
