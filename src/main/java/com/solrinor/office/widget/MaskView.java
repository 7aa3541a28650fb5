/*
 * Draws a dimmed layer over the whole view with a transparent rounded window cut out of it and
 * outlined in white. While running, it also draws originalbitmap scaled to fit and centred, plus a
 * scan-line image that moves down the view. The scan position currentBitingY starts at the window
 * top and advances by scanSpeed on each frame while bitmap is set. Once it passes the view's
 * bottom edge, the done listener fires a single time. waiting() leaves only the mask on screen,
 * and start() resets the scan and resumes drawing.
 */
package com.solrinor.office.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solrinor.office.R;

public class MaskView extends View {

    private int radius = 20;

    private RectF maskRect = new RectF();
    /**
     * Used as the layer alpha in drawMask; 153 of 255 makes the black mask 60% opaque.
     */
    private int maskAlpha = 153;
    private Paint mMaskPaint;
    private int maskOffsetX = 0;
    private int maskOffsetY = 0;
    /**
     * A value of -1 marks the size as not yet computed, so initMaskSize sets it on the first draw.
     */
    private int maskWidth = -1;
    private int maskHeight = -1;
    private int maskLineColor = Color.WHITE;
    private int maskLineWidth = 1;

    private boolean showScanLine = true;
    private float currentScanningY = -1;
    private float currentBitingY=-1;
    /**
     * The scan image is drawn with its top this many pixels above currentBitingY.
     */
    private int scanGradientSpread = 100;
    /**
     * Pixels added to currentBitingY on each animation frame.
     */
    private int scanSpeed = 20;
    private int scanStartColor = Color.WHITE;
    private int scanEndColor = 0x00FFFFFF;
    private PorterDuffXfermode porterDuffXfermode;
    private boolean isstop=false;
    private onDoneAnimate listener;
    private onStartAnimate startlistener;
    /**
     * Set once the done listener has fired for the current scan, so that it fires only once.
     */
    private boolean notify=false;


    private Bitmap bitmap,originalbitmap,scanGradientBitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;

    }

    public void setStartlistener(onStartAnimate startlistener) {
        this.startlistener = startlistener;
    }

    public void setOriginalbitmap(Bitmap originalbitmap) {
        this.originalbitmap = originalbitmap;

    }

    public void waiting(){
        isstop=true;
    }
    public void start(onStartAnimate startlistener1){
        isstop=false;
        // A new scan starts from the first frame and reports its own end.
        currentBitingY = -1;
        notify = false;
        postInvalidateOnAnimation();
        // The callback runs at once, after a redraw is posted but before that redraw is drawn.
        startlistener1.done();
    }
    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The view asks to fill its parent so that the mask covers the whole area.
        setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
        initMaskView();
    }

    private void initMaskView() {
        porterDuffXfermode=new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        mMaskPaint = new Paint();
        setBackgroundColor(Color.TRANSPARENT);
        mMaskPaint.setAntiAlias(true);
    }

    public void setShowScanLine(boolean showScanLine) {
        this.showScanLine = showScanLine;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMask(canvas);
        // While stopped, only the mask is drawn and no frame is posted, so the scan freezes until
        // start() is called.
        if (isstop){
            return;
        }
        draworiginalImage(canvas);
        drawImage(canvas);
        if (showScanLine) {
            drawScanningLine(canvas);
        }
    }

    private void draworiginalImage(Canvas canvas) {
        if (originalbitmap==null)return;
        // The aspect ratio is taken from bitmap, not from originalbitmap, so bitmap must already
        // be set whenever originalbitmap is.
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        float canvasWidth = canvas.getWidth();
        float canvasHeight = canvas.getHeight();
        Rect dstRect=null;
        float bitmapScale = bitmapWidth / bitmapHeight; // 位图的宽高比
        Rect src = new Rect(0, 0,originalbitmap.getWidth(), originalbitmap.getHeight());
        // Example: a 400x300 bitmap (ratio 1.33) on a 1080x1920 canvas (ratio 0.56) takes this
        // branch, giving newHeight 810, top 555 and a destination of (0,555,1080,1365).
        if (bitmapScale > canvasWidth / canvasHeight) {
            // 图片比 View 更宽，宽度铺满，高度按比例缩放并垂直居中
            float newHeight = canvasWidth / bitmapScale;
            float top = (canvas.getHeight() - newHeight) / 2;
            dstRect = new Rect(0, (int) top, (int) canvasWidth, (int) (top + newHeight));

        } else {
            // 图片不比 View 更宽，高度铺满，宽度按比例缩放并水平居中
            float newWidth = bitmapScale * canvasHeight;
            float left = (canvas.getWidth() - newWidth) / 2;
            dstRect = new Rect((int) left, 0, (int) (left + newWidth), (int) canvasHeight);
        }
        canvas.drawBitmap(originalbitmap, src, dstRect, mMaskPaint);



    }

    private void drawImage(Canvas canvas) {
        if (bitmap==null)return;
        if (currentBitingY==-1){
            currentBitingY=maskRect.top;
        } else {
            // With maskOffsetY at 0 and a view 1920 tall, the first draw sets 0; after 97 more
            // steps the value is 1940, which passes the bottom.
            currentBitingY+=scanSpeed;
        }
        // listener must be set by now. done() is called once, on the first draw past the bottom.
        if (currentBitingY>canvas.getHeight()){
            if (!notify) {
                notify = true;
                listener.done();
            }
            return;
        }
        // Only this method stops asking for frames once past the bottom; drawScanningLine can
        // still post frames while the position is within bitmap's height.
        postInvalidateOnAnimation();
    }

    public void setListener(onDoneAnimate listener) {
        this.listener = listener;
    }

    private void drawMask(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        initMaskSize(width, height);
        // The offscreen layer is composited at maskAlpha when restoreToCount runs, so the black
        // fill and the cut-out window are both dimmed together.
        int sc = canvas.saveLayerAlpha(0, 0, width, height, maskAlpha, Canvas.ALL_SAVE_FLAG);
        mMaskPaint.setStyle(Paint.Style.FILL);
        mMaskPaint.setColor(Color.BLACK);
        canvas.drawRect(0, 0, width, height, mMaskPaint);
        // CLEAR erases the rounded rectangle from the layer, leaving a transparent window.
        mMaskPaint.setXfermode(porterDuffXfermode);
        canvas.drawRoundRect(maskRect,radius,radius,mMaskPaint);
        // The xfermode is reset before the outline is drawn; otherwise the white stroke would also
        // erase pixels.
        mMaskPaint.setXfermode(null);
        canvas.restoreToCount(sc);
        mMaskPaint.setColor(maskLineColor);
        mMaskPaint.setStyle(Paint.Style.STROKE);
        mMaskPaint.setStrokeWidth(maskLineWidth);
        // The outline is drawn after the layer is restored, so it is not dimmed by maskAlpha.
        canvas.drawRoundRect(maskRect,radius,radius,mMaskPaint);
    }

    private void drawScanningLine(Canvas canvas) {
        if (scanGradientBitmap == null) {
            // The scan image is decoded from resources once and then reused on later frames.
            scanGradientBitmap = createGradientBitmap();
        }
        // Before the first drawImage step currentBitingY is still -1, so the image starts just
        // above the top edge.
        canvas.drawBitmap(scanGradientBitmap,0, currentBitingY-scanGradientSpread, null);
        // Without a bitmap the line is drawn once and not animated.
        if (bitmap==null || currentBitingY>bitmap.getHeight())return;
        postInvalidateOnAnimation();
    }

    private Bitmap createGradientBitmap() {
        return BitmapFactory.decodeResource(getResources(), R.mipmap.mip_scan);
    }

    private void initMaskSize(int w, int h) {
        // Both branches assign the same values, so on the first call the mask takes the full
        // canvas size.
        if (maskWidth <= 0 || maskHeight <= 0) {
            if (w < h) {
                maskWidth = w;
                maskHeight = h;
            } else {
                maskHeight = h;
                maskWidth = w;
            }
        }
        maskWidth = w;
        // The height can only shrink: canvases of 1920, then 1600, then 1920 leave maskHeight at
        // 1600.
        maskHeight = Math.min(h, maskHeight);
        maskRect.left = 0;
        maskRect.top = maskOffsetY;
        maskRect.right = w;
        // The window spans the full width and starts maskOffsetY pixels from the top.
        maskRect.bottom = maskRect.top + maskHeight;
    }

    /**
     * Callback for the end of a scan, fired by drawImage through the listener field.
     */
    public interface onDoneAnimate{
        void done();
    }
    /**
     * Callback that start() calls right after it resumes drawing.
     */
    public interface onStartAnimate{
        void done();
    }
}
