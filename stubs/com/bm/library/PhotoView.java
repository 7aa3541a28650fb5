// Stand-in for com.bm.photoview's PhotoView (not served): a plain ImageView. The library's pinch and
// double-tap zoom is not reproduced, so the picture shows as the ImageView lays it out.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Turns on zooming in the library; here there is no zoom to turn on. */
    public void enable() {
    }
}
