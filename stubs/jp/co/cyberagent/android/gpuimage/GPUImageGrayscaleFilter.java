// Stand-in for jp.co.cyberagent.android:gpuimage (needs OpenGL ES, which Robolectric lacks): the
// grayscale filter; GPUImage leaves the picture unchanged.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
