// Stand-in for jp.co.cyberagent.android:gpuimage (needs OpenGL ES, which Robolectric lacks): the
// brightness filter; GPUImage leaves the picture unchanged.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private final float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }
}
