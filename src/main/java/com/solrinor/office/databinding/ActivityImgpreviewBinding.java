/*
 * Binds the views of the R.layout.activity_imgpreview layout to typed public fields. Both inflate
 * overloads inflate that layout and pass the new root to bind, which looks up thirteen views by ID
 * in a fixed order, throws as soon as one is absent, and otherwise builds the binding through the
 * private constructor. The root must be a LinearLayout, since bind casts it, and getRoot hands
 * back that same view.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solrinor.office.R;
import com.solrinor.office.widget.ViewPagerFixed;

public final class ActivityImgpreviewBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayout; unlike the public fields it is not found by
   * ID but is the search root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final LinearLayout bottomdot;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ViewPagerFixed imgs;

  @NonNull
  public final HorizontalScrollView nor;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalnum;

  @NonNull
  public final LinearLayout unlock;

  @NonNull
  public final LinearLayout uulock;

  /**
   * Found under R.id.vip_tip_panel; errors from bind report the field name vipTipPanel, not the
   * resource name.
   */
  @NonNull
  public final RelativeLayout vipTipPanel;

  private ActivityImgpreviewBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout bottombar, @NonNull LinearLayout bottomdot,
      @NonNull ImageButton close, @NonNull ViewPagerFixed imgs,
      @NonNull HorizontalScrollView nor, @NonNull LinearLayout share, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView totalnum, @NonNull LinearLayout unlock,
      @NonNull LinearLayout uulock, @NonNull RelativeLayout vipTipPanel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottombar = bottombar;
    this.bottomdot = bottomdot;
    this.close = close;
    this.imgs = imgs;
    this.nor = nor;
    this.share = share;
    this.title = title;
    this.toolbar = toolbar;
    this.totalnum = totalnum;
    this.unlock = unlock;
    this.uulock = uulock;
    this.vipTipPanel = vipTipPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so LayoutInflater has no parent to resolve the root's
   * layout_ attributes against and the returned tree is detached.
   */
  @NonNull
  public static ActivityImgpreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and then adds the root by hand only when attachToParent is true,
   * so a true flag requires a non-null parent or addView throws a NullPointerException; a given
   * parent still lets the root's layout params be generated.
   */
  @NonNull
  public static ActivityImgpreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_imgpreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs, but the final cast needs the root itself to be
   * a LinearLayout or it throws ClassCastException.
   */
  @NonNull
  public static ActivityImgpreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first missing one by field name.
    String missingId;
    // A labeled block: a failed lookup breaks out past the return straight to the throw, with
    // missingId already holding the name just tried.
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

      missingId = "bottomdot";
      LinearLayout bottomdot = rootView.findViewById(R.id.bottomdot);
      if (bottomdot == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "imgs";
      // Assigned as the project's ViewPagerFixed type; a view under R.id.imgs of an unrelated
      // class throws ClassCastException here instead of taking the break path.
      ViewPagerFixed imgs = rootView.findViewById(R.id.imgs);
      if (imgs == null) {
        break missingId;
      }

      missingId = "nor";
      HorizontalScrollView nor = rootView.findViewById(R.id.nor);
      if (nor == null) {
        break missingId;
      }

      missingId = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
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

      missingId = "totalnum";
      TextView totalnum = rootView.findViewById(R.id.totalnum);
      if (totalnum == null) {
        break missingId;
      }

      missingId = "unlock";
      LinearLayout unlock = rootView.findViewById(R.id.unlock);
      if (unlock == null) {
        break missingId;
      }

      missingId = "uulock";
      LinearLayout uulock = rootView.findViewById(R.id.uulock);
      if (uulock == null) {
        break missingId;
      }

      missingId = "vipTipPanel";
      RelativeLayout vipTipPanel = rootView.findViewById(R.id.vip_tip_panel);
      if (vipTipPanel == null) {
        break missingId;
      }

      return new ActivityImgpreviewBinding((LinearLayout) rootView, appbar, bottombar, bottomdot,
          close, imgs, nor, share, title, toolbar, totalnum, unlock, uulock, vipTipPanel);
    }
    // Example: if R.id.nor is absent, the first five lookups succeed, the break runs with
    // missingId set to nor, and the message reads Missing required view with ID: nor.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
