/*
 * Draws its drawable scaled to cover the whole view. An image wider than the view, in proportion,
 * fills the height and is centred horizontally. A taller one fills the width, stays bottom-aligned
 * and is cropped at the top. Bounds are recomputed when a drawable is set and after each layout,
 * because before layout the size is 0 and setDrawableBound returns early. onDraw skips
 * super.onDraw, so only the bounds set here apply.
 */
package com.solrinor.office.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AlignBottomImageView extends AppCompatImageView {
    public AlignBottomImageView(Context context) {
        super(context);
    }

    public AlignBottomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignBottomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        setDrawableBound(drawable);
    }

    public void setDrawableBound(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int iw = drawable.getIntrinsicWidth();
        int ih = drawable.getIntrinsicHeight();
        if (width == 0 || height == 0 || iw == 0 || ih == 0) {
            return;
        }
        // Comparing iw*height with ih*width compares the aspect ratios without division. For
        // example, a 300x300 image in a 100x200 view gives 60000 > 30000, so it is wider: _width
        // is 200, offX is -50, and the bounds are (-50,0,150,200). Equal ratios take the else
        // branch with offY 0.
        int widthNow = iw*height;
        int heightNow = ih*width;

        if (widthNow > heightNow) {  //图片比视图更宽，按高度填满并水平居中
            int _width = widthNow / ih;  //获得应该显示的宽度
            int offX = (width - _width) / 2; //计算中心量，用来居中
            drawable.setBounds(offX, 0, width - offX, height);
        } else {   //图片比视图更高，按宽度填满并底部对齐，裁掉上部
            int _height = heightNow / iw;    //获得应该显示的高度
            // For example, a 100x400 image in a 100x200 view gives _height 400 and offY -200, so
            // the top 200 pixels fall above the view.
            int offY = -(_height - height); //计算顶部裁掉的量
            drawable.setBounds(0, offY, width, height);
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setDrawableBound(getDrawable());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        drawable.draw(canvas);
    }
}
