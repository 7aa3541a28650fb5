/*
 * Binds the view_pop_sort layout, a CardView root containing the text views time and timedesc, to
 * a holder exposing both. inflate creates the tree and passes its root to bind, which looks up
 * time before timedesc and throws naming the first missing one.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class ViewPopSortBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timedesc;

  private ViewPopSortBinding(@NonNull CardView rootView, @NonNull TextView time,
      @NonNull TextView timedesc) {
    this.rootView = rootView;
    this.time = time;
    this.timedesc = timedesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the CardView unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the CardView itself while letting a given parent supply layout
    // params; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_pop_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopSortBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        missingId = "time";
        break missingId;
      }

      id = R.id.timedesc;
      TextView timedesc = rootView.findViewById(id);
      if (timedesc == null) {
        missingId = "timedesc";
        break missingId;
      }

      // The root is cast to CardView, so binding a tree with another root type throws
      // ClassCastException.
      return new ViewPopSortBinding((CardView) rootView, time, timedesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
