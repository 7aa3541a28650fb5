/*
 * Wraps the dialog_scan_hz layout, a CardView root with a single done button; inflate turns the
 * layout into views and bind checks for the button by ID before the private constructor stores it.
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

public final class DialogScanHzBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Non-null after construction, because bind throws before building the binding if the lookup
   * fails.
   */
  @NonNull
  public final Button done;

  private DialogScanHzBinding(@NonNull CardView rootView, @NonNull Button done) {
    this.rootView = rootView;
    this.done = done;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanHzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanHzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scan_hz, parent, false);
    // parent is used here without a null check, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanHzBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      // Reached only when done was found; the cast requires the root to be a CardView.
      return new DialogScanHzBinding((CardView) rootView, done);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
