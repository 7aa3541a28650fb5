/*
 * Binds the item_share_img_selector layout, a RelativeLayout containing an AppCompatCheckBox and
 * an ImageView, to a holder exposing both. inflate creates the tree and delegates to bind, which
 * checks checkbox before img and throws naming the first view it cannot find.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class ItemShareImgSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView img;

  private ItemShareImgSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ImageView img) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareImgSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareImgSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; attaching
    // happens by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_img_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareImgSelectorBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.checkbox;
      // The assignment narrows the found view to AppCompatCheckBox, so a view with this id of
      // another type throws ClassCastException here rather than giving null.
      AppCompatCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        missingId = "checkbox";
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        missingId = "img";
        break missingId;
      }

      return new ItemShareImgSelectorBinding((RelativeLayout) rootView, checkbox, img);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
