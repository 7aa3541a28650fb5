/*
 * Binds the activity_img_result layout. inflate builds the tree from the resource and passes its
 * root to bind, which looks up thirteen child views by id in field order and constructs the holder
 * only after all of them are found. The first absent id ends the lookups and raises a
 * NullPointerException carrying the field name. A root that is not a RelativeLayout fails the
 * final cast instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

/**
 * Instances are created only by bind, and every view field is final and non-null once construction
 * finishes.
 */
public final class ActivityImgResultBinding implements ViewBinding {
@NonNull
public final AppBarLayout appbar;

@NonNull
public final LinearLayout bottombar;

@NonNull
public final ImageButton close;

@NonNull
public final LinearLayout delete;

@NonNull
public final Button done;

/**
 * The view under R.id.nor must be a HorizontalScrollView or a subclass, or the implicit cast in
 * bind throws ClassCastException.
 */
@NonNull
public final HorizontalScrollView nor;

/**
 * This view is only looked up here, and nothing in this class sets its adapter or layout manager,
 * so the caller must supply both before any items can appear.
 */
@NonNull
public final RecyclerView recyclerView;

@NonNull
private final RelativeLayout rootView;

/**
 * Here share is a LinearLayout, while ActivityHtmlBinding types the same R.id.share as a
 * FloatingActionButton. Each binding casts to its own layout's type, so the two fields are not
 * interchangeable.
 */
@NonNull
public final LinearLayout share;

@NonNull
public final TextView title;

@NonNull
public final Toolbar toolbar;

@NonNull
public final LinearLayout unlock;

@NonNull
public final LinearLayout uulock;

@NonNull
public final RelativeLayout vipTipPanel;

private ActivityImgResultBinding(
        @NonNull RelativeLayout rootView,
        @NonNull AppBarLayout appbar,
        @NonNull LinearLayout bottombar,
        @NonNull ImageButton close,
        @NonNull LinearLayout delete,
        @NonNull Button done,
        @NonNull HorizontalScrollView nor,
        @NonNull RecyclerView recyclerView,
        @NonNull LinearLayout share,
        @NonNull TextView title,
        @NonNull Toolbar toolbar,
        @NonNull LinearLayout unlock,
        @NonNull LinearLayout uulock,
        @NonNull RelativeLayout vipTipPanel) {
    // The assignments mirror the constructor parameters one to one. The argument list in bind must
    // keep this order, since several parameters are LinearLayouts and a swap would still compile.
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottombar = bottombar;
    this.close = close;
    this.delete = delete;
    this.done = done;
    this.nor = nor;
    this.recyclerView = recyclerView;
    this.share = share;
    this.title = title;
    this.toolbar = toolbar;
    this.unlock = unlock;
    this.uulock = uulock;
    this.vipTipPanel = vipTipPanel;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityImgResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityImgResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params derived from parent
    // while keeping it detached, so bind sees the inflated root itself.
    View root = inflater.inflate(R.layout.activity_img_result, parent, false);
    // With attachToParent true the parent must not be null, since the root is added to it here
    // before binding.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * 在根视图中查找全部控件并构造绑定对象，缺少任一控件时抛出 NullPointerException
 *
 * @param rootView 根视图
 * @return 绑定对象
 */
@NonNull
public static ActivityImgResultBinding bind(@NonNull View rootView) {
    // 记录缺失控件对应的字段名
    String missingId;

    // Breaking out of this block skips the return at its end and lands on the throw. Whenever the
    // throw runs, missingId holds the name of the lookup that failed.
    missingView: {
    int id = R.id.appbar;
    AppBarLayout appbar = rootView.findViewById(id);
    if (appbar == null) {
        missingId = "appbar";
        break missingView;
    }
    id = R.id.bottombar;
    LinearLayout bottombar = rootView.findViewById(id);
    if (bottombar == null) {
        missingId = "bottombar";
        break missingView;
    }
    id = R.id.close;
    ImageButton close = rootView.findViewById(id);
    if (close == null) {
        missingId = "close";
        break missingView;
    }
    id = R.id.delete;
    LinearLayout delete = rootView.findViewById(id);
    if (delete == null) {
        missingId = "delete";
        break missingView;
    }
    id = R.id.done;
    Button done = rootView.findViewById(id);
    if (done == null) {
        missingId = "done";
        break missingView;
    }
    id = R.id.nor;
    HorizontalScrollView nor = rootView.findViewById(id);
    if (nor == null) {
        missingId = "nor";
        break missingView;
    }
    id = R.id.recyclerView;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
        missingId = "recyclerView";
        break missingView;
    }
    id = R.id.share;
    LinearLayout share = rootView.findViewById(id);
    if (share == null) {
        missingId = "share";
        break missingView;
    }
    id = R.id.title;
    TextView title = rootView.findViewById(id);
    if (title == null) {
        missingId = "title";
        break missingView;
    }
    id = R.id.toolbar;
    Toolbar toolbar = rootView.findViewById(id);
    if (toolbar == null) {
        missingId = "toolbar";
        break missingView;
    }
    id = R.id.unlock;
    LinearLayout unlock = rootView.findViewById(id);
    if (unlock == null) {
        missingId = "unlock";
        break missingView;
    }
    id = R.id.uulock;
    LinearLayout uulock = rootView.findViewById(id);
    if (uulock == null) {
        missingId = "uulock";
        break missingView;
    }
    // Field names drop underscores and capitalise the next letter, so a missing R.id.vip_tip_panel
    // is reported as vipTipPanel. Getting past this check means all thirteen views were found.
    id = R.id.vip_tip_panel;
    RelativeLayout vipTipPanel = rootView.findViewById(id);
    if (vipTipPanel == null) {
        missingId = "vipTipPanel";
        break missingView;
    }
    // 将根 View 转换为 RelativeLayout 并构造 ActivityImgResultBinding
    return new ActivityImgResultBinding((RelativeLayout) rootView, appbar, bottombar, close, delete, done, nor, recyclerView, share, title, toolbar, unlock, uulock, vipTipPanel);
  }
  // 抛出 NullPointerException，指明缺失的控件
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
