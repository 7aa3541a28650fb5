/*
 * Inflates the view_rotate_imgview layout into a required parent and binds against that parent,
 * exposing the ImageView found under imgview. getRoot returns the parent itself.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class ViewRotateImgviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgview;

  private ViewRotateImgviewBinding(@NonNull View rootView, @NonNull ImageView imgview) {
    this.rootView = rootView;
    this.imgview = imgview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRotateImgviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null here because the layout is attached into it and then searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens inside inflate, so bind searches parent rather than the returned view.
    inflater.inflate(R.layout.view_rotate_imgview, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRotateImgviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.imgview;
      // The first view in parent's subtree with this id is used, so an earlier child carrying the
      // same id would be found instead.
      ImageView imgview = rootView.findViewById(id);
      if (imgview == null) {
        missingId = "imgview";
        break missingId;
      }

      return new ViewRotateImgviewBinding(rootView, imgview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
