// Stand-in for androidx.camera:camera-core (the early alpha API, not served): one camera frame handed
// to an ImageAnalysis.Analyzer. The app's analyzer reads the preview instead, so the frame carries
// nothing.
package androidx.camera.core;

/**
 * Declares no methods here; CameraX's frame offers its size, planes and close.
 */
public interface ImageProxy {
}
