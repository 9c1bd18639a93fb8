package com.valvalio.healthlady.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valvalio.healthlady.app.AppContext;

public class UiUtil {

    /**
     * Hides the soft keyboard of the current activity so it does not cover a picker just shown.
     */
    public static void onPickerShown() {
        Activity activity = AppContext.getInstance2().getCurrentActivity();
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
