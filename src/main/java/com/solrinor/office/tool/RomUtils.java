/*
 * Reports true when the device's manufacturer or brand is vivo, letter case ignored.
 */
package com.solrinor.office.tool;

import android.os.Build;

/**
 * Tells which phone maker's system the app runs on.
 */
public class RomUtils {

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.BRAND);
    }
}
