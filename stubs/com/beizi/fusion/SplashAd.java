// Stand-in for the BeiZi ad SDK (com.beizi.fusion, not served): with no ad network here, no ad ever
// loads, so loadAd reports onAdFailedToLoad on the main thread and the splash goes on.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    /** Error code passed to onAdFailedToLoad: no ad could be fetched. */
    private static final int ERROR_NO_AD = 3;

    private final AdListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean cancelled;

    public SplashAd(Context context, View skipView, String spaceId, AdListener listener, long totalTime) {
        this.listener = listener;
    }

    /** Answers on the main thread, after this call returns, that no ad loaded. */
    public void loadAd(int width, int height) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    listener.onAdFailedToLoad(ERROR_NO_AD);
                }
            }
        });
    }

    /** Never reached here, since no ad loads. */
    public void show(ViewGroup container) {
    }

    public void reportNotShow() {
    }

    /** Drops a pending answer, so nothing reaches a torn-down activity. */
    public void cancel(Context context) {
        cancelled = true;
    }
}
