/*
 * Binds R.layout.activity_test, a RelativeLayout root holding one TestScroller with ID test. Both
 * inflating and wrapping an existing view go through bind, which throws NullPointerException if
 * that child is absent.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;
import com.solrinor.office.widget.TestScroller;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TestScroller test;

  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull TestScroller test) {
    this.rootView = rootView;
    this.test = test;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // Adding the view here, after inflating with attachToRoot false, keeps the return value the
    // layout root rather than the parent. In this branch parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so the first missing one can be reported.
    String missingId;
    missingId: {
      missingId = "test";
      TestScroller test = rootView.findViewById(R.id.test);
      if (test == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityTestBinding((RelativeLayout) rootView, test);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
