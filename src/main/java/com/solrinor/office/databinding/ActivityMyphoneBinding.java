/*
 * Binds the six views of R.layout.activity_myphone, under a LinearLayout root, to typed public
 * fields. The inflate overloads inflate the layout and hand the root to bind, which looks the
 * views up by ID, throws a NullPointerException naming the first absent one, or otherwise builds
 * the binding; getRoot returns that root.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

public final class ActivityMyphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A Button field named bind sits beside the static bind method; Java keeps fields and methods
   * apart, so binding.bind reads this field while bind(view) calls the method.
   */
  @NonNull
  public final Button bind;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView textphone;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMyphoneBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button bind, @NonNull ImageButton close, @NonNull TextView textphone,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bind = bind;
    this.close = close;
    this.textphone = textphone;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityMyphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_myphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyphoneBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first missing one by field name.
    String missingId;
    // Each break jumps past the return to the throw with missingId holding the name just tried.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      // This local Button named bind does not clash with the enclosing method's name.
      missingId = "bind";
      Button bind = rootView.findViewById(R.id.bind);
      if (bind == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "textphone";
      TextView textphone = rootView.findViewById(R.id.textphone);
      if (textphone == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityMyphoneBinding((LinearLayout) rootView, appbar, bind, close, textphone,
          title, toolbar);
    }
    // Example: with R.id.textphone absent, appbar, bind and close are found first and the message
    // ends in textphone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
