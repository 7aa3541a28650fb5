// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid, not served): this host has no
// identifier service, so every device is reported unsupported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** The SDK's code for "device not supported". */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /** Tells the listener at once that identifiers are unsupported, with no supplier. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(false, null);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
