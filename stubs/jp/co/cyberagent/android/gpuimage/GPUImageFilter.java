// Stand-in for jp.co.cyberagent.android:gpuimage (needs OpenGL ES, which Robolectric lacks): the base
// filter. It keeps its shaders but never renders them: GPUImage never initialises, draws or destroys a
// filter here, so the GL hooks below are never called and work queued for a draw is dropped.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
    private final String vertexShader;
    private final String fragmentShader;

    public GPUImageFilter() {
        // Both shaders are null here, whereas the library's no-argument filter uses its
        // pass-through vertex and fragment shaders.
        this(null, null);
    }

    public GPUImageFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Where the library compiles the shaders into a GL program. */
    public void onInit() {
    }

    public void onDestroy() {
    }

    /** No GL program is ever made here. */
    public int getProgram() {
        return 0;
    }

    /** The library runs this at the next draw; with no draw here, it is dropped. */
    protected void runOnDraw(Runnable runnable) {
    }

    /** Called by the library just before each draw. */
    protected void onDrawArraysPre() {
    }
}
