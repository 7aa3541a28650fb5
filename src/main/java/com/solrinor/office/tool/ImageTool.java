/*
 * Runs pixel-level image effects on the CPU: weighted grayscale, a 3×3 sharpen, a pencil-sketch
 * effect and rotation. whiteblack, sharpen and sketch read all pixels into int arrays and compute
 * new ARGB values. They write those values into a new RGB_565 bitmap and hand it to the listener
 * before returning, on the calling thread. The sketch path grays the image, inverts a copy, blurs
 * the copy with gaussBlur and merges the two with colorDodge. Each effect call also stores its
 * listener in a static field shared by all instances.
 */
package com.solrinor.office.tool;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

/**
 * 图片处理类
 */
public class ImageTool {

    /**
     * Static, so the last listener passed to any effect or to setListener replaces earlier ones;
     * the effect methods call their parameter, not this field.
     */
    public static OnProcessImageListener listener;

    /**
     * Replaced with a new matrix on every rotateImage call.
     */
    public static Matrix rotatematrix;

    /**
     * Instance method writing a static field, so it affects every user of the class.
     */
    public void setListener(OnProcessImageListener listener) {
        ImageTool.listener = listener;
    }


    public static void whiteblack(Bitmap bitmap, OnProcessImageListener listener) {
        ImageTool.listener = listener;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap processBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);//没有透明的通道利于内存优化
        int color = 0;
        int r, g, b;
        int[] oldPx = new int[width * height];
        int[] newPx = new int[width * height];
        //获取像素数到rgb数组
        bitmap.getPixels(oldPx, 0, width, 0, 0, width, height);
        // Every output pixel is made opaque; source alpha is discarded.
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int k = 0; k < width; k++) {
                color = oldPx[width * i + k];
                r = (color & 0x00FF0000) >> 16;
                g = (color & 0x0000FF00) >> 8;
                b = (color & 0x000000FF) >> 0;
                // The weights sum to 1.0, so the gray level stays within 0–255; pure red (255,0,0)
                // gives (int)76.5 = 76.
                color = (int) (r * 0.3 + g * 0.59 + b * 0.11);
                // Copies the gray level into red, green and blue.
                color = alpha | (color << 16) | (color << 8) | color;
                newPx[width * i + k] = color;
            }
        }
        processBitmap.setPixels(newPx, 0, width, 0, 0, width, height);
        // The result is delivered synchronously through the callback; the method itself returns
        // nothing.
        listener.done(processBitmap);
    }

    /**
     * 锐化
     */
    public static void sharpen(Bitmap sketchBitmap, OnProcessImageListener listener) {
        ImageTool.listener = listener;
        // The weights sum to 1, but every term is also scaled by radioIn and truncated. A flat
        // patch of 100 therefore becomes 270 − 8×30 = 30.
        int[] ISharpenMatrix = {-1, -1, -1,
                -1, 9, -1,
                -1, -1, -1};
        int width = sketchBitmap.getWidth();
        int height = sketchBitmap.getHeight();
        Bitmap destBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);// 返回变化了的图片
        int[] pixsIn = new int[width * height];// 源图片
        sketchBitmap.getPixels(pixsIn, 0, width, 0, 0, width, height);
        // The one-pixel border is never written by the loops, so it keeps the source colors from
        // the clone.
        int[] pixsOut = pixsIn.clone();// results go here, so every window reads source pixels only
        float radioIn = 0.3f;
        for (int y = 1; y < height - 1; y++) {// 由于锐化核是3*3的矩阵，需要开始与结束都需要空出
            for (int x = 1; x < width - 1; x++) {
                int r = 0, g = 0, b = 0;
                int index = 0;
                for (int row = -1; row <= 1; row++) {
                    for (int col = -1; col <= 1; col++) {
                        int idx = (y + row) * width + x + col;
                        int pix = pixsIn[idx];
                        int red = Color.red(pix);
                        int green = Color.green(pix);
                        int blue = Color.blue(pix);
                        // Each product is truncated to int before summing, so rounding happens per
                        // neighbour rather than once per pixel.
                        r += (int) (red * ISharpenMatrix[index] * radioIn);
                        g += (int) (ISharpenMatrix[index] * green * radioIn);
                        b += (int) (ISharpenMatrix[index] * blue * radioIn);
                        index++;
                    }
                }
                // Clamping is needed because the negative weights push dark edges below 0 and
                // bright edges above 255.
                r = Math.min(255, Math.max(0, r));
                g = Math.min(255, Math.max(0, g));
                b = Math.min(255, Math.max(0, b));
                pixsOut[y * width + x] = Color.argb(255, r, g, b);
            }
        }
        destBitmap.setPixels(pixsOut, 0, width, 0, 0, width, height);
        listener.done(destBitmap);
    }


    /**
     * 素描
     */
    public static void sketch(Bitmap sketchBitmap, OnProcessImageListener listener) {
        ImageTool.listener = listener;
        int width = sketchBitmap.getWidth();
        int height = sketchBitmap.getHeight();

        int area = width * height;
        int[] sketchBitmapPix = new int[area];
        int[] pixtemp = new int[area];
        Bitmap textureBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);// 返回变化了的图片

        sketchBitmap.getPixels(sketchBitmapPix, 0, width, 0, 0, width, height);
        // Visits interior pixels column by column and skips the outer ring. There, pixtemp stays 0
        // (transparent black) and sketchBitmapPix keeps the source colors.
        for (int i = 1, length = width - 1, k; i < length; i++) {
            for (int j = 1, height_length = height - 1; j < height_length; j++) {
                k = width * j + i;
                int pix = sketchBitmapPix[k];
                int red = Color.red(pix);
                int green = Color.green(pix);
                int blue = Color.blue(pix);
                // Same gray weights as whiteblack; pixtemp gets the gray image and sketchBitmapPix
                // its negative, so gray 200 stores 55.
                int a = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
                pix = Color.argb(255, a, a, a);
                pixtemp[k] = pix;
                a = 255 - a;
                sketchBitmapPix[k] = Color.argb(255, a, a, a);
            }
        }
        // Blurs the negative in place with 21 taps (radius 10) and sigma 3; the returned array is
        // the same one.
        sketchBitmapPix = gaussBlur(sketchBitmapPix, width, height, 10, 3f);
        // Uses the gray image as base and the blurred negative as blend; the output is written
        // into pixtemp, whose pixels become the bitmap.
        sketchBitmapPix = colorDodge(pixtemp, sketchBitmapPix);
        textureBitmap.setPixels(sketchBitmapPix, 0, width, 0, 0, width, height);

        listener.done(textureBitmap);
    }

    /**
     * Separable blur: a horizontal pass into a scratch array, then a vertical pass from it back
     * into data, which is also the returned array. Alpha is forced to 0xff.
     */
    public static int[] gaussBlur(int[] data, int width, int height, int radius, float sigma) {
        // pa scales every weight equally and cancels in the normalization below, so only pb shapes
        // the curve.
        float pa = (float) (1 / (Math.sqrt(2 * Math.PI) * sigma));
        float pb = -1.0f / (2 * sigma * sigma);
        //generate the Gauss Matrix
        float[] gaussMatrix = new float[radius * 2 + 1];
        float gaussSum = 0f;
        // i runs 0..2*radius while x runs -radius..radius; with sigma 3, the weight at x = 10 is
        // exp(-100/18) of the centre, about 0.004.
        for (int i = 0, x = -radius; x <= radius; x++, i++) {
            float g = (float) (pa * Math.exp(pb * x * x));
            gaussMatrix[i] = g;
            gaussSum += g;
        }
        //normalize, let the sum of gauss matrix to 1
        for (int i = 0, length = gaussMatrix.length; i < length; i++) {
            gaussMatrix[i] /= gaussSum;
        }
        // Horizontal results go to a separate array, because writing into data would let later
        // pixels in the row read already-blurred neighbours.
        int[] temp = new int[data.length];
        //x direction
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float r = 0, g = 0, b = 0;
                gaussSum = 0f;
                for (int j = -radius; j <= radius; j++) {
                    int k = x + j;
                    // Taps outside the row are skipped, and gaussSum counts only the weights used.
                    // Edge pixels are therefore divided by a smaller sum and keep full brightness;
                    // at x = 0 only the centre and 10 right-hand taps count.
                    if (k >= 0 && k < width) {
                        int index = y * width + k;
                        int color = data[index];
                        int cr = (color & 0x00ff0000) >> 16;
                        int cg = (color & 0x0000ff00) >> 8;
                        int cb = (color & 0x000000ff);
                        r += cr * gaussMatrix[j + radius];
                        g += cg * gaussMatrix[j + radius];
                        b += cb * gaussMatrix[j + radius];
                        gaussSum += gaussMatrix[j + radius];
                    }
                }
                // The weights used are divided by their own sum, so each channel stays within
                // 0–255 after truncation.
                int cr = (int) (r / gaussSum);
                int cg = (int) (g / gaussSum);
                int cb = (int) (b / gaussSum);
                temp[y * width + x] = cr << 16 | cg << 8 | cb | 0xff000000;
            }
        }
        //y direction
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                float r = 0, g = 0, b = 0;
                gaussSum = 0f;
                for (int j = -radius; j <= radius; j++) {
                    int k = y + j;
                    if (k >= 0 && k < height) {
                        int index = k * width + x;
                        int color = temp[index];
                        int cr = (color & 0x00ff0000) >> 16;
                        int cg = (color & 0x0000ff00) >> 8;
                        int cb = (color & 0x000000ff);
                        r += cr * gaussMatrix[j + radius];
                        g += cg * gaussMatrix[j + radius];
                        b += cb * gaussMatrix[j + radius];
                        gaussSum += gaussMatrix[j + radius];
                    }
                }
                int cr = (int) (r / gaussSum);
                int cg = (int) (g / gaussSum);
                int cb = (int) (b / gaussSum);
                data[y * width + x] = cr << 16 | cg << 8 | cb | 0xff000000;
            }
        }
        return data;
    }

    /**
     * Blends per channel and writes into baseColor in place, which is also the returned array;
     * mixColor must be at least as long, and alpha is forced to 0xff.
     */
    public static int[] colorDodge(final int[] baseColor, final int[] mixColor) {
        int length = baseColor.length;
        int r, g, b, stride = 0;
        for (int i = 0; i < length; i++) {
            stride = i;
            int rgb1 = baseColor[stride];
            int rgb2 = mixColor[stride];
            r = colorDodgeFormular((rgb1 & 0x00ff0000) >> 16, (rgb2 & 0x00ff0000) >> 16);
            g = colorDodgeFormular((rgb1 & 0x0000ff00) >> 8, (rgb2 & 0x0000ff00) >> 8);
            b = colorDodgeFormular((rgb1 & 0x000000ff), (rgb2 & 0x000000ff));
            baseColor[stride] = (r << 16) | (g << 8) | b | 0xff000000;
        }
        return baseColor;
    }

    private static int colorDodgeFormular(int a, int b) {
        // 混合色为纯白时结果饱和为白色，避免除以零
        if (b >= 255) {
            return 255;
        }
        // With base 100, blend 55 gives 100 + 5500/200 = 127 (integer division), and blend 155
        // gives 100 + 15500/100 = 255.
        int c = a + a * b / (255 - b);
        // The sum exceeds 255 when a bright base meets a bright blend, so it is capped.
        return c <= 255 ? c : 255;
    }


    /**
     * Returns a new bitmap sized to the rotated bounds, so 90 degrees swaps width and height; the
     * true argument requests filtered sampling, which smooths edges at other angles.
     */
    public static Bitmap rotateImage(Bitmap bitmap,float rotate){
        rotatematrix =new Matrix();
        rotatematrix.postRotate(rotate);
        return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),rotatematrix,true);
    }



    /**
     * 图像处理完成后回调
     */
    public interface OnProcessImageListener {
        /**
         * Receives the newly created bitmap, on the thread that ran the effect, before that method
         * returns.
         */
        void done(Bitmap proceedBitmap);
    }

}
