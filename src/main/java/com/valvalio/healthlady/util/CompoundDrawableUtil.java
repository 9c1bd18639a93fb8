/*
 * Gives a CheckBox or RadioButton a square left-hand icon loaded from a resource, with its size
 * converted from dp by DensityUtil. Both methods run the same steps and differ only in the widget
 * type they accept.
 */
package com.valvalio.healthlady.util;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.valvalio.healthlady.app.AppContext;

public class CompoundDrawableUtil {

    /**
     * The top, right and bottom drawables are passed as null, so any that were already set are
     * cleared.
     */
    public static void setCheckBoxDrawable(CheckBox ctv, int resId,int dp) {
        Drawable drawable = AppContext.getInstance2().getResources().getDrawable(resId);
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        int drawableWidth = DensityUtil.dp2px(dp);
        // The same value is used for width and height, so the icon is always square even if the
        // image is not.
        drawable.setBounds(0, 0, drawableWidth, drawableWidth);
        ctv.setCompoundDrawables(drawable, null, null, null); //设置左图标
    }

    public static void setRadioButtonDrawable(RadioButton ctv, int resId,int dp) {
        Drawable drawable = AppContext.getInstance2().getResources().getDrawable(resId);
        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        int drawableWidth = DensityUtil.dp2px(dp);
        drawable.setBounds(0, 0, drawableWidth, drawableWidth);
        ctv.setCompoundDrawables(drawable, null, null, null); // 设置左图标
    }
}
