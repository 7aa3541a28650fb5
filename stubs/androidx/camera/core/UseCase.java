// Stand-in for androidx.camera:camera-core (the early alpha API, not served): what CameraX binds. A
// bound use case is active while its lifecycle is started, as if the camera were open.
package androidx.camera.core;

public abstract class UseCase {
    private boolean active;

    UseCase() {
    }

    final void activate() {
        if (!active) {
            active = true;
            onActive();
        }
    }

    final void deactivate() {
        if (active) {
            active = false;
            onInactive();
        }
    }

    abstract void onActive();

    abstract void onInactive();
}
