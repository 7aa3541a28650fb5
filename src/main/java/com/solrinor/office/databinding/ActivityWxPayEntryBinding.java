/*
 * Holds typed references to the views of the activity_wx_pay_entry layout, so callers can reach
 * them without looking each one up again. Either inflate overload parses the layout and hands the
 * root to bind. bind looks up each of the seven child ids in turn and builds the object only when
 * every one is found; otherwise it throws a NullPointerException naming the first missing view.
 * All fields are final and set once in the private constructor, so an instance always holds a full
 * set of non-null views.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

public final class ActivityWxPayEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView colorstate;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView paystate;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityWxPayEntryBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull ImageView colorstate, @NonNull Button done,
      @NonNull TextView paystate, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.colorstate = colorstate;
    this.done = done;
    this.paystate = paystate;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxPayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters declared on the root have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxPayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, then adds the root by
    // hand. This keeps the inflater's return value the layout root rather than the parent, which
    // is what bind needs. A true flag with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_wx_pay_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxPayEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missing;
    missingId: {
      missing = "appbar";
      // Lookups run in field order. If, say, close and toolbar are both absent, the message names
      // close, because the block is left at the first miss.
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missing = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missing = "colorstate";
      ImageView colorstate = rootView.findViewById(R.id.colorstate);
      if (colorstate == null) {
        break missingId;
      }

      missing = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      missing = "paystate";
      TextView paystate = rootView.findViewById(R.id.paystate);
      if (paystate == null) {
        break missingId;
      }

      missing = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missing = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityWxPayEntryBinding((LinearLayout) rootView, appbar, close, colorstate, done,
          paystate, title, toolbar);
    }
    // Reached only through a break, so missing always holds the name of the view whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
