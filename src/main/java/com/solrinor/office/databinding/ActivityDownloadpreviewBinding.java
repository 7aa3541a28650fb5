/*
 * Binds the activity_downloadpreview layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up fifteen child views by resource ID and
 * stores them, with the root, in an instance whose fields never change. Callers either inflate a
 * new tree or bind one that already exists. Both paths end in bind, so each gets the same lookups
 * and the same exception when a view is missing.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrinor.office.R;

public final class ActivityDownloadpreviewBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. It stays private and is reached only through getRoot,
   * while every public field below is one of its descendants found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and is set once in the constructor, so a binding never points
   * at a different view later. None of them can be null, because bind throws before construction
   * if any lookup fails.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RelativeLayout contents;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final HorizontalScrollView hor;

  @NonNull
  public final Button ok;

  @NonNull
  public final FloatingActionButton open;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout unlock;

  @NonNull
  public final RelativeLayout unopen;

  @NonNull
  public final LinearLayout uulock;

  @NonNull
  public final RelativeLayout vipTipPanel;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityDownloadpreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout bottombar, @NonNull ImageButton close,
      @NonNull RelativeLayout contents, @NonNull LinearLayout delete,
      @NonNull HorizontalScrollView hor, @NonNull Button ok, @NonNull FloatingActionButton open,
      @NonNull LinearLayout share, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull LinearLayout unlock, @NonNull RelativeLayout unopen, @NonNull LinearLayout uulock,
      @NonNull RelativeLayout vipTipPanel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottombar = bottombar;
    this.close = close;
    this.contents = contents;
    this.delete = delete;
    this.hor = hor;
    this.ok = ok;
    this.open = open;
    this.share = share;
    this.title = title;
    this.toolbar = toolbar;
    this.unlock = unlock;
    this.unopen = unopen;
    this.uulock = uulock;
    this.vipTipPanel = vipTipPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This passes no parent, so the tree is created detached and the layout's root-level layout_
   * attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityDownloadpreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadpreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build LayoutParams that suit it. attachToRoot stays
    // false so the returned view is the inflated root rather than the parent, and attaching is
    // then done explicitly below.
    View root = inflater.inflate(R.layout.activity_downloadpreview, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the cast at construction requires it. findViewById
   * searches rootView's subtree, so each view only has to be somewhere beneath it, not a direct
   * child.
   */
  @NonNull
  public static ActivityDownloadpreviewBinding bind(@NonNull View rootView) {
    String id;
    // This labeled block gives every failed lookup a single exit. Reaching its return means all
    // fifteen views were found. Breaking out leaves id holding the name of the view that was just
    // checked.
    missingId: {
      id = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = "bottombar";
      LinearLayout bottombar = rootView.findViewById(R.id.bottombar);
      if (bottombar == null) {
        break missingId;
      }

      id = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = "contents";
      RelativeLayout contents = rootView.findViewById(R.id.contents);
      if (contents == null) {
        break missingId;
      }

      id = "delete";
      LinearLayout delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      id = "hor";
      HorizontalScrollView hor = rootView.findViewById(R.id.hor);
      if (hor == null) {
        break missingId;
      }

      id = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      id = "open";
      FloatingActionButton open = rootView.findViewById(R.id.open);
      if (open == null) {
        break missingId;
      }

      id = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      id = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = "unlock";
      LinearLayout unlock = rootView.findViewById(R.id.unlock);
      if (unlock == null) {
        break missingId;
      }

      id = "unopen";
      RelativeLayout unopen = rootView.findViewById(R.id.unopen);
      if (unopen == null) {
        break missingId;
      }

      id = "uulock";
      LinearLayout uulock = rootView.findViewById(R.id.uulock);
      if (uulock == null) {
        break missingId;
      }

      // The reported name is the field name vipTipPanel, while the lookup uses R.id.vip_tip_panel,
      // so the error text and the resource name differ here.
      id = "vipTipPanel";
      RelativeLayout vipTipPanel = rootView.findViewById(R.id.vip_tip_panel);
      if (vipTipPanel == null) {
        break missingId;
      }

      return new ActivityDownloadpreviewBinding((RelativeLayout) rootView, appbar, bottombar,
          close, contents, delete, hor, ok, open, share, title, toolbar, unlock, unopen, uulock,
          vipTipPanel);
    }
    // This is reached only through a break. For example, if share is absent but every view checked
    // before it exists, the message ends with "share", and views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
