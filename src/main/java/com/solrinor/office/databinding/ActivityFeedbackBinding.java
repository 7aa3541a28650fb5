/*
 * Binds the activity_feedback layout. inflate creates the tree and passes its root to bind, which
 * finds five child views by ID and wraps them, with the RelativeLayout root, in an instance whose
 * fields never change. A lookup that finds nothing stops binding with an exception that names that
 * view.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bgimg;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  @NonNull
  public final EditText text;

  /**
   * The constructor is private, so only bind calls it, and only after all five lookups have
   * returned non-null views.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView bgimg, @NonNull ImageButton close, @NonNull Button done,
      @NonNull EditText text) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bgimg = bgimg;
    this.close = close;
    this.done = done;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // through addView, so bind receives the inflated root and not the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    String id;
    // Lookups run in the order appbar, bgimg, close, done, text. The first null result breaks out
    // here with id naming that view, and the throw below reports it. If bgimg and text were both
    // missing, only bgimg would be named.
    missingId: {
      id = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = "bgimg";
      ImageView bgimg = rootView.findViewById(R.id.bgimg);
      if (bgimg == null) {
        break missingId;
      }

      id = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      id = "text";
      EditText text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, which getRoot then returns
      // unchanged.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, appbar, bgimg, close, done,
          text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
