/*
 * Records the bitmap most recently passed to setImageBitmap before handing it to the library view,
 * so getmBitmap can return it. Images set any other way, such as setImageDrawable or
 * setImageResource, leave the recorded bitmap unchanged.
 */
package com.solrinor.office.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.bm.library.PhotoView;

/**
 * A PhotoView that keeps the last bitmap given to setImageBitmap, so the edit screen can save,
 * rotate or filter what is shown.
 */
public class PhotoView2 extends PhotoView {

    private Bitmap mBitmap;

    public PhotoView2(Context context) {
        super(context);
    }

    public PhotoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mBitmap = bm;
        super.setImageBitmap(bm);
    }

    /**
     * Null until setImageBitmap is called.
     */
    public Bitmap getmBitmap() {
        return mBitmap;
    }
}
