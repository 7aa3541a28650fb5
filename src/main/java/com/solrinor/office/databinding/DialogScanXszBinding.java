/*
 * Binds the dialog_scan_xsz layout, whose root is a CardView, to an object exposing its single
 * required child, the done button. inflate loads the layout and passes the root to bind. bind
 * looks up done and throws a NullPointerException naming it if it is absent, so an instance always
 * holds a non-null button.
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

public final class DialogScanXszBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button done;

  private DialogScanXszBinding(@NonNull CardView rootView, @NonNull Button done) {
    this.rootView = rootView;
    this.done = done;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanXszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanXszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_scan_xsz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanXszBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.done;
      missingName = "done";
      Button done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root class throws
      // ClassCastException here.
      return new DialogScanXszBinding((CardView) rootView, done);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
