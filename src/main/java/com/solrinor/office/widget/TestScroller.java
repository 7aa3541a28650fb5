/*
 * A horizontal picker that draws a row of strings across the view, keeps the chosen one over a
 * small dot, and lets the user drag or tap to change the choice. Item positions come from an
 * estimated width of one text size per character plus a fixed gap. The whole row is shifted by one
 * offset, mMoveLength, which touch handling and animators write and onDraw reads. Dragging moves
 * that offset within bounds and steps the selection as the row passes item edges; releasing either
 * snaps back or moves one item, then animates to that item's rest offset, and tapping a half of
 * the view moves one item that way. Each selection step vibrates, but the listener hears only when
 * the index differs from the last one reported; the list and listener must be set before the view
 * draws or handles a touch.
 */
package com.solrinor.office.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.solrinor.office.R;

import java.util.List;
import java.util.Timer;

public class TestScroller extends View {
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    private float mLastX;
    /**
     * Offset added to every item's x: 0 leaves item 0 centered, and more negative values slide the
     * row left; drags clamp it between minus calculateMaxRight() and 0.
     */
    private float mMoveLength;
    /**
     * Gap between neighbouring items beyond their estimated half-widths; it also sets how far a
     * drag must go before the selection steps.
     */
    private float mDistence;
    private float mTextSize;
    private float mSelectTextSize;
    private List<String> liststr;
    private float maxright;
    private Timer timerrl;
    private Timer timerlr;
    /**
     * Index of the highlighted item, meant to rest under the dot; callers keep it within
     * 0..size-1, since getstarttoselect reads the item at this index.
     */
    private int selected = 0;
    private Context context;
    private onSelectedChange change;
    /**
     * Last index reported to the listener, so repeated onchange calls for the same index stay
     * silent.
     */
    private int selectedcheck = 0;
    /**
     * Delta of the latest move event; reset to 0 on release, so a release with no movement since
     * the previous one counts as a tap.
     */
    private float move;
    private Vibrator vibrate;
    private float countstep;
    /**
     * 1 when a drag hit the left bound, 2 at the right bound, 0 in between; it chooses the drawing
     * branch.
     */
    private int totalscroll;

    public TestScroller(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TestScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TestScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();

    }

    public TestScroller(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }


    @Override

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Cached for drawing; mWidth / 2 is integer division, so a 1081px view centers item 0 at
        // 540.
        mWidth = getMeasuredWidth();

        mHeight = getMeasuredHeight();

    }

    @Override

    protected void onDraw(Canvas canvas) {


        drawText(canvas);

        drawMiddleCicle(canvas);

    }

    /**
     * Walks the items left to right, placing each center at the previous center plus the gap plus
     * both half-widths, each half-width taken as length times half the text size. Example: mWidth
     * 400, mTextSize 40, mDistence 60, items "ab","cde" give centers at 200 and 200+60+40+60 = 360
     * before the offset.
     */
    private void drawText(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        countstep = mWidth / 2;

        // At the left bound the offset is not added, so items draw at their rest positions.
        if (totalscroll == 1) {
            for (int i = 0; i <= liststr.size() - 1; i++) {


                if (i == 0) {
                    countstep = mWidth / 2;
                } else {
                    countstep = countstep + mDistence + liststr.get(i - 1).length() * (mTextSize / 2) + liststr.get(i).length() * (mTextSize / 2);
                }

                // Only the selected item gets the larger size and the mainbg color; x is the text
                // center because init sets center alignment.
                mPaint.setTextSize(i == selected ? mSelectTextSize : mTextSize);

                mPaint.setColor(i == selected ? getResources().getColor(R.color.mainbg) : getResources().getColor(android.R.color.darker_gray));

                canvas.drawText(liststr.get(i), countstep, mHeight / 2, mPaint);
            }
        } else if (totalscroll == 2) {
            for (int i = 0; i <= liststr.size() - 1; i++) {


                if (i == 0) {
                    countstep = mWidth / 2;
                } else {
                    countstep = countstep + mDistence + liststr.get(i - 1).length() * (mTextSize / 2) + liststr.get(i).length() * (mTextSize / 2);
                }

                mPaint.setTextSize(i == selected ? mSelectTextSize : mTextSize);

                mPaint.setColor(i == selected ? getResources().getColor(R.color.mainbg) : getResources().getColor(android.R.color.darker_gray));

                canvas.drawText(liststr.get(i), countstep + mMoveLength, mHeight / 2, mPaint);
            }
        } else {
            for (int i = 0; i <= liststr.size() - 1; i++) {


                if (i == 0) {
                    countstep = mWidth / 2;
                } else {
                    countstep = countstep + mDistence + liststr.get(i - 1).length() * (mTextSize / 2) + liststr.get(i).length() * (mTextSize / 2);
                }

                mPaint.setTextSize(i == selected ? mSelectTextSize : mTextSize);

                mPaint.setColor(i == selected ? getResources().getColor(R.color.mainbg) : getResources().getColor(android.R.color.darker_gray));

                canvas.drawText(liststr.get(i), countstep + mMoveLength, mHeight / 2, mPaint);
            }
        }


    }


    private void drawMiddleCicle(Canvas canvas) {

        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setColor(getResources().getColor(R.color.mainbg));

        // Fixed marker 30px below the middle baseline, under the spot where the resting selected
        // item sits.
        canvas.drawCircle(mWidth / 2, mHeight / 2 + 30, 8, mPaint);

    }

    /**
     * The last item's resting offset (what getstarttoselect gives for it), so the strip stops with
     * the last item under the dot. Example: items "ab","cde","f", mTextSize 40, mDistence 60 give
     * 120 + 100 + 80 = 300.
     */
    public float calculateMaxRight() {
        int temp = 0;
        for (int i = 0; i < liststr.size(); i++) {

            if (i != 0) {
                // The cast truncates the running sum at each step, the same way getstarttoselect
                // does, so the last item's rest offset equals this bound exactly.
                temp = (int) (temp + (liststr.get(i - 1).length() * (mTextSize / 2) + liststr.get(i).length() * (mTextSize / 2)));
            }
        }
        maxright = ((liststr.size() - 1) * mDistence) + temp;
        return maxright;
    }

    public TestScroller setChangeListener(onSelectedChange change) {
        this.change = change;
        return this;
    }

    public TestScroller setmDistence(float mDistence) {
        this.mDistence = mDistence;
        return this;
    }

    public TestScroller setmTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
        return this;
    }

    public TestScroller setmSelectTextSize(float mSelectTextSize) {
        this.mSelectTextSize = mSelectTextSize;
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates, so the delta is not affected by the view's own position.
                move = event.getRawX() - mLastX;
                mMoveLength += move;
                mLastX = event.getRawX();

                // The clamp keeps the row from moving past item 0 on the left or past the last
                // item on the right.
                if (mMoveLength > 0)  //左跨滑动距离的最大限度为0
                {
                    mMoveLength = 0;
                    totalscroll = 1;
                } else if (mMoveLength < -calculateMaxRight())  //往右端滑动 距离的最大限度为 maxright
                {
                    mMoveLength = -calculateMaxRight();
                    totalscroll = 2;
                } else {
                    totalscroll = 0;
                }

                // The sum below is the selected item's displacement from its rest spot; when a
                // rightward drag carries it beyond one gap plus its half-width, the selection
                // steps back one item, at most one step per event.
                if (move > 0) {
                    Log.e("TAG", "onTouchEvent: zuo");
                    if (mMoveLength + getstarttoselect() > mDistence + (liststr.get(selected).length() * (mTextSize / 2))) {
                        selected--;
                        onchange();
                    }
                }

                // Mirror of the rightward rule: a leftward drag past one gap plus the half-width
                // steps the selection forward.
                if (move < 0) {
                    if (mMoveLength + getstarttoselect() < -(mDistence + (liststr.get(selected).length() * (mTextSize / 2)))) {
                        selected++;
                        onchange();
                    }
                }

                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getRawX();
                break;

            case MotionEvent.ACTION_UP:
                // Computed with the selection as it stood before any tap change below; it is 0
                // when the row is at rest.
                final float distance = mMoveLength + getstarttoselect();
                final float moveLength = mMoveLength;

                Log.e("TAG", "onTouchEvent: aaaadd" + event.getX() + "aaa" + gettoselect(selected));
                // No movement since the previous release counts as a tap: the left half picks the
                // previous item, the right half the next, and the ends return unchanged. check
                // already notifies, so the extra onchange only vibrates again.
                if (move == 0) {
                    if (event.getX() < getWidth() / 2f) {
                        if (selected == 0) {
                            return true;
                        }
                        selected -= 1;
                        check(selected);
                    } else {
                        if (selected == liststr.size() - 1) {
                            return true;
                        }
                        selected += 1;
                        check(selected);
                    }
                    onchange();
                }
                // Released right of rest: within half the gap plus the item's half-width it snaps
                // back, otherwise it steps to the previous item and animates to that item's rest
                // offset over 400 ms.
                if (distance > 0) {
                    Log.e("TAG", "onTouchEvent: aaaa");
                    if (distance < mDistence / 2 + mTextSize * liststr.get(selected).length() / 2) {
                        // moveLength - distance equals minus the selected item's rest offset, so
                        // this returns the row to rest.
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(moveLength, moveLength - distance);
                        valueAnimator.setDuration(400);
                        valueAnimator.setTarget(moveLength);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                mMoveLength = (float) animation.getAnimatedValue();
                                invalidate();
                            }
                        });
                        valueAnimator.start();
                    } else {
                        selected--;
                        onchange();
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(moveLength, -getstarttoselect());
                        valueAnimator.setDuration(400);
                        valueAnimator.setTarget(moveLength);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                mMoveLength = (float) animation.getAnimatedValue();
                                invalidate();
                            }
                        });
                        valueAnimator.start();
                    }
                }
                // Released left of rest, same rule over 200 ms. Example: items "ab","cde",
                // mTextSize 40, mDistence 60, item 0 selected, released at -70: the threshold
                // -30-40 = -70 is not exceeded, so item 1 is selected and the row animates from
                // -70 to -160; at -69 it snaps back to 0.
                if (distance < 0) {
                    Log.e("TAG", "onTouchEvent: aaasa");
                    if (distance > -(mDistence / 2) - mTextSize * liststr.get(selected).length() / 2) {
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(moveLength, moveLength - distance);
                        valueAnimator.setDuration(200);
                        valueAnimator.setTarget(moveLength);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                mMoveLength = (float) animation.getAnimatedValue();
                                invalidate();
                            }
                        });
                        valueAnimator.start();
                    } else {
                        selected++;
                        onchange();
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(moveLength, -getstarttoselect());
                        valueAnimator.setDuration(200);
                        valueAnimator.setTarget(moveLength);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                mMoveLength = (float) animation.getAnimatedValue();
                                invalidate();
                            }
                        });
                        valueAnimator.start();
                    }
                }
                // Cleared so the next release without a move reads as a tap.
                move = 0;
                break;


        }
        return true;
    }

    /**
     * Selects the given index, notifies, and animates the row from its current offset to that
     * index's rest offset over 400 ms, returning this for chaining; a null Integer fails on
     * unboxing.
     */
    public TestScroller check(Integer currentselect) {
        selected = currentselect;
        onchange();
        final float moveLength = mMoveLength;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(moveLength, -getstarttoselect());
        valueAnimator.setDuration(400);
        valueAnimator.setTarget(moveLength);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mMoveLength = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
        return this;
    }

    public void startVibrate() {
        vibrate.vibrate(40);

    }

    /**
     * Vibrates on every call, even when the index is unchanged; change must be set first or the
     * call throws.
     */
    private void onchange() {
        startVibrate();
        if (selected != selectedcheck) {
            change.onChange(selected);
            selectedcheck = selected;
        }
    }

    public interface onSelectedChange {
        void onChange(int selected);
    }

    /**
     * Rest offset of the selected item: the sum of pair gaps from item 0 up to it, each gap being
     * both half-widths plus mDistence, truncated to int as it accumulates. The row is at rest when
     * mMoveLength is minus this value.
     */
    public float getstarttoselect() {
        if (selected != 0) {
            int temp = 0;
            for (int i = 1; i <= selected; i++) {
                if (i - 1 == liststr.size()) {
                    temp = (int) (temp + (liststr.get(i).length() * (mTextSize / 2) + liststr.get(i - 1).length() * (mTextSize / 2)));
                } else {
                    temp = (int) (temp + (liststr.get(i - 1).length() * (mTextSize / 2) + liststr.get(i).length() * (mTextSize / 2)));
                }
            }
            return temp + (selected * mDistence);
        } else {
            return 0;
        }
    }

    /**
     * The same rest offset for any index; here it only feeds the release log line. Example: index
     * 2 of "ab","cde","f" with mTextSize 40 and mDistence 60 gives 100 + 80 + 120 = 300.
     */
    public float gettoselect(int checked) {


        if (checked == 0) {
            return 0;
        } else {
            int temp = 0;
            for (int i = 1; i <= checked; i++) {
                temp = (int) (temp + (liststr.get(i - 1).length() * (mTextSize / 2) + liststr.get(i).length() * (mTextSize / 2)));
            }
            return temp + (checked * mDistence);
        }

    }


    /**
     * Center alignment is what lets drawText pass item centers as x; mTextSize is still 0 here,
     * and drawText sets the real size per item.
     */
    private void init() {
        vibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mTextSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPaint.setColor(getContext().getColor(android.R.color.black));
        }
    }

    /**
     * Stores the reference, so later changes to the list show on the next redraw; it must be set
     * before the first draw.
     */
    public TestScroller setTextList(List<String> list) {
        this.liststr = list;
        return this;
    }

    /**
     * Redraws and reports index 0 to the listener whatever the current selection, without updating
     * selectedcheck.
     */
    public void show() {
        invalidate();
        change.onChange(0);
    }


}
