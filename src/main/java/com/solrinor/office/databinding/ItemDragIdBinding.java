/*
 * Binds the item_drag_id layout, a LinearLayout root holding a LinearLayout named drag and an
 * ImageView named img, to typed fields. inflate builds the tree and bind resolves drag and then
 * img, returning a binding with both fields non-null or throwing on the first one missing.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class ItemDragIdBinding implements ViewBinding {
  /**
   * Private root, typed as LinearLayout for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drag;

  @NonNull
  public final ImageView img;

  private ItemDragIdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drag,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.drag = drag;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachToParent set to true also needs it to
    // be non-null for addView below.
    View root = inflater.inflate(R.layout.item_drag_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    missingId: {
      LinearLayout drag = rootView.findViewById(R.id.drag);
      if (drag == null) {
        missingId = "drag";
        break missingId;
      }
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        missingId = "img";
        break missingId;
      }
      // The root view must be a LinearLayout; findViewById also matches the root itself, so drag
      // has to carry a different id from the root.
      return new ItemDragIdBinding((LinearLayout) rootView, drag, img);
    }
    // Example: if img is absent, the message reads "Missing required view with ID: img".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
