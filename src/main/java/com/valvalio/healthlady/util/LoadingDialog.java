/*
 * Keeps one KProgressHud in a static field, shared by all callers. Each show builds and shows a
 * new HUD and replaces the stored reference, so dismiss, updateMessage and isShowing act only on
 * the most recently shown HUD.
 */
package com.valvalio.healthlady.util;

import android.content.Context;
import android.content.DialogInterface;

import com.valvalio.healthlady.views.kprogresshud.KProgressHud;

public class LoadingDialog {
    /**
     * A mutable default label that show uses each time it is called.
     */
    public static String loadingText = "加载中";
    private static KProgressHud progressHud = null;

    public static void dismiss() {
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }

    public static void show(Context context) {
        // The default dialog can be cancelled and has no cancel listener.
        showWithOptions(context, loadingText, true, null);
    }

    public static void showWithOptions(Context context, String messageText, Boolean isCanCancel, DialogInterface.OnCancelListener onCancelListener) {
        progressHud = KProgressHud.create(context)
                .setStyle(KProgressHud.KProgressHudStyle.SPIN_INDETERMINATE)
                .setLabel(messageText)
                .setSize(60, 60)
                .setPosition(30, 30)
                .setCancellable(isCanCancel)
                .setOnCancelListener(onCancelListener);
        progressHud.show();
    }

    public static void updateMessage(String messageText) {
        if (progressHud != null) {
            if (progressHud instanceof KProgressHud) {
                // A null label is ignored, so the current text stays.
                if (messageText != null) {
                    progressHud.setLabel(messageText);
                }
            }
        }
    }

    /**
     * 加载框是否正在显示
     *
     * @return 是否正在显示
     */
    public static Boolean isShowing() {
        // Reports false until show has been called at least once.
        if (progressHud == null) {
            return false;
        }
        return progressHud.isShowing();
    }
}
