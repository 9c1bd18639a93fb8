// Stand-in for library AutoLayout 1.4.5 (com.zhy.autolayout.utils.AutoUtils).
package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.config.AutoLayoutConifg;

/** Scales design px values to screen px (width by width, height by height). */
public class AutoUtils {
    /** Scales the view's fixed width and height. */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        if (lp.width > 0) lp.width = getPercentWidthSize(lp.width);
        if (lp.height > 0) lp.height = getPercentHeightSize(lp.height);
    }

    /** Scales size, margins and padding. */
    public static void auto(View view) {
        // Each call scales the values again, and text size is left alone; the library tags a
        // scaled view so repeat calls skip it, and also scales a TextView's text size.
        autoSize(view);
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.leftMargin = getPercentWidthSize(lp.leftMargin);
            lp.topMargin = getPercentHeightSize(lp.topMargin);
            lp.rightMargin = getPercentWidthSize(lp.rightMargin);
            lp.bottomMargin = getPercentHeightSize(lp.bottomMargin);
        }
    }

    public static int getPercentWidthSize(int val) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        return val * config.getScreenWidth() / config.getDesignWidth();
    }

    public static int getPercentHeightSize(int val) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        return val * config.getScreenHeight() / config.getDesignHeight();
    }
}
