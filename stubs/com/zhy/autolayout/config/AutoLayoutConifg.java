// Stand-in for library AutoLayout 1.4.5 (com.zhy.autolayout.config.AutoLayoutConifg, sic).
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen size against design size. The design size comes from the manifest meta-data design_width
 * and design_height; without them it is the screen size, so nothing is scaled.
 */
public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private boolean useDeviceSize;
    private int screenWidth = 1;
    private int screenHeight = 1;
    private int designWidth = 1;
    private int designHeight = 1;

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }

    public void init(Context context) {
        if (useDeviceSize && Build.VERSION.SDK_INT >= 17) {
            Point size = new Point();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }
        Bundle meta = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Where the meta-data is missing the library throws a RuntimeException demanding
        // design_width and design_height; this stub falls back silently.
        designWidth = meta == null ? screenWidth : meta.getInt("design_width", screenWidth);
        designHeight = meta == null ? screenHeight : meta.getInt("design_height", screenHeight);
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getDesignWidth() {
        return designWidth;
    }

    public int getDesignHeight() {
        return designHeight;
    }
}
