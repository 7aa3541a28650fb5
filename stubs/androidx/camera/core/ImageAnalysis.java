// Stand-in for androidx.camera:camera-core (the early alpha API, not served), a device stand-in:
// while active it hands the analyzer an empty frame about 30 times a second (rotation 0), on the
// config's callback handler, as a camera would.
package androidx.camera.core;

import android.os.Handler;
import android.os.Looper;

public class ImageAnalysis extends UseCase {
    private static final long FRAME_INTERVAL_MS = 33;

    private final Handler handler;
    private volatile Analyzer analyzer;
    private volatile boolean active;

    private final ImageProxy frame = new ImageProxy() {
    };

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!active) {
                return;
            }
            Analyzer current = analyzer;
            if (current != null) {
                current.analyze(frame, 0);
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public ImageAnalysis(ImageAnalysisConfig config) {
        Handler callbackHandler = config.getCallbackHandler();
        handler = callbackHandler != null ? callbackHandler : new Handler(Looper.getMainLooper());
    }

    public void setAnalyzer(Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    void onActive() {
        active = true;
        handler.post(nextFrame);
    }

    @Override
    void onInactive() {
        active = false;
        handler.removeCallbacks(nextFrame);
    }

    public interface Analyzer {
        void analyze(ImageProxy image, int rotationDegrees);
    }

    /**
     * The library's ImageReaderMode also has ACQUIRE_NEXT_IMAGE; only ACQUIRE_LATEST_IMAGE exists
     * here.
     */
    public enum ImageReaderMode {
        ACQUIRE_LATEST_IMAGE
    }
}
