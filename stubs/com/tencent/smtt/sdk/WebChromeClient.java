// Stand-in for the Tencent X5 SDK (com.tencent.smtt, not served): JavaScript dialog callbacks, which
// WebView bridges from android.webkit.WebChromeClient. Answering false leaves the dialog to the
// platform.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }
}
