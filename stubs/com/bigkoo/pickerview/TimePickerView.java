// Stand-in for Android-PickerView 2.1.x (com.bigkoo.pickerview): a year/month picker in a plain Dialog.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type { YEAR_MONTH }

    private final Dialog dialog;
    private final NumberPicker year;
    private final NumberPicker month;
    private OnTimeSelectListener listener;

    /**
     * type is ignored in this stub, which always shows a year wheel and a month wheel; the library
     * lays out its wheels by the chosen Type, of which it has several besides YEAR_MONTH.
     */
    public TimePickerView(Context context, Type type) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        year = new NumberPicker(context);
        year.setMinValue(1900);
        year.setMaxValue(2100);
        month = new NumberPicker(context);
        month.setMinValue(1);
        month.setMaxValue(12);
        row.addView(year);
        row.addView(month);
        root.addView(row);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(year.getValue(), month.getValue() - 1, 1);
                listener.onTimeSelect(c.getTime());
            }
        });
        root.addView(ok);
        dialog.setContentView(root);
    }

    /**
     * A null date throws here from Calendar.setTime, while the library falls back to the current
     * time.
     */
    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
