package com.valvalio.healthlady.util;

import android.widget.Toast;

import com.valvalio.healthlady.app.BaseApplication;

public class ToastUtil {
    private static Toast toast;

    /**
     * Shows msg in one reused toast, so a new message replaces the one on screen.
     */
    public static void show(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
