/*
 * onSizeChanged derives the row height and the text size range from the view height, and until it
 * has run, onDraw and onTouchEvent do nothing. The touch handling changes two shared fields,
 * mCurrentSelected and mMoveLen, and onDraw places every row from them. A drag moves the selection
 * to the next row whenever the offset passes half a row. Lifting the finger reports the selection
 * and animates the offset back to zero.
 */
package com.solrinor.office.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solrinor.office.bean.SupportLanguage;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of language names (SupportLanguage.getWhat). The selected one sits in the middle,
 * largest and opaque; the others shrink and fade towards the edges. Dragging scrolls it, and on
 * release it settles on the item nearest the middle and reports that item to onSelectListener.
 */
public class PickerScrollView extends View {

    /**
     * Rows that fit in the view's height.
     */
    private static final int VISIBLE_ITEMS = 5;

    private List<SupportLanguage> mDataList = new ArrayList<>();
    private int mCurrentSelected = 0;
    private Paint mPaint;
    private int mColorText = Color.parseColor("#333333");
    private float mMaxTextSize;
    private float mMinTextSize;
    /**
     * Alpha range of the text: 255 at the middle down to 100 at the edges, blended by the same
     * scale as the text size.
     */
    private float mMaxTextAlpha = 255;
    private float mMinTextAlpha = 100;
    private int mViewWidth;
    private int mViewHeight;
    private float mItemHeight;
    private float mLastDownY;
    /**
     * How far the selected item is drawn below the middle, while dragging and settling.
     */
    private float mMoveLen = 0;
    private ValueAnimator settleAnimator;
    private onSelectListener mSelectListener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(mColorText);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<SupportLanguage> datas) {
        mDataList = datas == null ? new ArrayList<>() : datas;
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * Shows the item at selected in the middle, without telling the listener.
     */
    public void setSelected(int selected) {
        if (mDataList.isEmpty()) {
            return;
        }
        mCurrentSelected = Math.max(0, Math.min(selected, mDataList.size() - 1));
        mMoveLen = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        // With a height of 500 px each row is 100 px high, and text ranges from 35 px at the edges
        // to 50 px in the middle.
        mItemHeight = h / (float) VISIBLE_ITEMS;
        mMaxTextSize = mItemHeight * 0.5f;
        mMinTextSize = mItemHeight * 0.35f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty() || mItemHeight == 0) {
            return;
        }
        float half = mViewHeight / 2f;
        for (int i = 0; i < mDataList.size(); i++) {
            // Distance of row i from the middle in pixels; rows above the selected one are
            // negative.
            float offset = (i - mCurrentSelected) * mItemHeight + mMoveLen;
            // Rows more than one row beyond either edge are not drawn; with a height of 500 that
            // is an offset over 350.
            if (Math.abs(offset) > half + mItemHeight) {
                continue;
            }
            // 1 in the middle, 0 at the top and bottom edges.
            float scale = Math.max(0f, 1f - Math.abs(offset) / half);
            // Example with height 500, the row just below the selected one and mMoveLen -30:
            // offset 70, scale 1 - 70/250 = 0.72, text size 35 + 15 x 0.72 = 45.8, alpha 100 + 155
            // x 0.72 cast to 211.
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            mPaint.setAlpha((int) (mMinTextAlpha + (mMaxTextAlpha - mMinTextAlpha) * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent lowers the baseline
            // until the glyphs are centred on the row's middle line.
            float baseline = half + offset - (fm.ascent + fm.descent) / 2f;
            canvas.drawText("" + mDataList.get(i).getWhat(), mViewWidth / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty() || mItemHeight == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    // A new touch stops a running settle, so its updates no longer overwrite
                    // mMoveLen during the drag.
                    settleAnimator.cancel();
                }
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Past half a row the neighbour becomes the selected item.
                while (mMoveLen > mItemHeight / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= mItemHeight;
                }
                // Example with 100 px rows: mMoveLen at -60 passes -50, so the next item becomes
                // selected and mMoveLen becomes 40, which draws that item 40 px below the middle,
                // where it already was.
                while (mMoveLen < -mItemHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += mItemHeight;
                }
                // No scrolling past the first or the last item.
                if (mCurrentSelected == 0 && mMoveLen > 0) {
                    mMoveLen = 0;
                }
                if (mCurrentSelected == mDataList.size() - 1 && mMoveLen < 0) {
                    mMoveLen = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                if (mSelectListener != null) {
                    // The listener hears the new selection as soon as the finger lifts, while the
                    // settle animation is still running; a cancelled gesture reports it too.
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                break;
        }
        return true;
    }

    /**
     * Slides the selected item back to the middle.
     */
    private void settle() {
        // Animates from the current offset to zero, so the row drawn nearest the middle ends up
        // exactly there; mCurrentSelected is not changed by it.
        settleAnimator = ValueAnimator.ofFloat(mMoveLen, 0f);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mMoveLen = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.start();
    }

    public interface onSelectListener {
        void onSelect(SupportLanguage pickers);
    }
}
