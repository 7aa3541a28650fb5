/*
 * Binds the item_imga layout, rooted in a PhotoView from com.bm.library, to a holder with a single
 * PhotoView field. inflate creates the view tree and passes it to bind, which requires a view with
 * id img and otherwise throws a NullPointerException naming it.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.library.PhotoView;
import com.solrinor.office.R;

public final class ItemImgaBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView img;

  private ItemImgaBinding(@NonNull PhotoView rootView, @NonNull PhotoView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; attachToParent set to true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_imga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgaBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.img;
      PhotoView img = rootView.findViewById(id);
      if (img == null) {
        missingId = "img";
        break missingId;
      }

      // The root is cast to PhotoView, so binding a view tree with another root type throws
      // ClassCastException.
      return new ItemImgaBinding((PhotoView) rootView, img);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
