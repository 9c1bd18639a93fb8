/*
 * Checks EditText input before a form is used: each check reads the field's trimmed text and, on
 * failure, toasts the given message and moves focus to that field. The validate and
 * validateRequired overloads only forward to the two checks. bindClearIcon ties a field to a clear
 * icon with a text watcher and a click listener.
 */
package com.valvalio.healthlady.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Form checks: each returns false and shows msg when the field fails.
 */
public class InputValidator {

    public static boolean checkNotEmpty(EditText et, String msg) {
        // Trimming first means a field holding only spaces counts as empty.
        if (et.getText().toString().trim().length() == 0) {
            ToastUtil.show(msg);
            et.requestFocus();
            return false;
        }
        return true;
    }

    public static boolean checkLength(EditText et, String msg, int min, int max) {
        int len = et.getText().toString().trim().length();
        // Both bounds are inclusive and apply to the trimmed text; with min 6 and max 16, "  abc "
        // gives length 3 and fails.
        if (len < min || len > max) {
            ToastUtil.show(msg);
            et.requestFocus();
            return false;
        }
        return true;
    }

    public static boolean validate(EditText et, String msg) {
        return checkNotEmpty(et, msg);
    }

    public static boolean validate(EditText et, String msg, int min, int max) {
        return checkLength(et, msg, min, max);
    }

    public static boolean validateRequired(EditText et, String msg) {
        return checkNotEmpty(et, msg);
    }

    /**
     * Shows the icon only while the field has text; tapping it clears the field.
     */
    public static void bindClearIcon(final EditText et, final ImageView icon) {
        // The watcher only fires on later edits, so the icon is first set from the text already in
        // the field.
        icon.setVisibility(et.getText().length() > 0 ? View.VISIBLE : View.GONE);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                icon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs afterTextChanged, which hides the icon again.
                et.setText("");
            }
        });
    }

    public static void bindClearButton(EditText et, ImageView icon) {
        bindClearIcon(et, icon);
    }
}
