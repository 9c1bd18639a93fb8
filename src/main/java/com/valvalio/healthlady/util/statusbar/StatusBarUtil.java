/*
 * Switches an activity between drawing its content under a transparent status bar and the theme's
 * normal status bar. Turning it on sets window flags, layout flags and a transparent colour.
 * Turning it off removes only those layout flags and reads the status bar colour and
 * bar-background flag back from the theme. It relies on Lollipop window APIs such as
 * setStatusBarColor.
 */
package com.valvalio.healthlady.util.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * on: the content is laid out under a transparent status bar; off: the plain status bar is back.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setTranslucentStatus(Activity activity, boolean on) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        if (on) {
            // While FLAG_TRANSLUCENT_STATUS is set, the system draws its own scrim and ignores
            // setStatusBarColor.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor takes effect only while the window draws the system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // OR keeps any other system UI flags the activity already set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // The mask clears just these two layout bits and leaves the others untouched.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
            // Falls back to black when the theme defines no status bar colour.
            TypedArray colorAttr = activity.obtainStyledAttributes(new int[]{android.R.attr.statusBarColor});
            window.setStatusBarColor(colorAttr.getColor(0, Color.BLACK));
            colorAttr.recycle();
            TypedArray drawAttr = activity.obtainStyledAttributes(new int[]{android.R.attr.windowDrawsSystemBarBackgrounds});
            // The flag is cleared only if the theme does not ask for it, so a theme that does ask
            // keeps it.
            if (!drawAttr.getBoolean(0, false)) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            // Each TypedArray is recycled once its value has been read.
            drawAttr.recycle();
        }
    }
}
