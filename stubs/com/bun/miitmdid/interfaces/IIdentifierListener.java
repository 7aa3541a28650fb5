// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid, not served): the answer to InitSdk.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
