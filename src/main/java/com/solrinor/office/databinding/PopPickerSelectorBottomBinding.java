/*
 * Binds the pop_picker_selector_bottom layout, a RelativeLayout root holding a PickerScrollView
 * and a TextView, to a holder exposing them as address and imgGuanbi. inflate creates the tree and
 * passes its root to bind, which checks address before imgGuanbi and throws naming the first
 * absent view.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;
import com.solrinor.office.widget.PickerScrollView;

public final class PopPickerSelectorBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PickerScrollView address;

  @NonNull
  public final TextView imgGuanbi;

  private PopPickerSelectorBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull PickerScrollView address, @NonNull TextView imgGuanbi) {
    this.rootView = rootView;
    this.address = address;
    this.imgGuanbi = imgGuanbi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPickerSelectorBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root stands alone until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPickerSelectorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_picker_selector_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPickerSelectorBottomBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.address;
      PickerScrollView address = rootView.findViewById(id);
      if (address == null) {
        missingId = "address";
        break missingId;
      }

      // The resource id is img_guanbi while a failure reports imgGuanbi, the field name; the view
      // is typed TextView, so another type under this id throws ClassCastException on assignment.
      id = R.id.img_guanbi;
      TextView imgGuanbi = rootView.findViewById(id);
      if (imgGuanbi == null) {
        missingId = "imgGuanbi";
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new PopPickerSelectorBottomBinding((RelativeLayout) rootView, address, imgGuanbi);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
