/*
 * Binds the item_slider_capture layout, whose root is itself a TextView, to a holder with a single
 * TextView field. inflate creates the view and delegates to bind, which requires a view with id
 * name and otherwise throws.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class ItemSliderCaptureBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView name;

  private ItemSliderCaptureBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_slider_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderCaptureBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.name;
      // findViewById matches the root too, so if the root TextView carries the name id, name and
      // rootView are the same object.
      TextView name = rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      // The cast needs the root to be a TextView, or it throws ClassCastException.
      return new ItemSliderCaptureBinding((TextView) rootView, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
