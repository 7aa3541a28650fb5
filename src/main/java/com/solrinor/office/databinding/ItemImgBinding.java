/*
 * Binds the item_img layout, whose root is a RotateImageView, to a holder exposing one
 * RotateImageView field. inflate builds the layout and passes its root to bind, which looks up the
 * img view by id and throws if it is absent.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;
import com.solrinor.office.widget.RotateImageView;

public final class ItemImgBinding implements ViewBinding {
  @NonNull
  private final RotateImageView rootView;

  @NonNull
  public final RotateImageView img;

  private ItemImgBinding(@NonNull RotateImageView rootView, @NonNull RotateImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public RotateImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the view is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.img;
      // findViewById also matches the view it is called on, so when the root carries this id, img
      // and rootView refer to the same object.
      RotateImageView img = rootView.findViewById(id);
      if (img == null) {
        missingId = "img";
        break missingId;
      }

      return new ItemImgBinding((RotateImageView) rootView, img);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
