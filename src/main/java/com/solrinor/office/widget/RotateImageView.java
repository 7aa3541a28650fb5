/*
 * Inflates its layout into itself on construction and passes setImageBitmap on to the inner
 * imgview while remembering the bitmap. getmBitmap therefore returns exactly what was last shown
 * through this class.
 */
package com.solrinor.office.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.solrinor.office.databinding.ViewRotateImgviewBinding;

/**
 * A page of the page editors: view_rotate_imgview's image inside a frame. It keeps the bitmap it
 * shows, so the screens can rotate, filter or save it and set the result back.
 */
public class RotateImageView extends FrameLayout {

    private ViewRotateImgviewBinding binding;
    private Bitmap mBitmap;

    public RotateImageView(Context context) {
        this(context, null);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the parent adds the inflated views into the frame; binding keeps the
        // references, imgview among them.
        binding = ViewRotateImgviewBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        binding.imgview.setImageBitmap(bitmap);
    }

    /**
     * The bitmap last set, null before the first setImageBitmap.
     */
    public Bitmap getmBitmap() {
        return mBitmap;
    }
}
