/*
 * Forwards a tag and a message to Log.e at error level.
 */
package com.valvalio.healthlady.util;

import android.util.Log;

public class AppLogger {

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
