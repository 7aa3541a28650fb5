// Stand-in for androidx.camera:camera-core (the early alpha API, not served): ImageCapture's flash
// setting.
package androidx.camera.core;

public enum FlashMode {
    AUTO,
    ON,
    OFF
}
