// Stand-in for org.opencv.android.OpenCVLoader (OpenCV's Android glue, whose natives are Android
// builds): loads the Linux natives that org.openpnp:opencv serves for org.opencv.core and the rest.
package org.opencv.android;

public class OpenCVLoader {
    /** Loads the OpenCV native library; answers whether that worked. */
    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
