/*
 * Binds the activity_appprivacy layout, a LinearLayout root holding an app bar, a close button, a
 * title, a toolbar and a WebView, to final typed fields. inflate reads the XML with the chosen
 * parent but never lets the inflater attach it, adds it by hand when asked, and then passes the
 * root to bind. bind checks the five children in a fixed order and either returns a complete
 * binding or throws on the first one it cannot find.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

public final class ActivityAppprivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView web;

  private ActivityAppprivacyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton close, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull WebView web) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.title = title;
    this.toolbar = toolbar;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppprivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppprivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_appprivacy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppprivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "appbar";
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree is accepted.
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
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

      missingId = "web";
      WebView web = rootView.findViewById(R.id.web);
      if (web == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout makes this cast fail.
      return new ActivityAppprivacyBinding((LinearLayout) rootView, appbar, close, title, toolbar,
          web);
    }
    // Only the first missing view is named: if title is absent, toolbar and web are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
