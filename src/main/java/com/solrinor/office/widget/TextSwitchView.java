/*
 * The cycle is one Runnable, next, posted on a main-thread Handler; it advances the index, shows
 * the text with the slide animations and posts itself again. setResources cancels any pending step
 * and shows the first text without animation, but does not start the cycle; setTextStillTime posts
 * the first step. Calling setResources after cycling has begun therefore stops it until
 * setTextStillTime is called again. Detaching from the window stops it the same way.
 */
package com.solrinor.office.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Vertical ticker: shows the texts of setResources one after another, each for the time given to
 * setTextStillTime, the new line sliding in from below as the old one leaves at the top. After
 * the last text it starts again with the first.
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private String[] resources = new String[0];
    private int index = 0;
    private long stillTime = 3000L;
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable next = new Runnable() {
        @Override
        public void run() {
            if (resources.length == 0) {
                return;
            }
            // Wraps round: with three texts, index 2 becomes 0.
            index = (index + 1) % resources.length;
            setText(resources[index]);
            // Reposting from inside run keeps the loop going; only removeCallbacks ends it.
            handler.postDelayed(this, stillTime);
        }
    };

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        // Y values are fractions of the view's own height: the new text starts one full height
        // below, and the old one ends one height above.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#ff666666"));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Replaces the texts and shows the first at once.
     */
    public void setResources(String[] res) {
        handler.removeCallbacks(next);
        resources = res == null ? new String[0] : res;
        index = 0;
        if (resources.length > 0) {
            // setCurrentText switches without the in and out animations, unlike setText in next.
            setCurrentText(resources[0]);
        }
    }

    /**
     * Starts (or restarts) the cycling, each text staying for time ms.
     */
    public void setTextStillTime(long time) {
        stillTime = time;
        // Removing first means repeated calls never leave two loops running at once.
        handler.removeCallbacks(next);
        handler.postDelayed(next, stillTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
