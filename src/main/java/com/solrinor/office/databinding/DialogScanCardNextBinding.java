/*
 * Binds the dialog_scan_card_next layout: a CardView root with two image views, cardBack and
 * cardFront, and a done button. inflate builds the tree and hands its root to bind, which resolves
 * the three children by ID and constructs the binding only when none is null.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogScanCardNextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up by the resource ID card_back; the field uses camelCase while the ID uses an
   * underscore.
   */
  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final ImageView cardFront;

  @NonNull
  public final Button done;

  private DialogScanCardNextBinding(@NonNull CardView rootView, @NonNull ImageView cardBack,
      @NonNull ImageView cardFront, @NonNull Button done) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.cardFront = cardFront;
    this.done = done;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanCardNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanCardNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scan_card_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanCardNextBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // missingId stores the field name, not the resource name, so a missing R.id.card_front is
    // reported as "Missing required view with ID: cardFront".
    missingId: {
      missingId = "cardBack";
      ImageView cardBack = rootView.findViewById(R.id.card_back);
      if (cardBack == null) {
        break missingId;
      }

      missingId = "cardFront";
      ImageView cardFront = rootView.findViewById(R.id.card_front);
      if (cardFront == null) {
        break missingId;
      }

      missingId = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException if the bound root is of another type.
      return new DialogScanCardNextBinding((CardView) rootView, cardBack, cardFront, done);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
