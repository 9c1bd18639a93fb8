/*
 * Builds a loading box: a spinner over an optional white caption, on a rounded, translucent dark
 * panel, inside a dialog whose window is transparent and not dimmed. Each setter changes the
 * dialog or a stored value and returns the same object for chaining. show applies the stored size
 * and position to the window and then displays it. Call create, set what is needed, then call
 * show; dismiss does nothing when the box isn't showing.
 */
package com.valvalio.healthlady.views.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvalio.healthlady.util.DensityUtil;

public class KProgressHud {

    public enum KProgressHudStyle {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final LinearLayout box;
    private final TextView label;
    /**
     * Width, height and position are stored in dp as passed in; setSize and show convert them to
     * pixels.
     */
    private int width;
    private int height;
    private int x;
    private int y;

    private KProgressHud(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        // Centers the spinner and the caption inside the panel.
        box.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(12F);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(DensityUtil.dp2px(10F));
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        // Stays hidden until setLabel gives it text, so a box with no label shows only the
        // spinner.
        label.setVisibility(TextView.GONE);
        box.addView(label);
        FrameLayout root = new FrameLayout(context);
        root.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(root);
        // The transparent window background and the cleared dim flag leave only the rounded panel
        // visible over the screen behind.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public static KProgressHud create(Context context) {
        return new KProgressHud(context);
    }

    public KProgressHud setStyle(KProgressHudStyle style) {
        return this;
    }

    public KProgressHud setLabel(String text) {
        label.setText(text);
        // Only null hides the caption; an empty string leaves it visible.
        label.setVisibility(text == null ? TextView.GONE : TextView.VISIBLE);
        return this;
    }

    public KProgressHud setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // These are minimum sizes, so a long label can still make the panel larger.
        box.setMinimumWidth(DensityUtil.dp2px(width));
        box.setMinimumHeight(DensityUtil.dp2px(height));
        return this;
    }

    public KProgressHud setPosition(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public KProgressHud setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHud setOnCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
        return this;
    }

    public void show() {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Subtracts half the stored size so that x and y mark the middle of the box: x 100 with
        // width 60 gives an offset of 70 dp, and integer halving drops the remainder of an odd
        // width.
        params.x = DensityUtil.dp2px(x - width / 2);
        params.y = DensityUtil.dp2px(y - height / 2);
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    public void dismiss() {
        // Checked first so that calling dismiss twice, or before show, does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
