/*
 * Returns one device id that is made on the first call from the system ANDROID_ID, or from a new
 * random UUID, and is read back from the preferences on every later call.
 */
package com.solrinor.office.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * A stable id for this device, used to make its visitor account.
 */
public class UniqueIDUtils {

    /**
     * The id is kept in the preferences under this key once made, so it stays the same while the
     * app is installed.
     */
    private static final String KEY = "uniqueid";

    /**
     * The same value on every call: the system's ANDROID_ID, or a random UUID when the system has
     * none (or the one value that many old devices share).
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueID(Context context) {
        String id = SharedPreferencesUtil.getString(KEY, "");
        // An empty stored value means no id has been made yet; any other stored value is returned
        // as it is.
        if (!id.equals("")) {
            return id;
        }
        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null, empty or shared value cannot tell devices apart, so a random UUID is used
        // instead.
        if (id == null || id.equals("") || id.equals("9774d56d682e549c")) {
            id = UUID.randomUUID().toString();
        }
        // Storing the value keeps a random UUID from changing on the next call.
        SharedPreferencesUtil.putString(KEY, id);
        return id;
    }
}
