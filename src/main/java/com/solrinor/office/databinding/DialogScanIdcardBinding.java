/*
 * Binds the dialog_scan_idcard layout: inflate creates the views, bind finds the done button by
 * ID, and the private constructor keeps it with the CardView root returned by getRoot.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogScanIdcardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button done;

  private DialogScanIdcardBinding(@NonNull CardView rootView, @NonNull Button done) {
    this.rootView = rootView;
    this.done = done;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root; the attach, when asked for,
    // follows.
    View root = inflater.inflate(R.layout.dialog_scan_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanIdcardBinding bind(@NonNull View rootView) {
    String missingId;
    // A labeled block stands in for nested ifs: a null lookup breaks straight to the throw with
    // missingId still set to done.
    missingId: {
      missingId = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      return new DialogScanIdcardBinding((CardView) rootView, done);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
