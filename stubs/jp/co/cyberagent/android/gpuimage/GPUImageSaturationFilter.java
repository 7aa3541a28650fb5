// Stand-in for jp.co.cyberagent.android:gpuimage (needs OpenGL ES, which Robolectric lacks): the
// saturation filter; GPUImage leaves the picture unchanged.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationFilter extends GPUImageFilter {
    private final float saturation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }
}
