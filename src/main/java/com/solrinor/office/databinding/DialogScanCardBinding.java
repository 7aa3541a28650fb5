/*
 * Binds the dialog_scan_card layout, a CardView root with a single done button: inflate creates
 * the tree and bind finds the button by ID, throwing if it is absent, before the private
 * constructor stores it.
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

public final class DialogScanCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button done;

  private DialogScanCardBinding(@NonNull CardView rootView, @NonNull Button done) {
    this.rootView = rootView;
    this.done = done;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the root, not parent, is returned; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_scan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanCardBinding bind(@NonNull View rootView) {
    // Names the view being looked up, so the throw below can report it; here the only value is
    // done.
    String missingId;
    missingId: {
      missingId = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      return new DialogScanCardBinding((CardView) rootView, done);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
