/*
 * Holds app-wide constants and public static values: download and upload directories under the
 * external storage root, an update file name, two key strings, and several counters and flags any
 * class may read or change.
 */
package com.valvalio.healthlady.util;

import android.os.Environment;

import java.io.File;

public class AppPaths {

    /**
     * Both directory strings end with a separator, so a file name such as UPDATE_APK_NAME can be
     * appended directly.
     */
    public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory() + File.separator + "HealthLady" + File.separator + "download" + File.separator;
    public static final String UPLOAD_DIR = Environment.getExternalStorageDirectory() + File.separator + "HealthLady" + File.separator + "upload" + File.separator;
    public static final String UPDATE_APK_NAME = "update.apk";

    public static Boolean enabledFlag = true ;
    public static int counter = 0 ;
    public static String lastValue = "0";
    public static Boolean pendingFlag= false ;
    public static Boolean readyFlag= false ;
    public static Boolean activeFlag= false ;
    public static int maxCount = 0 ;
    public static int retryCount = 0 ;


    public static final String BADGER_COUNT_KEY = "badger_num_count" ;
    public static final String NOTIFICATION_ID_KEY = "notification_id" ;

}
