/*
 * Runs a two-input GPUImage shader that turns each pixel black, white or a grey between them. The
 * constructor hands both shaders to GPUImageFilter and fills a direct buffer with the second
 * input's corners. onInit looks up the extra attribute and sampler. setBlendBitmap queues the
 * upload to run on the GL thread at the next draw. onDrawArraysPre binds that texture to unit 3
 * before each draw, and onDestroy deletes it.
 */
package com.solrinor.office.tool;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Black-and-white filter for scanned pages. It takes a second input, the blend bitmap (the
 * callers pass the page itself): the picture and the blend are mixed half and half, and the mix's
 * brightness is pushed to black or white with a soft edge, so text turns black and paper white.
 */
public class GPUImageBlackWhiteFilter extends GPUImageFilter {

    private static final String VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "attribute vec4 inputTextureCoordinate2;\n" +
            "\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
            "}";

    /**
     * The weights add up to 1, so white mixes to 1.0 and black to 0. smoothstep gives 0 below 0.35
     * and 1 above 0.65; for 0.42, t = 0.07 / 0.3 = 0.233 and the output is t²(3 − 2t) ≈ 0.14, a
     * dark grey. Alpha comes from the base picture only.
     */
    private static final String FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "\n" +
            "const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    lowp vec4 blend = texture2D(inputImageTexture2, textureCoordinate2);\n" +
            "    highp float luminance = dot(mix(base.rgb, blend.rgb, 0.5), W);\n" +
            "    highp float bw = smoothstep(0.35, 0.65, luminance);\n" +
            "    gl_FragColor = vec4(vec3(bw), base.a);\n" +
            "}";

    /**
     * This marks that no second texture exists, and it is the only state in which the upload runs.
     */
    private static final int NO_TEXTURE = -1;

    /**
     * Texture corners for the second input, in the order of GPUImage's vertex cube (bitmap rows
     * run top down, GL's y bottom up).
     */
    private static final float[] TEXTURE_COORDINATES = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    private int secondTextureCoordinateAttribute;
    private int inputTextureUniform2;
    private int sourceTexture2 = NO_TEXTURE;
    private final FloatBuffer texture2Coordinates;
    private Bitmap blendBitmap;

    public GPUImageBlackWhiteFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        // Four corners of two floats at 4 bytes each make 32 bytes; GL reads this client buffer
        // directly, so it must be direct and in native order.
        texture2Coordinates = ByteBuffer.allocateDirect(TEXTURE_COORDINATES.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // put leaves the position at 8, so it is rewound to the first corner.
        texture2Coordinates.put(TEXTURE_COORDINATES).position(0);
    }

    @Override
    public void onInit() {
        // super.onInit builds the program, so the locations can only be looked up after it.
        super.onInit();
        secondTextureCoordinateAttribute = GLES20.glGetAttribLocation(getProgram(), "inputTextureCoordinate2");
        inputTextureUniform2 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        GLES20.glEnableVertexAttribArray(secondTextureCoordinateAttribute);
        // A bitmap set before init, or kept across onDestroy, is queued again, since its texture
        // either was never made or has been deleted.
        if (blendBitmap != null && !blendBitmap.isRecycled()) {
            setBlendBitmap(blendBitmap);
        }
    }

    /**
     * The second input; it is uploaded as a texture on the next draw.
     */
    public void setBlendBitmap(final Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        blendBitmap = bitmap;
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // The texture is made at most once per init; a call while one exists, or a bitmap
                // recycled before the draw, changes nothing.
                if (sourceTexture2 != NO_TEXTURE || bitmap.isRecycled()) {
                    return;
                }
                int[] textures = new int[1];
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                GLES20.glGenTextures(1, textures, 0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                // The texture is uploaded on unit 3, the unit that onDrawArraysPre binds again and
                // points inputImageTexture2 at.
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                sourceTexture2 = textures[0];
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sourceTexture2 != NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{sourceTexture2}, 0);
            // The handle is reset so a later onInit uploads the kept bitmap into a new texture.
            sourceTexture2 = NO_TEXTURE;
        }
    }

    @Override
    protected void onDrawArraysPre() {
        GLES20.glEnableVertexAttribArray(secondTextureCoordinateAttribute);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTexture2);
        GLES20.glUniform1i(inputTextureUniform2, 3);
        // glVertexAttribPointer reads from the buffer's current position, so the buffer is rewound
        // before each draw.
        texture2Coordinates.position(0);
        GLES20.glVertexAttribPointer(secondTextureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, texture2Coordinates);
    }
}
