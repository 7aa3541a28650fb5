/*
 * Binds dialog_file_error, a CardView root with two TextViews, msg and tv1, and a Button ok. bind
 * looks them up in the order msg, ok, tv1 and stops at the first one not found, throwing a
 * NullPointerException that names it. Otherwise it casts the root and returns the binding.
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

public final class DialogFileErrorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView tv1;

  /**
   * Private, so only bind creates instances, after each of the three lookups has returned a view.
   */
  private DialogFileErrorBinding(@NonNull CardView rootView, @NonNull TextView msg,
      @NonNull Button ok, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.msg = msg;
    this.ok = ok;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the inflater always returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_file_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missing;
    missingId: {
      missing = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missing = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      missing = "tv1";
      // tv1 is checked last because lookups follow alphabetical field order. A layout missing both
      // ok and tv1 reports ok.
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      return new DialogFileErrorBinding((CardView) rootView, msg, ok, tv1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
