// Stand-in for androidx.camera:camera-core (the early alpha API, not served): the preview's settings.
package androidx.camera.core;

import android.util.Rational;
import android.util.Size;

public final class PreviewConfig {
    private Rational targetAspectRatio;
    private Size targetResolution;

    private PreviewConfig() {
    }

    public static final class Builder {
        private final PreviewConfig config = new PreviewConfig();

        public Builder setTargetAspectRatio(Rational aspectRatio) {
            config.targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            config.targetResolution = resolution;
            return this;
        }

        /**
         * Returns the builder's own config object, so setter calls made after build still change
         * it; CameraX's build makes a new config on each call.
         */
        public PreviewConfig build() {
            return config;
        }
    }
}
