// Stand-in for the Tencent X5 SDK (com.tencent.smtt, not served): a value handed back later.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
