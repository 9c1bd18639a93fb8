/*
 * Wraps android.util.Log so that every call prints only while the static enabled flag is on.
 * setEnabled switches all wrappers at once, and the one-argument forms log under the shared
 * HealthLady tag.
 */
package com.valvalio.healthlady.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "HealthLady";
    /**
     * Starts true, so logging stays on until setEnabled(false) is called.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void log(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void d(String msg) {
        debug(TAG, msg);
    }

    public static void e(String msg) {
        if (enabled) Log.e(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (enabled) Log.w(tag, msg);
    }
}
