/*
 * Holds at most one dialog in a static field, so every show or create call first dismisses and
 * replaces whatever dialog came before. The dismiss and setMessage2 methods act on that current
 * dialog. The callers share this single slot across the whole app.
 */
package com.valvalio.healthlady.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {
    /**
     * The single current dialog. It is null after dismiss, and it is replaced by each show or
     * create call.
     */
    private static Dialog dialog = null;

    /**
     * Safe to call repeatedly; it does nothing when no dialog is held, and it always clears the
     * slot.
     */
    public static void dismiss() {
        if (dialog != null)
            dialog.dismiss();
        dialog = null;
    }

    /**
     * The back key can cancel this dialog and triggers cancelListener, but touching outside
     * cannot. A null title or message leaves that part unset.
     */
    public static void showProgressDialog(Context context,String title, String msg, DialogInterface.OnCancelListener cancelListener) {
        if(dialog != null) {
            if(dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        dialog = new ProgressDialog(context,0);
        if(title != null) dialog.setTitle(title);
        if(msg != null) {
            ((ProgressDialog)dialog).setMessage(msg);
        }
        if(cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Unlike showProgressDialog, neither the back key nor an outside touch can close this dialog;
     * only dismiss removes it.
     */
    public static void showNonCancelableProgressDialog(Context context,String title, String msg) {
        if(dialog != null) {
            if(dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        dialog = new ProgressDialog(context,0);
        if(title != null) dialog.setTitle(title);
        if(msg != null) {
            ((ProgressDialog)dialog).setMessage(msg);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds a horizontal progress-bar dialog and stores it, but does not show it; the caller must
     * call show on the returned dialog.
     */
    public static ProgressDialog createProgressDialog(Context context,String title) {
        if(dialog != null) {
            if(dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }

        dialog = new ProgressDialog(context);
        ((ProgressDialog)dialog).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(title);
        dialog.setCancelable(false);
        return (ProgressDialog)dialog;
    }

    /**
     * Updates the text of the current dialog only if one exists and it is a ProgressDialog; a null
     * message is ignored.
     */
    public static void setMessage2(String message) {
        if(dialog != null && dialog instanceof ProgressDialog) {
            if(message != null) {
                ((ProgressDialog)dialog).setMessage(message);
            }
        }
    }

}
