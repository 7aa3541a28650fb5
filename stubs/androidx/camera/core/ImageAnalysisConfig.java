// Stand-in for androidx.camera:camera-core (the early alpha API, not served): the analysis's
// settings. Frames go to the analyzer on the callback handler, or on the main thread without one.
package androidx.camera.core;

import android.os.Handler;

public final class ImageAnalysisConfig {
    private ImageAnalysis.ImageReaderMode imageReaderMode;
    private int imageQueueDepth;
    private Handler callbackHandler;

    private ImageAnalysisConfig() {
    }

    Handler getCallbackHandler() {
        return callbackHandler;
    }

    public static final class Builder {
        private final ImageAnalysisConfig config = new ImageAnalysisConfig();

        public Builder setImageReaderMode(ImageAnalysis.ImageReaderMode mode) {
            config.imageReaderMode = mode;
            return this;
        }

        public Builder setCallbackHandler(Handler handler) {
            config.callbackHandler = handler;
            return this;
        }

        public Builder setImageQueueDepth(int depth) {
            config.imageQueueDepth = depth;
            return this;
        }

        /**
         * Returns the builder's own config object, so setter calls made after build still change
         * it; CameraX's build makes a new config on each call.
         */
        public ImageAnalysisConfig build() {
            return config;
        }
    }
}
