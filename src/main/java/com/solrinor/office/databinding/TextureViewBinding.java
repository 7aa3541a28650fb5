/*
 * Inflates the texture_view layout directly into a required parent and binds against that parent,
 * exposing the TextureView found by id. getRoot therefore returns the parent, not a view from the
 * layout.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class TextureViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextureView textureView;

  private TextureViewBinding(@NonNull View rootView, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextureViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front with a NullPointerException naming parent, because the layout has to be
    // attached into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the layout to parent, so the
    // search for texture_view starts at parent.
    inflater.inflate(R.layout.texture_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TextureViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.texture_view;
      // The first view in parent's subtree with this id is used, which can be a view added to
      // parent before this layout.
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        missingId = "textureView";
        break missingId;
      }

      return new TextureViewBinding(rootView, textureView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
