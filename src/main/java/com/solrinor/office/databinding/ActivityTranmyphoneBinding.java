/*
 * Binds R.layout.activity_tranmyphone, a LinearLayout root with ten required views: the app bar
 * views, the EditText fields phone and sms, three Buttons and the smsGroup container. Inflation
 * runs through bind, which looks the ten IDs up one after another and throws on the first that is
 * missing. A returned binding therefore has every field set, and getRoot yields that same root.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

public final class ActivityTranmyphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  @NonNull
  public final Button ok;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button sendsms;

  @NonNull
  public final EditText sms;

  /**
   * smsGroup is typed as LinearLayout, so the view with that ID must be one; any other class makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout smsGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTranmyphoneBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull Button done, @NonNull Button ok,
      @NonNull EditText phone, @NonNull Button sendsms, @NonNull EditText sms,
      @NonNull LinearLayout smsGroup, @NonNull TextView title, @NonNull Toolbar toolbar) {
    // Keeps references to views inside the tree under rootView, so each field refers to the same
    // view the layout shows.
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.done = done;
    this.ok = ok;
    this.phone = phone;
    this.sendsms = sendsms;
    this.sms = sms;
    this.smsGroup = smsGroup;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranmyphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranmyphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root instead of the parent;
    // a given parent still shapes the root's layout parameters. Attaching by hand afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_tranmyphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranmyphoneBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so the first missing one can be reported.
    String missingId;
    // Lookup order decides which name is reported. If both done and sms are absent, the search
    // stops at done, the message names done, and sms is never looked up.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      missingId = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      missingId = "phone";
      EditText phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "sendsms";
      Button sendsms = rootView.findViewById(R.id.sendsms);
      if (sendsms == null) {
        break missingId;
      }

      missingId = "sms";
      EditText sms = rootView.findViewById(R.id.sms);
      if (sms == null) {
        break missingId;
      }

      missingId = "smsGroup";
      LinearLayout smsGroup = rootView.findViewById(R.id.smsGroup);
      if (smsGroup == null) {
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

      // Only reachable after all ten lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityTranmyphoneBinding((LinearLayout) rootView, appbar, close, done, ok, phone,
          sendsms, sms, smsGroup, title, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
