/*
 * Gives typed access to the root and seven child views of the activity_camera layout, so callers
 * need no id lookups of their own. Callers either use inflate, which inflates the layout and hands
 * the new root to bind, or call bind on a tree that is already inflated. bind looks up each child
 * by id and either builds the binding through the private constructor or throws, naming the first
 * view it could not find.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cameraClose;

  @NonNull
  public final ImageView cameraFlash;

  @NonNull
  public final LinearLayout cameraOption;

  @NonNull
  public final LinearLayout cameraResult;

  @NonNull
  public final ImageView cameraResultCancel;

  @NonNull
  public final ImageView cameraResultOk;

  @NonNull
  public final ImageView cameraTake;

  /**
   * Private, so bind is the only creator, and it calls this only after every lookup returned
   * non-null; each field is therefore non-null for the binding's whole life.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cameraClose,
      @NonNull ImageView cameraFlash, @NonNull LinearLayout cameraOption,
      @NonNull LinearLayout cameraResult, @NonNull ImageView cameraResultCancel,
      @NonNull ImageView cameraResultOk, @NonNull ImageView cameraTake) {
    this.rootView = rootView;
    this.cameraClose = cameraClose;
    this.cameraFlash = cameraFlash;
    this.cameraOption = cameraOption;
    this.cameraResult = cameraResult;
    this.cameraResultCancel = cameraResultCancel;
    this.cameraResultOk = cameraResultOk;
    this.cameraTake = cameraTake;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent, while still returning the root itself rather than the parent; the attaching
    // is then done by hand.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is named in the exception.
    int id;
    String missingName;
    missingId: {
      id = R.id.camera_close;
      // The generic lookup casts to ImageView at this assignment, so a view with this id but
      // another type throws ClassCastException instead of reaching the null check.
      ImageView cameraClose = rootView.findViewById(id);
      if (cameraClose == null) {
        missingName = "cameraClose";
        break missingId;
      }

      id = R.id.camera_flash;
      ImageView cameraFlash = rootView.findViewById(id);
      if (cameraFlash == null) {
        missingName = "cameraFlash";
        break missingId;
      }

      id = R.id.camera_option;
      LinearLayout cameraOption = rootView.findViewById(id);
      if (cameraOption == null) {
        missingName = "cameraOption";
        break missingId;
      }

      id = R.id.camera_result;
      LinearLayout cameraResult = rootView.findViewById(id);
      if (cameraResult == null) {
        missingName = "cameraResult";
        break missingId;
      }

      id = R.id.camera_result_cancel;
      ImageView cameraResultCancel = rootView.findViewById(id);
      if (cameraResultCancel == null) {
        missingName = "cameraResultCancel";
        break missingId;
      }

      id = R.id.camera_result_ok;
      ImageView cameraResultOk = rootView.findViewById(id);
      if (cameraResultOk == null) {
        missingName = "cameraResultOk";
        break missingId;
      }

      id = R.id.camera_take;
      ImageView cameraTake = rootView.findViewById(id);
      if (cameraTake == null) {
        missingName = "cameraTake";
        break missingId;
      }

      return new ActivityCameraBinding((RelativeLayout) rootView, cameraClose, cameraFlash,
          cameraOption, cameraResult, cameraResultCancel, cameraResultOk, cameraTake);
    }
    // Reached only through a break, since the block ends in a return. For example, if camera_close
    // exists but camera_flash does not, the message ends in cameraFlash, the field name rather
    // than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
