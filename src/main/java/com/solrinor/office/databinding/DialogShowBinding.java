/*
 * Wraps the dialog_show layout so callers get its views as typed fields instead of looking them up
 * one by one. inflate builds the view tree from the layout resource and passes it to bind. bind
 * finds the image and text views by id and stores them, together with the card root, in final
 * fields. Callers then read iv1 and msg directly and hand getRoot to whatever displays the dialog.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogShowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView msg;

  private DialogShowBinding(@NonNull CardView rootView, @NonNull ImageView iv1,
      @NonNull TextView msg) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.msg = msg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. Attaching happens in the next step, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String name;
    missingId: {
      id = R.id.iv1;
      name = "iv1";
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.msg;
      name = "msg";
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView; any other root type fails
      // here with ClassCastException.
      return new DialogShowBinding((CardView) rootView, iv1, msg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
