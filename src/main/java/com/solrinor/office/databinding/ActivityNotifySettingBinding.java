/*
 * Binds the six views of R.layout.activity_notify_setting, under a LinearLayout root, to typed
 * public fields. The inflate overloads inflate the layout and pass the root to bind, which finds
 * the views by ID, throws on the first absent one, and otherwise builds the binding; getRoot
 * returns that root.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

public final class ActivityNotifySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout notify;

  /**
   * Typed as the framework android.widget.Switch, so the view under R.id.switcher must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Switch switcher;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotifySettingBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton close, @NonNull LinearLayout notify, @NonNull Switch switcher,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.close = close;
    this.notify = notify;
    this.switcher = switcher;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView after inflation and only when attachToParent is true, so
   * that case needs a non-null parent.
   */
  @NonNull
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifySettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first missing one by field name.
    String missingId;
    // A labeled block: each failed lookup breaks past the return to the throw, leaving missingId
    // set to the name just tried.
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

      missingId = "notify";
      LinearLayout notify = rootView.findViewById(R.id.notify);
      if (notify == null) {
        break missingId;
      }

      missingId = "switcher";
      Switch switcher = rootView.findViewById(R.id.switcher);
      if (switcher == null) {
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

      // Reached only once all six lookups return non-null views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityNotifySettingBinding((LinearLayout) rootView, appbar, close, notify,
          switcher, title, toolbar);
    }
    // Example: if R.id.switcher is missing, appbar, close and notify are found first, so the
    // message reads Missing required view with ID: switcher.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
