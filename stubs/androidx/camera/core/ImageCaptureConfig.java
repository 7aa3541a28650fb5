// Stand-in for androidx.camera:camera-core (the early alpha API, not served): the still capture's
// settings.
package androidx.camera.core;

public final class ImageCaptureConfig {
    private ImageCapture.CaptureMode captureMode;
    private int targetRotation;

    private ImageCaptureConfig() {
    }

    public static final class Builder {
        private final ImageCaptureConfig config = new ImageCaptureConfig();

        public Builder setCaptureMode(ImageCapture.CaptureMode captureMode) {
            config.captureMode = captureMode;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            config.targetRotation = rotation;
            return this;
        }

        /**
         * Returns the builder's own config object, so setter calls made after build still change
         * it; CameraX's build makes a new config on each call.
         */
        public ImageCaptureConfig build() {
            return config;
        }
    }
}
