/*
 * Binds the activity_ad layout to typed fields for its two required children, a FrameLayout and an
 * ImageView, under a RelativeLayout root. Both inflate variants load the XML and then call bind,
 * which looks up each child in turn and builds the binding only if all are present. A missing
 * child stops construction with a NullPointerException that names it, so no half-filled binding
 * ever exists.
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

public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsFl;

  @NonNull
  public final ImageView img;

  private ActivityAdBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adsFl,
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
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root; attaching inside inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name first, so a missing view is reported by that name.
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

      // The root must itself be a RelativeLayout, or this cast throws a ClassCastException.
      return new ActivityAdBinding((RelativeLayout) rootView, adsFl, img);
    }
    // If adsFl exists but img does not, the message ends in "img".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
