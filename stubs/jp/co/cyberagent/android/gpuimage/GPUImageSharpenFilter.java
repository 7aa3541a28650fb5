// Stand-in for jp.co.cyberagent.android:gpuimage (needs OpenGL ES, which Robolectric lacks): the
// sharpen filter; GPUImage leaves the picture unchanged.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSharpenFilter extends GPUImageFilter {
    private final float sharpness;

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }
}
