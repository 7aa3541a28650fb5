/*
 * Binds R.layout.activity_translate, a RelativeLayout root with fourteen required views: the app
 * bar views, the Buttons from and to, ScrollView scrollto, TextView textsrc, EditText textto, a
 * ProgressBar, ImageView transition and the LinearLayouts bottombar, copy and share. Both inflate
 * overloads end in bind. It searches the fourteen IDs in field order and either returns a fully
 * populated binding or throws on the first absent one.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

public final class ActivityTranslateBinding implements ViewBinding {
  /**
   * This is the same object bind received, returned by getRoot. It must be a RelativeLayout or
   * bind fails at the cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final Button from;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollto;

  @NonNull
  public final LinearLayout share;

  /**
   * textsrc is a TextView while textto is an EditText. The layout must declare each with a
   * matching class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView textsrc;

  @NonNull
  public final EditText textto;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button to;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView transition;

  /**
   * Private, so a binding exists only after bind has found all fourteen views, and none of its
   * fields is null.
   */
  private ActivityTranslateBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout bottombar, @NonNull ImageButton close, @NonNull LinearLayout copy,
      @NonNull Button from, @NonNull ProgressBar progress, @NonNull ScrollView scrollto,
      @NonNull LinearLayout share, @NonNull TextView textsrc, @NonNull EditText textto,
      @NonNull TextView title, @NonNull Button to, @NonNull Toolbar toolbar,
      @NonNull ImageView transition) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottombar = bottombar;
    this.close = close;
    this.copy = copy;
    this.from = from;
    this.progress = progress;
    this.scrollto = scrollto;
    this.share = share;
    this.textsrc = textsrc;
    this.textto = textto;
    this.title = title;
    this.to = to;
    this.toolbar = toolbar;
    this.transition = transition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflating, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so the first missing one can be reported.
    String missingId;
    // Each break exits this labeled block straight to the throw. If both progress and share are
    // missing, lookups stop at progress, the message ends in progress, and the eight views after
    // it are never searched.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "bottombar";
      LinearLayout bottombar = rootView.findViewById(R.id.bottombar);
      if (bottombar == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "copy";
      LinearLayout copy = rootView.findViewById(R.id.copy);
      if (copy == null) {
        break missingId;
      }

      missingId = "from";
      Button from = rootView.findViewById(R.id.from);
      if (from == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "scrollto";
      ScrollView scrollto = rootView.findViewById(R.id.scrollto);
      if (scrollto == null) {
        break missingId;
      }

      missingId = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      missingId = "textsrc";
      TextView textsrc = rootView.findViewById(R.id.textsrc);
      if (textsrc == null) {
        break missingId;
      }

      missingId = "textto";
      EditText textto = rootView.findViewById(R.id.textto);
      if (textto == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "to";
      Button to = rootView.findViewById(R.id.to);
      if (to == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "transition";
      ImageView transition = rootView.findViewById(R.id.transition);
      if (transition == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ActivityTranslateBinding((RelativeLayout) rootView, appbar, bottombar, close, copy,
          from, progress, scrollto, share, textsrc, textto, title, to, toolbar, transition);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
