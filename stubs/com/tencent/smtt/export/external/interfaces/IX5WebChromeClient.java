// Stand-in for the Tencent X5 SDK (com.tencent.smtt, not served): only the nested callback type the
// app names.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
