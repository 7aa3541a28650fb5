/*
 * Binds the surface_view layout by inflating it straight into a caller-supplied parent and
 * treating that parent as the root. The holder exposes the SurfaceView found by id, and getRoot
 * returns the parent.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class SurfaceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SurfaceView surfaceView;

  private SurfaceViewBinding(@NonNull View rootView, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SurfaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added into it and then searched; this class offers
    // no standalone inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so bind is called on parent rather
    // than on the returned view.
    inflater.inflate(R.layout.surface_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SurfaceViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.surface_view;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        missingId = "surfaceView";
        break missingId;
      }

      // rootView is stored uncast, so any View can serve as the root.
      return new SurfaceViewBinding(rootView, surfaceView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
