/*
 * Builder collects the layout, size, animation, background, dimming and listener, and build passes
 * itself to the private constructor. The constructor inflates the layout, creates a focusable
 * PopupWindow and hands it, with its root view, to the listener before anything is shown.
 * showAsBottom then shows the popup at the bottom of parent's window and, when dimming is on, dims
 * the activity. The built object keeps the Builder itself rather than a copy, so setter calls made
 * on it after build change how this popup dims when it is shown.
 */
package com.solrinor.office.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made from a layout through a Builder. The ViewClickListener gets the inflated
 * view when the popup is built, to find its children and set their listeners. With background
 * dimming on, showing it lowers the activity window's alpha, and every dismiss sets it back to 1.
 */
public class CommonPopWindow {

    private Context mContext;
    private PopupWindow mPopupWindow;
    private Builder builder;

    public static Builder newBuilder() {
        return new Builder();
    }

    private CommonPopWindow(Context context, Builder builder) {
        this.mContext = context;
        this.builder = builder;
        // Inflated with no parent, so the root's own layout params are dropped and the size comes
        // from Builder.width and Builder.height.
        View view = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        // Focusable, so the back key and a touch outside dismiss it.
        mPopupWindow = new PopupWindow(view, builder.width, builder.height, true);
        mPopupWindow.setOutsideTouchable(true);
        // A value of 0 keeps the PopupWindow's default animation.
        if (builder.animationStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.animationStyle);
        }
        if (builder.background != null) {
            mPopupWindow.setBackgroundDrawable(builder.background);
        }
        if (builder.darkEnable) {
            // Also covers a popup the caller keeps and shows again by itself.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
        }
        if (builder.listener != null) {
            // Called once, before the first show, so the listener can set click handlers that
            // dismiss the popup through mPopupWindow.
            builder.listener.getChildView(mPopupWindow, view, builder.layoutResId);
        }
    }

    /**
     * 在parent所在窗口的底部显示
     */
    public CommonPopWindow showAsBottom(View parent) {
        // parent only supplies the window; both offsets are 0, so the popup sits flush with that
        // window's bottom edge.
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        if (builder.darkEnable) {
            // Dims to the alpha set in the builder, 0.7 by default.
            setWindowAlpha(builder.alpha);
        }
        return this;
    }

    /**
     * Only an Activity context has a window to dim.
     */
    private void setWindowAlpha(float alpha) {
        if (!(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        // The popup is a separate window, so lowering the activity window's alpha dims everything
        // behind the popup.
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * 获取弹窗中的View,设置监听
     */
    public interface ViewClickListener {
        /**
         * Also receives the popup, so a handler can dismiss it; layoutResId tells layouts apart
         * when one listener serves several popups.
         */
        void getChildView(PopupWindow mPopupWindow, View view, int layoutResId);
    }

    public static class Builder {
        private int layoutResId;
        private int animationStyle;
        private Drawable background;
        /**
         * WRAP_CONTENT by default, so the popup takes the size of its content unless setSize is
         * called.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        private boolean darkEnable = false;
        /**
         * Used only when darkEnable is true.
         */
        private float alpha = 0.7f;

        public Builder setView(int layoutResId) {
            // Must be set before build, because the constructor inflates this id.
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * The last call wins.
         */
        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setSize(int width, int height) {
            // Takes pixels or a ViewGroup.LayoutParams constant such as MATCH_PARENT, passed
            // unchanged to the PopupWindow.
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 弹窗显示时是否让背景变暗
         */
        public Builder setBackgroundDarkEnable(boolean darkEnable) {
            this.darkEnable = darkEnable;
            return this;
        }

        /**
         * 背景变暗时窗口的透明度,0到1
         */
        public Builder setBackgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public CommonPopWindow build(Context context) {
            // Every call makes a new popup and inflates the layout again, and all of those popups
            // share this builder.
            return new CommonPopWindow(context, this);
        }
    }
}
