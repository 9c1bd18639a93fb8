/*
 * Saves the app's badge count and broadcasts it to launchers that listen for the badge-count
 * update action.
 */
package com.valvalio.healthlady.util;

import android.content.Context;
import android.content.Intent;

/**
 * Keeps the launcher badge count and announces it with the common launcher broadcast.
 */
public class ShortcutBadgeHelper {

    public static void setBadgeCount(Context context, int count) {
        // The count is saved before any check, so it is kept even when no broadcast follows.
        PrefsUtil.putInt(AppPaths.BADGER_COUNT_KEY, count);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // There is no launch intent when the package has no launcher activity, and then nothing is
        // broadcast.
        if (launch == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        // The launcher activity's class name tells the launcher which icon gets the badge.
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
