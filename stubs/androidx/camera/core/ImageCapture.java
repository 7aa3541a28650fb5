// Stand-in for androidx.camera:camera-core (the early alpha API, not served), a device stand-in: the
// still-capture use case with its flash setting (off until set). The app takes its pictures from the
// preview, so no capture call is needed.
package androidx.camera.core;

public class ImageCapture extends UseCase {
    private FlashMode flashMode = FlashMode.OFF;

    /**
     * The config is ignored here, whereas CameraX applies its capture mode and target rotation.
     */
    public ImageCapture(ImageCaptureConfig config) {
    }

    public FlashMode getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(FlashMode flashMode) {
        this.flashMode = flashMode;
    }

    @Override
    void onActive() {
    }

    @Override
    void onInactive() {
    }

    public enum CaptureMode {
        MIN_LATENCY
    }
}
