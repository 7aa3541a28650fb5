/*
 * Gives typed access to the dialog_scan_idcard_next layout, whose CardView root holds cardFront
 * and cardBack image views and a done button. Both inflate overloads end in bind, which resolves
 * the children in the order cardBack, cardFront, done. The binding is built only after all three
 * are found.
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

public final class DialogScanIdcardNextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found through R.id.card_back; findViewById searches only the root passed to bind and its
   * descendants.
   */
  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final ImageView cardFront;

  @NonNull
  public final Button done;

  private DialogScanIdcardNextBinding(@NonNull CardView rootView, @NonNull ImageView cardBack,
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
  public static DialogScanIdcardNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanIdcardNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scan_idcard_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanIdcardNextBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Only the first missing view is reported: with both card_front and done absent, the message
    // names cardFront and done is never searched.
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

      return new DialogScanIdcardNextBinding((CardView) rootView, cardBack, cardFront, done);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
