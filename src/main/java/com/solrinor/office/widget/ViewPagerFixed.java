/*
 * Wraps both touch entry points of ViewPager in a catch for IllegalArgumentException. On a throw
 * it prints the trace and carries on instead of letting the exception end the app.
 */
package com.solrinor.office.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable pictures. Pinching a page's PhotoView can hand the pager a pointer index
 * it no longer tracks, and ViewPager then throws IllegalArgumentException ("pointerIndex out of
 * range"); such an event is dropped here.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // False reports the event as not consumed, so that one event is simply lost to the pager.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // False leaves the gesture with the child, the page's own view.
        return false;
    }
}
