/*
 * Binds R.layout.activity_splash, whose root must be a RelativeLayout holding the two required
 * views adsFl and img. The inflate overloads inflate the layout and pass its root to bind, which
 * checks both IDs before building the object; getRoot returns that root.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsFl;

  @NonNull
  public final ImageView img;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adsFl,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.adsFl = adsFl;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached, with no layout parameters
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so the first missing one can be reported.
    String missingId;
    missingId: {
      missingId = "adsFl";
      FrameLayout adsFl = rootView.findViewById(R.id.adsFl);
      if (adsFl == null) {
        break missingId;
      }

      missingId = "img";
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      // Reached only when adsFl and img were both found. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, adsFl, img);
    }
    // Only a break reaches here; if adsFl is missing, img is never looked up and the message names
    // adsFl.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
