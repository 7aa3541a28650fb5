/*
 * Holds the one done button of the dialog_scan_drivelisence layout and its CardView root; inflate
 * builds the tree and bind looks the button up by ID, throwing NullPointerException if it is
 * absent.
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

public final class DialogScanDrivelisenceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button done;

  /**
   * Private; instances come from bind only.
   */
  private DialogScanDrivelisenceBinding(@NonNull CardView rootView, @NonNull Button done) {
    this.rootView = rootView;
    this.done = done;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanDrivelisenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanDrivelisenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scan_drivelisence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanDrivelisenceBinding bind(@NonNull View rootView) {
    String missingId;
    // If the done lookup returns null, the break skips the return and the message reads "Missing
    // required view with ID: done".
    missingId: {
      missingId = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      return new DialogScanDrivelisenceBinding((CardView) rootView, done);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
