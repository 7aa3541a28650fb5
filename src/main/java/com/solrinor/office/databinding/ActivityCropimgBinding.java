/*
 * Gives typed access to the root and five child views of the activity_cropimg layout: an app bar,
 * a toolbar, two ImageButtons and a CropImageView from the smartcropper library. inflate builds
 * the layout and passes the root to bind, which looks up each child by id, throws naming the first
 * one missing, and otherwise calls the private constructor.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivityCropimgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  /**
   * The field name copies the id cropmageView exactly; bind expects the view with that id to be a
   * me.pqpo.smartcropperlib CropImageView or a subclass of it.
   */
  @NonNull
  public final CropImageView cropmageView;

  /**
   * Typed ImageButton here, whereas the binding for activity_cameraresult types its done view as a
   * Button; each binding follows its own layout.
   */
  @NonNull
  public final ImageButton done;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCropimgBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull CropImageView cropmageView, @NonNull ImageButton done,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.cropmageView = cropmageView;
    this.done = done;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent;
    // attaching is done by hand on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cropimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropimgBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is named in the exception.
    int id;
    String missingName;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        missingName = "appbar";
        break missingId;
      }

      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        missingName = "close";
        break missingId;
      }

      id = R.id.cropmageView;
      // A view with this id of any other type makes this assignment throw ClassCastException
      // before the null check.
      CropImageView cropmageView = rootView.findViewById(id);
      if (cropmageView == null) {
        missingName = "cropmageView";
        break missingId;
      }

      id = R.id.done;
      ImageButton done = rootView.findViewById(id);
      if (done == null) {
        missingName = "done";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingName = "toolbar";
        break missingId;
      }

      return new ActivityCropimgBinding((RelativeLayout) rootView, appbar, close, cropmageView, done,
          toolbar);
    }
    // For example, a layout that has appbar and close but lacks cropmageView stops at the third
    // lookup, and the message ends in cropmageView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
