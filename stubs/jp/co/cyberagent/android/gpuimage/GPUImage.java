// Stand-in for jp.co.cyberagent.android:gpuimage (the real one renders with OpenGL ES, which
// Robolectric lacks): no filter is rendered; the picture comes back unchanged, as a new bitmap like
// the library's rendered result.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private Bitmap currentBitmap;
    private GPUImageFilter filter;

    /**
     * The context is ignored here; the library's constructor throws when the device lacks OpenGL
     * ES 2.0.
     */
    public GPUImage(Context context) {
        filter = new GPUImageFilter();
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied() {
        return getBitmapWithFilterApplied(currentBitmap);
    }

    /** A copy of the bitmap, the filter left unapplied. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
