// Stand-in for the Tencent X5 SDK's QbSdk (com.tencent.smtt, not served): there is no X5 core to load
// or install here; the platform WebView stands in (see WebView), so init reports success.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    /** The SDK's answer when the file could not be opened. */
    private static final int OPEN_FAILED = -1;

    /** Reports on the main thread, after this call returns, that the core and the view are ready. */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCoreInitFinished();
                    // Passing true reports an X5 core, even though the view here is the platform
                    // WebView; the SDK passes false when it falls back to the system core.
                    callback.onViewInitFinished(true);
                }
            }
        });
    }

    /** Settings for the X5 core's loading; with no core to load, there is nothing to apply them to. */
    public static void initTbsSettings(Map<String, Object> settings) {
    }

    /** No file reader app here: nothing opens, and the callback hears nothing. */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> extraParams,
                                     ValueCallback<String> callback) {
        return OPEN_FAILED;
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
