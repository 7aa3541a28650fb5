/*
 * A transparent view that draws nothing until startAnimator runs a one-second ValueAnimator. Each
 * frame sets the ring's radius and paint alpha from the animated fraction and calls invalidate,
 * and onDraw strokes a circle with those values. The showing flag is true only while an animation
 * runs, so the ring disappears when the animation ends or is cancelled. The animator is also
 * cancelled when the view leaves its window.
 */
package com.solrinor.office.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Full-screen overlay of the camera screens: after a tap, startAnimator draws a focus ring at
 * (currnetX, currentY) that shrinks onto the point, stays a moment and fades out.
 */
public class CameraFocusView extends View {

    /**
     * Centre of the ring in this view's coordinates; the screens set both before startAnimator.
     */
    public float currnetX;
    public float currentY;

    private Paint mPaint;
    private float maxRadius;
    private float minRadius;
    private float radius;
    /**
     * True only from startAnimator until the end of its animation; onDraw draws nothing while it
     * is false.
     */
    private boolean showing = false;
    private ValueAnimator animator;

    public CameraFocusView(Context context) {
        this(context, null);
    }

    public CameraFocusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraFocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Sizes are given in dp and converted to px; with density 3 the ring shrinks from 180 px
        // to 108 px and has a 6 px line.
        float density = getResources().getDisplayMetrics().density;
        maxRadius = 60 * density;
        minRadius = 36 * density;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setColor(Color.WHITE);
    }

    /**
     * Restarts the animation at the current point, cancelling one still running. It lasts 1 s:
     * the first 30% shrink the ring, the last 30% fade it out.
     */
    public void startAnimator() {
        if (animator != null) {
            // Cancelling calls the old animator's end listener, which clears showing; that is why
            // showing is set only after this step.
            animator.cancel();
        }
        showing = true;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                if (f < 0.3f) {
                    // Example with density 3: at f = 0.15 the radius is 180 - 72 × 0.5 = 144 px,
                    // and it reaches 108 px at f = 0.3.
                    radius = maxRadius - (maxRadius - minRadius) * f / 0.3f;
                } else {
                    radius = minRadius;
                }
                if (f > 0.7f) {
                    // At f = 0.85 the alpha is 255 × (1 - 0.5), cast to 127; it reaches 0 at f =
                    // 1.
                    mPaint.setAlpha((int) (255 * (1f - (f - 0.7f) / 0.3f)));
                } else {
                    mPaint.setAlpha(255);
                }
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This also runs on cancel, so a cancelled ring is cleared as well.
                showing = false;
                invalidate();
            }
        });
        // Reset before start so the first frame does not draw with the radius and alpha left over
        // from an earlier run.
        radius = maxRadius;
        mPaint.setAlpha(255);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showing) {
            return;
        }
        canvas.drawCircle(currnetX, currentY, radius, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops updates from reaching a view that is no longer shown.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
