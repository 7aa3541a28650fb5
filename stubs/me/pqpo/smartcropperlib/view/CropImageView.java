// Stand-in for me.pqpo:smartcropper's CropImageView (not served): an ImageView that shows the
// picture to crop with a quadrilateral over it whose corners the user drags; crop() cuts it out
// through SmartCropper.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import me.pqpo.smartcropperlib.SmartCropper;

public class CropImageView extends ImageView {
    private Bitmap mBitmap;
    /** Corners in bitmap pixels: top-left, top-right, bottom-right, bottom-left. */
    private Point[] mCropPoints;
    private boolean mShowGuideLine = true;
    private Point mDraggingPoint;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGuidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDensity;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        mDensity = getResources().getDisplayMetrics().density;
        mLinePaint.setColor(Color.parseColor("#00FFFF"));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(1.5f * mDensity);
        mGuidePaint.setColor(Color.argb(140, 255, 255, 255));
        mGuidePaint.setStyle(Paint.Style.STROKE);
        mGuidePaint.setStrokeWidth(0.5f * mDensity);
        mPointPaint.setColor(Color.parseColor("#00FFFF"));
        mPointPaint.setStyle(Paint.Style.FILL);
        mMaskPaint.setColor(Color.argb(86, 0, 0, 0));
        mMaskPaint.setStyle(Paint.Style.FILL);
    }

    /** Shows the picture to crop, with the whole picture selected. */
    public void setImageToCrop(Bitmap bmp) {
        // No corner search runs here; the library's view, with auto scan on by default, starts
        // from the corners SmartCropper.scan finds.
        mBitmap = bmp;
        setImageBitmap(bmp);
        setFullImgCrop();
    }

    /** Selects the whole picture. */
    public void setFullImgCrop() {
        if (mBitmap == null) return;
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        mCropPoints = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        invalidate();
    }

    /** Selects the quadrilateral with these four corners (bitmap pixels); otherwise the whole picture. */
    public void setCropPoints(Point[] cropPoints) {
        if (mBitmap == null) return;
        if (cropPoints == null || cropPoints.length != 4) {
            setFullImgCrop();
            return;
        }
        Point[] copy = new Point[4];
        for (int i = 0; i < 4; i++) {
            if (cropPoints[i] == null) {
                setFullImgCrop();
                return;
            }
            copy[i] = new Point(cropPoints[i]);
        }
        mCropPoints = copy;
        invalidate();
    }

    public void setShowGuideLine(boolean showGuideLine) {
        mShowGuideLine = showGuideLine;
        invalidate();
    }

    /** Cuts out the selected quadrilateral, straightened; null when no picture is set. */
    public Bitmap crop() {
        if (mBitmap == null || mCropPoints == null) return null;
        return SmartCropper.crop(mBitmap, mCropPoints);
    }

    private float scale() {
        float aw = getWidth() - getPaddingLeft() - getPaddingRight();
        float ah = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(aw / mBitmap.getWidth(), ah / mBitmap.getHeight());
    }

    private float offsetX(float scale) {
        float aw = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (aw - mBitmap.getWidth() * scale) / 2;
    }

    private float offsetY(float scale) {
        float ah = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (ah - mBitmap.getHeight() * scale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mCropPoints == null || getWidth() == 0 || getHeight() == 0) return;
        float s = scale(), ox = offsetX(s), oy = offsetY(s);
        float[] x = new float[4], y = new float[4];
        for (int i = 0; i < 4; i++) {
            x[i] = ox + mCropPoints[i].x * s;
            y[i] = oy + mCropPoints[i].y * s;
        }
        // Darkens the picture outside the quadrilateral.
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(ox, oy, ox + mBitmap.getWidth() * s, oy + mBitmap.getHeight() * s, Path.Direction.CW);
        mPath.moveTo(x[0], y[0]);
        for (int i = 1; i < 4; i++) mPath.lineTo(x[i], y[i]);
        mPath.close();
        canvas.drawPath(mPath, mMaskPaint);
        if (mShowGuideLine) {
            // Lines through the thirds of opposite sides.
            for (int k = 1; k <= 2; k++) {
                float t = k / 3f;
                canvas.drawLine(x[0] + (x[1] - x[0]) * t, y[0] + (y[1] - y[0]) * t,
                        x[3] + (x[2] - x[3]) * t, y[3] + (y[2] - y[3]) * t, mGuidePaint);
                canvas.drawLine(x[0] + (x[3] - x[0]) * t, y[0] + (y[3] - y[0]) * t,
                        x[1] + (x[2] - x[1]) * t, y[1] + (y[2] - y[1]) * t, mGuidePaint);
            }
        }
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(x[i], y[i], x[j], y[j], mLinePaint);
        }
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(x[i], y[i], 8 * mDensity, mPointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || mCropPoints == null) return super.onTouchEvent(event);
        float s = scale(), ox = offsetX(s), oy = offsetY(s);
        switch (event.getActionMasked()) {
            // Only the four corners can be dragged here; the library's view also drags the
            // midpoints of the sides.
            case MotionEvent.ACTION_DOWN:
                // Takes the corner nearest the finger.
                double nearest = Double.MAX_VALUE;
                mDraggingPoint = null;
                for (Point p : mCropPoints) {
                    double d = Math.hypot(ox + p.x * s - event.getX(), oy + p.y * s - event.getY());
                    if (d < nearest) {
                        nearest = d;
                        mDraggingPoint = p;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDraggingPoint != null) {
                    int bx = Math.round((event.getX() - ox) / s);
                    int by = Math.round((event.getY() - oy) / s);
                    mDraggingPoint.x = Math.max(0, Math.min(mBitmap.getWidth(), bx));
                    mDraggingPoint.y = Math.max(0, Math.min(mBitmap.getHeight(), by));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDraggingPoint = null;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
