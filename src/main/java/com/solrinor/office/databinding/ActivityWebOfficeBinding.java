/*
 * Binds R.layout.activity_web_office, a LinearLayout root with ten required views: the
 * AppBarLayout appbar and the Toolbar, a WebView, the EditText url, the ImageButtons close, ok,
 * webback and webreback, and the LinearLayouts convert and refresh. Both inflate overloads pass
 * the inflated root to bind. bind checks the IDs in field order, throws on the first absent one
 * and otherwise fills every field. getRoot returns the bound root.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

public final class ActivityWebOfficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout convert;

  /**
   * ok must be declared as an ImageButton in the layout; any other class makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final ImageButton ok;

  @NonNull
  public final LinearLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText url;

  @NonNull
  public final ImageButton webback;

  @NonNull
  public final ImageButton webreback;

  @NonNull
  public final WebView webview;

  /**
   * Private; instances come only from bind, once all ten views are present.
   */
  private ActivityWebOfficeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull LinearLayout convert, @NonNull ImageButton ok,
      @NonNull LinearLayout refresh, @NonNull Toolbar toolbar, @NonNull EditText url,
      @NonNull ImageButton webback, @NonNull ImageButton webreback, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.convert = convert;
    this.ok = ok;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.url = url;
    this.webback = webback;
    this.webreback = webreback;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself, so bind receives the layout root even when a
    // parent is given. That parent only supplies layout parameters and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebOfficeBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so the first missing one can be reported.
    String missingId;
    // The first missing ID ends the search. If convert is absent, appbar and close have already
    // been found, the remaining seven lookups are skipped, and the message ends in convert.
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

      missingId = "convert";
      LinearLayout convert = rootView.findViewById(R.id.convert);
      if (convert == null) {
        break missingId;
      }

      missingId = "ok";
      ImageButton ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      missingId = "refresh";
      LinearLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "url";
      // The local is named viewUrl, but the reported name and the field it fills are both url.
      // Keep missingId in step with the R.id used.
      EditText viewUrl = rootView.findViewById(R.id.url);
      if (viewUrl == null) {
        break missingId;
      }

      missingId = "webback";
      ImageButton webback = rootView.findViewById(R.id.webback);
      if (webback == null) {
        break missingId;
      }

      missingId = "webreback";
      ImageButton webreback = rootView.findViewById(R.id.webreback);
      if (webreback == null) {
        break missingId;
      }

      missingId = "webview";
      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and viewUrl lands in the url field.
      return new ActivityWebOfficeBinding((LinearLayout) rootView, appbar, close, convert, ok,
          refresh, toolbar, viewUrl, webback, webreback, webview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
