/*
 * Masks a bitmap to a rounded rectangle with two draws on a fresh transparent ARGB_8888 bitmap of
 * the same size; the input bitmap is left as it is.
 */
package com.solrinor.office.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * 图片圆角
 */
public class BitmapFillet {

    /**
     * A copy of the bitmap with its four corners rounded to the radius (in pixels); outside the
     * corners it is transparent. null in, null out.
     */
    public static Bitmap fillet(Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The opaque rounded shape is drawn first and serves as the mask.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // SRC_IN keeps the source's pixels only where the mask is already drawn, so the corners
        // stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }
}
