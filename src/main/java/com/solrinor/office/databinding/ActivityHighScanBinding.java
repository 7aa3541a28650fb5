/*
 * Binds the activity_high_scan layout, which holds a CropImageView from the smartcropper library
 * beside a plain ImageView, a Button, a Toolbar and a close button under an app bar. inflate
 * builds the tree and hands its root to bind. bind looks up the six views by ID, stops at the
 * first one it cannot find and throws with that name. Otherwise it builds an instance whose final
 * fields hold all six views.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivityHighScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  /**
   * The field, the ID string and the resource ID all use the spelling cropmageView, so any lookup
   * or search for this view must use that exact name.
   */
  @NonNull
  public final CropImageView cropmageView;

  @NonNull
  public final ImageView cropresult;

  @NonNull
  public final Button done;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHighScanBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull CropImageView cropmageView,
      @NonNull ImageView cropresult, @NonNull Button done, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.cropmageView = cropmageView;
    this.cropresult = cropresult;
    this.done = done;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is never attached by the inflater. parent only informs its LayoutParams,
    // and the addView call attaches it only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_high_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighScanBinding bind(@NonNull View rootView) {
    String id;
    // Views are checked in order: appbar, close, cropmageView, cropresult, done, toolbar. Any null
    // result breaks out with id set to that view's name.
    missingId: {
      id = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = "cropmageView";
      CropImageView cropmageView = rootView.findViewById(R.id.cropmageView);
      if (cropmageView == null) {
        break missingId;
      }

      id = "cropresult";
      ImageView cropresult = rootView.findViewById(R.id.cropresult);
      if (cropresult == null) {
        break missingId;
      }

      id = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      id = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new ActivityHighScanBinding((RelativeLayout) rootView, appbar, close, cropmageView,
          cropresult, done, toolbar);
    }
    // This is reached only through a break. For example, a missing done view gives "Missing
    // required view with ID: done", and toolbar is then never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
