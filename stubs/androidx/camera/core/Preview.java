// Stand-in for androidx.camera:camera-core (the early alpha API, not served), a device stand-in: each
// time the preview becomes active it hands its listener, on the main thread, a new SurfaceTexture to
// show. No camera draws into it, so the preview stays blank.
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

public class Preview extends UseCase {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPreviewOutputUpdateListener listener;
    private PreviewOutput output;

    /**
     * The config is ignored here, whereas CameraX applies its aspect ratio and resolution.
     */
    public Preview(PreviewConfig config) {
    }

    /** The listener hears of the current output too, if the preview is already active. */
    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
        if (output != null) {
            deliver(output);
        }
    }

    @Override
    void onActive() {
        // The texture here is made on name 0 and nothing feeds it; in CameraX the preview output's
        // texture receives the camera's frames.
        output = new PreviewOutput(new SurfaceTexture(0));
        deliver(output);
    }

    @Override
    void onInactive() {
        output = null;
    }

    private void deliver(final PreviewOutput delivered) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && output == delivered) {
                    listener.onUpdated(delivered);
                }
            }
        });
    }

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public static final class PreviewOutput {
        private final SurfaceTexture surfaceTexture;

        PreviewOutput(SurfaceTexture surfaceTexture) {
            this.surfaceTexture = surfaceTexture;
        }

        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }
    }
}
