// Stand-in for the Tencent X5 SDK (com.tencent.smtt, not served): the answer to a JavaScript dialog,
// bridged to the platform's android.webkit.JsResult.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void cancel();

    void confirm();
}
