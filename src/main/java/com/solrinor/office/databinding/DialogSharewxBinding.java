/*
 * Binds the dialog_sharewx layout to a RelativeLayout root and five required children: a close
 * ImageButton, a done Button and three LinearLayouts named share, shareWx and shareWxcircle.
 * inflate loads the layout and gives its root to bind. bind resolves the children in that order
 * and either constructs the binding or throws a NullPointerException for the first one absent. A
 * binding that exists therefore has all five fields set.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogSharewxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout shareWx;

  @NonNull
  public final LinearLayout shareWxcircle;

  private DialogSharewxBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton close,
      @NonNull Button done, @NonNull LinearLayout share, @NonNull LinearLayout shareWx,
      @NonNull LinearLayout shareWxcircle) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.share = share;
    this.shareWx = shareWx;
    this.shareWxcircle = shareWxcircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharewxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharewxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument supplies layout parameters only; whether it gains the root as a child
    // depends on attachToParent below.
    View root = inflater.inflate(R.layout.dialog_sharewx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharewxBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.close;
      missingName = "close";
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done;
      missingName = "done";
      Button done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.share;
      missingName = "share";
      LinearLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // The ids use underscores (share_wx, share_wxcircle), while the fields and error names use
      // camel case, for example "shareWxcircle".
      id = R.id.share_wx;
      missingName = "shareWx";
      LinearLayout shareWx = rootView.findViewById(id);
      if (shareWx == null) {
        break missingId;
      }

      id = R.id.share_wxcircle;
      missingName = "shareWxcircle";
      LinearLayout shareWxcircle = rootView.findViewById(id);
      if (shareWxcircle == null) {
        break missingId;
      }

      // bind does not check the root's class; a root of another class throws ClassCastException
      // here rather than the NullPointerException below.
      return new DialogSharewxBinding((RelativeLayout) rootView, close, done, share, shareWx,
          shareWxcircle);
    }
    // Reached only after a break, when missingName holds the first field that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
