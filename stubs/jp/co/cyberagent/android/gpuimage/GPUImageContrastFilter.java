// Stand-in for jp.co.cyberagent.android:gpuimage (needs OpenGL ES, which Robolectric lacks): the
// contrast filter; GPUImage leaves the picture unchanged.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {
    private final float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }
}
