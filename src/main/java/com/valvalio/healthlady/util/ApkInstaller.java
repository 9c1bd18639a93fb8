/*
 * Starts the system installer for an apk file at a given path, launched from the application
 * context.
 */
package com.valvalio.healthlady.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valvalio.healthlady.app.BaseApplication;

import java.io.File;

public class ApkInstaller {

    /**
     * Hands the downloaded apk to the system package installer.
     */
    public static void install(String apkPath) {
        Context context = BaseApplication.getAppContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // NEW_TASK is needed because the activity is started from an application context, not from
        // an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
