/*
 * Applies GPUImage filters to bitmaps for an image editor. It covers saturation, brightness and
 * contrast adjustments kept as floats, plus sharpen, grayscale, sketch and a fixed four-step
 * enhancement. One GPUImage instance is shared by every method, and each call replaces its image
 * and filter before rendering, so calls overwrite each other's setup. The progress setters only
 * store values, and a filter is built from them when getGPUImageFilter runs, so set a value before
 * calling a get method. Adjustment chains restart from the constructor bitmap, while the sharpen,
 * grayscale and enhancement methods read the replaceable bitmap field.
 */
package com.solrinor.office.tool;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;

public class GPUImageUtil {

    private Context context;
    private Bitmap bitmap;
    private final String TAG="GPUImageUtil";
    /**
     * Last filter built by getGPUImageFilter; a type with no matching case returns this previous
     * filter again, or null if none was built yet.
     */
    private GPUImageFilter mGPUImageFilter;
    /**
     * Renderer reused by every method; each call sets its image and filter before reading the
     * result.
     */
    private GPUImage gpuImage;
    /**
     * Stored adjustment values; the defaults 1, 0, 1 and 0 each map to 50 on the progress scale of
     * the getters below.
     */
    private float progress_saturation=1.0f;
    private float progress_brightness=0.0f;
    private float progress_contrast=1.0f;
    private float progress_sharpen=0.0f;
    /**
     * Assigned only in the constructor; the first step of every getGPUImages chain reads it.
     */
    private Bitmap srcbitmap;
    /**
     * Output of the latest getGPUImages step, kept between calls; a null or empty type array
     * returns the previous chain's result, or null before any chain ran.
     */
    private Bitmap process;
    /**
     * Returned by clearLj; holds the constructor bitmap until setBeforelj replaces it.
     */
    private Bitmap beforelj;
    private Bitmap beforeedit;

    public GPUImageUtil(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
        this.srcbitmap =bitmap;
        this.beforelj = bitmap;
        this.beforeedit =beforeedit;
        gpuImage = new GPUImage(context);
        gpuImage.setImage(bitmap);

    }

    /**
     * Builds a new filter from the currently stored value, so a setter change takes effect only on
     * the next call here. Types 0, 1, 3 and 4 read the stored brightness, contrast, saturation and
     * sharpen values; 5 and 6 need no value.
     */
    public GPUImageFilter getGPUImageFilter(int type){
        switch (type) {
            case 0:
                mGPUImageFilter = new GPUImageBrightnessFilter(progress_brightness);//亮度
                break;
            case 1:
                mGPUImageFilter = new GPUImageContrastFilter(progress_contrast);//对比度
                break;
            case 3:
                mGPUImageFilter = new GPUImageSaturationFilter(progress_saturation);//饱和度
                break;
            case 4:
                mGPUImageFilter = new GPUImageSharpenFilter(progress_sharpen); //锐化
                break;
            case 5:
                mGPUImageFilter = new GPUImageGrayscaleFilter(); //黑白
                break;
            case 6:
                mGPUImageFilter = new GPUImageSketchFilter(); //素描风格
                break;
        }
        return mGPUImageFilter;
    }

    /**
     * Renders brightness and then contrast on srcbitmap, then saturation on that result, so all
     * three stored values show whichever one changed; each call restarts from srcbitmap, so
     * repeated calls do not stack.
     */
    public Bitmap getGPUImageEditbhd(){
        gpuImage.setImage(getGPUImages(new int[]{0,1}));
        gpuImage.setFilter(getGPUImageFilter(3));
        return gpuImage.getBitmapWithFilterApplied();
    }

    /**
     * Same scheme with brightness last: saturation, then contrast, then brightness.
     */
    public Bitmap getGPUImageEditld(){
        gpuImage.setImage(getGPUImages(new int[]{3,1}));
        gpuImage.setFilter(getGPUImageFilter(0));
        return gpuImage.getBitmapWithFilterApplied();
    }

    /**
     * Contrast is applied last, after saturation and brightness.
     */
    public Bitmap getGPUImageEditdbd(){
        gpuImage.setImage(getGPUImages(new int[]{3,0}));
        gpuImage.setFilter(getGPUImageFilter(1));
        return gpuImage.getBitmapWithFilterApplied();
    }

    /**
     * Reads the bitmap field, not srcbitmap, so setBitmap decides the input; the amount comes from
     * progress_sharpen.
     */
    public Bitmap getGPUImageLjSharpen(){
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(getGPUImageFilter(4));
        return gpuImage.getBitmapWithFilterApplied();
    }

    public Bitmap getGPUImageLjBlackWhite(){
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(getGPUImageFilter(5));
        return gpuImage.getBitmapWithFilterApplied();
    }

    /**
     * The parameter shadows the bitmap field, so any passed bitmap is grayed without changing the
     * stored bitmaps.
     */
    public Bitmap getGPUImageLjBlackWhitebIT(Bitmap bitmap){
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(getGPUImageFilter(5));
        return gpuImage.getBitmapWithFilterApplied();
    }

    public Bitmap getGPUImageLjHighEnhenceWAS(Bitmap bitmap){
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(new GPUImageSharpenFilter(1.1f)); //锐化
        return gpuImage.getBitmapWithFilterApplied();
    }

    public Bitmap getGPUImageLjHighEnhenceWASB(Bitmap bitmap){
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(new GPUImageSaturationFilter(1.0f)); //饱和
        return gpuImage.getBitmapWithFilterApplied();
    }

    public Bitmap getGPUImageLjHighEnhenceWASBL(Bitmap bitmap){
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(new GPUImageBrightnessFilter(0.10f));//亮度
        return gpuImage.getBitmapWithFilterApplied();
    }

    public Bitmap getGPUImageLjHighEnhenceWASBLD(Bitmap bitmap){
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(new GPUImageContrastFilter(1.22f));//对比度
        return gpuImage.getBitmapWithFilterApplied();
    }

    /**
     * Runs four fixed steps on the bitmap field: sharpen 1.1, saturation 1.0, brightness 0.10,
     * then contrast 1.22. Each step renders the previous output, so reordering changes the result.
     */
    public Bitmap getGPUImageLjHighEnhence(){
        return getGPUImageLjHighEnhenceWASBLD(getGPUImageLjHighEnhenceWASBL(
                getGPUImageLjHighEnhenceWASB(getGPUImageLjHighEnhenceWAS(bitmap))));
    }

    /**
     * Resets only the stored sharpen amount to 0 and returns beforelj without rendering anything.
     */
    public Bitmap clearLj(){
        progressSharpen(0.0f);
        return beforelj;
    }

    /**
     * Restores the saturation, brightness and contrast defaults and returns the bitmap field
     * unrendered.
     */
    public Bitmap clearedit(){
        progressSaturation(1.0f);
        progressBrightness(0.0f);
        progressContrast(1.0f);
        return bitmap;
    }

    public void setBeforeedit(Bitmap beforeedit) {
        this.beforeedit = beforeedit;
    }

    public void setBeforelj(Bitmap beforelj) {
        this.beforelj = beforelj;
    }

    /**
     * Passes the bitmap directly to getBitmapWithFilterApplied, so that bitmap is the one
     * rendered.
     */
    public Bitmap getGPUImage(int type){
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(getGPUImageFilter(type));
        return gpuImage.getBitmapWithFilterApplied(bitmap);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Applies the types in array order, feeding each output into the next step; for {0,1},
     * srcbitmap gets brightness and that result gets contrast.
     */
    public Bitmap getGPUImages(int[] type){
        if(type!=null && type.length>0){
            for(int i=0;i<type.length;i++){
                if(i==0){
                    gpuImage.setImage(srcbitmap);
                    gpuImage.setFilter(getGPUImageFilter(type[i]));
                    process = gpuImage.getBitmapWithFilterApplied();
                }else {
                    gpuImage.setImage(process);
                    gpuImage.setFilter(getGPUImageFilter(type[i]));
                    process = gpuImage.getBitmapWithFilterApplied();
                }
            }
        }
        return process;
    }

    public void progressSaturation(float progressSaturation) {
        this.progress_saturation = progressSaturation;
    }

    public void progressBrightness(float progressBrightness) {
        this.progress_brightness = progressBrightness;
    }

    public void progressContrast(float progressContrast) {
        this.progress_contrast = progressContrast;
    }

    public void progressSharpen(float progress_sharpen) {
        this.progress_sharpen = progress_sharpen;
    }

    /**
     * Maps the stored value to a 0–100 scale: saturation 1.0 gives 50 and 2.0 gives 100; contrast
     * below uses the same formula.
     */
    public float getProgress_saturation() {
        return progress_saturation*100/2;
    }

    /**
     * Brightness -1 gives 0, 0 gives 50 and 1 gives 100.
     */
    public float getProgress_brightness() {
        return (progress_brightness+1)*50;
    }

    public float getProgress_contrast() {
        return progress_contrast*100/2;
    }

    /**
     * Sharpen 0 gives (0+4)*100/8 = 50.
     */
    public float getProgress_sharpen() {
        return (progress_sharpen+4)*100/8; //锐化-4~ 4f
    }
}
