/*
 * Binds the activity_buyvip layout, with its RelativeLayout root, to eighteen required children,
 * including three RecyclerViews, a ViewPager, a ScrollView, four Buttons and the app's own
 * TextSwitchView. inflate loads the XML, attaches it to a parent only on request and always
 * finishes in bind. bind checks each child in field order and builds the binding only when all are
 * present, or else throws naming the first missing one. Field names are camel-cased binding names,
 * so some differ from their XML ids, such as layoutDots for layout_dots.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;
import com.solrinor.office.widget.TextSwitchView;

public final class ActivityBuyvipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView buycard;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  @NonNull
  public final ImageView indicator;

  /**
   * Bound from the XML id layout_dots; the binding name drops the underscore.
   */
  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewVipcomment;

  @NonNull
  public final RecyclerView recyclerViewViplevel;

  @NonNull
  public final ScrollView scroll;

  /**
   * Typed as the app's own TextSwitchView, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final TextSwitchView textswitcher;

  @NonNull
  public final TextView userComment;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final Button vip1;

  @NonNull
  public final Button vip2;

  @NonNull
  public final Button vip3;

  @NonNull
  public final LinearLayout whobuy;

  /**
   * Nineteen positional arguments, with several of the same type, such as three RecyclerViews and
   * four Buttons; bind passes them in declaration order.
   */
  private ActivityBuyvipBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CardView buycard, @NonNull ImageButton close, @NonNull Button done,
      @NonNull ImageView indicator, @NonNull LinearLayout layoutDots, @NonNull ViewPager pager,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewVipcomment,
      @NonNull RecyclerView recyclerViewViplevel, @NonNull ScrollView scroll,
      @NonNull TextSwitchView textswitcher, @NonNull TextView userComment,
      @NonNull TextView userLevel, @NonNull Button vip1, @NonNull Button vip2, @NonNull Button vip3,
      @NonNull LinearLayout whobuy) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buycard = buycard;
    this.close = close;
    this.done = done;
    this.indicator = indicator;
    this.layoutDots = layoutDots;
    this.pager = pager;
    this.recyclerView = recyclerView;
    this.recyclerViewVipcomment = recyclerViewVipcomment;
    this.recyclerViewViplevel = recyclerViewViplevel;
    this.scroll = scroll;
    this.textswitcher = textswitcher;
    this.userComment = userComment;
    this.userLevel = userLevel;
    this.vip1 = vip1;
    this.vip2 = vip2;
    this.vip3 = vip3;
    this.whobuy = whobuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyvipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first so the returned root is the layout, not the parent.
    View root = inflater.inflate(R.layout.activity_buyvip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyvipBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name first, so a missing view is reported by that name.
    String missingId;
    // Each missingId is set before its lookup, so the break that follows reports the right name.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "buycard";
      CardView buycard = rootView.findViewById(R.id.buycard);
      if (buycard == null) {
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

      missingId = "indicator";
      ImageView indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "layoutDots";
      // The message would say "layoutDots", the binding name, even though the XML id is
      // layout_dots.
      LinearLayout layoutDots = rootView.findViewById(R.id.layout_dots);
      if (layoutDots == null) {
        break missingId;
      }

      missingId = "pager";
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "recyclerViewVipcomment";
      // Same renaming: XML id recyclerView_vipcomment is reported as recyclerViewVipcomment.
      RecyclerView recyclerViewVipcomment = rootView.findViewById(R.id.recyclerView_vipcomment);
      if (recyclerViewVipcomment == null) {
        break missingId;
      }

      missingId = "recyclerViewViplevel";
      RecyclerView recyclerViewViplevel = rootView.findViewById(R.id.recyclerView_viplevel);
      if (recyclerViewViplevel == null) {
        break missingId;
      }

      missingId = "scroll";
      ScrollView scroll = rootView.findViewById(R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      missingId = "textswitcher";
      TextSwitchView textswitcher = rootView.findViewById(R.id.textswitcher);
      if (textswitcher == null) {
        break missingId;
      }

      missingId = "userComment";
      // Here user_comment becomes userComment in the field and in any error message.
      TextView userComment = rootView.findViewById(R.id.user_comment);
      if (userComment == null) {
        break missingId;
      }

      missingId = "userLevel";
      TextView userLevel = rootView.findViewById(R.id.user_level);
      if (userLevel == null) {
        break missingId;
      }

      missingId = "vip1";
      Button vip1 = rootView.findViewById(R.id.vip1);
      if (vip1 == null) {
        break missingId;
      }

      missingId = "vip2";
      Button vip2 = rootView.findViewById(R.id.vip2);
      if (vip2 == null) {
        break missingId;
      }

      missingId = "vip3";
      Button vip3 = rootView.findViewById(R.id.vip3);
      if (vip3 == null) {
        break missingId;
      }

      missingId = "whobuy";
      LinearLayout whobuy = rootView.findViewById(R.id.whobuy);
      if (whobuy == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here even
      // when all children exist.
      return new ActivityBuyvipBinding((RelativeLayout) rootView, appbar, buycard, close, done,
          indicator, layoutDots, pager, recyclerView, recyclerViewVipcomment, recyclerViewViplevel,
          scroll, textswitcher, userComment, userLevel, vip1, vip2, vip3, whobuy);
    }
    // If vip2 is missing, the eleven children before it were found and the message ends in "vip2";
    // vip3 and whobuy are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
