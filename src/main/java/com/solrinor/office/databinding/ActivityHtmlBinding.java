/*
 * Binds the activity_html layout to a typed holder. inflate creates the view tree and hands its
 * root to bind, and bind finds ten child views by id in a set order before calling the private
 * constructor. A missing id stops the lookups at that point and ends in a NullPointerException
 * naming the field. Otherwise the returned object keeps final references to the views and to the
 * RelativeLayout root.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solrinor.office.widget.X5WebView;

public final class ActivityHtmlBinding implements ViewBinding {
@NonNull
public final AppBarLayout appbar;

@NonNull
public final LinearLayout bottombar;

@NonNull
public final ImageButton close;

/**
 * This field is declared among the public views but is private itself, so outside code reaches it
 * only through getRoot.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final FloatingActionButton share;

/**
 * Typed as the app's X5WebView, so the view under R.id.tbswebView must be that class or a
 * subclass. Any other type makes bind fail with ClassCastException rather than the missing-view
 * NullPointerException.
 */
@NonNull
public final X5WebView tbswebView;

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

private ActivityHtmlBinding(
        @NonNull RelativeLayout rootView,
        @NonNull AppBarLayout appbar,
        @NonNull LinearLayout bottombar,
        @NonNull ImageButton close,
        @NonNull FloatingActionButton share,
        @NonNull X5WebView tbswebView,
        @NonNull TextView title,
        @NonNull Toolbar toolbar,
        @NonNull LinearLayout unlock,
        @NonNull LinearLayout uulock,
        @NonNull RelativeLayout vipTipPanel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottombar = bottombar;
    this.close = close;
    this.share = share;
    this.tbswebView = tbswebView;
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
public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only supplies layout params here. The
    // optional attach happens next, which keeps the root, not the parent, as the argument to bind.
    View root = inflater.inflate(R.layout.activity_html, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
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
public static ActivityHtmlBinding bind(@NonNull View rootView) {
    // 记录缺失控件对应的字段名
    String missingId;

    // Each failed check breaks out of this block with missingId set, so only the first absent view
    // in this order is reported. For example, if unlock and uulock were both missing, the message
    // would name unlock.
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
    id = R.id.share;
    FloatingActionButton share = rootView.findViewById(id);
    if (share == null) {
        missingId = "share";
        break missingView;
    }
    id = R.id.tbswebView;
    X5WebView tbswebView = rootView.findViewById(id);
    if (tbswebView == null) {
        missingId = "tbswebView";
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
    id = R.id.vip_tip_panel;
    RelativeLayout vipTipPanel = rootView.findViewById(id);
    if (vipTipPanel == null) {
        missingId = "vipTipPanel";
        break missingView;
    }
    // 将根 View 转换为 RelativeLayout 并构造 ActivityHtmlBinding
    return new ActivityHtmlBinding((RelativeLayout) rootView, appbar, bottombar, close, share, tbswebView, title, toolbar, unlock, uulock, vipTipPanel);
  }
  // 抛出 NullPointerException，指明缺失的控件
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
