// Stand-in for the Tencent X5 SDK (com.tencent.smtt, not served): page callbacks, which WebView
// bridges from android.webkit.WebViewClient. The defaults let the page load as it would.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
