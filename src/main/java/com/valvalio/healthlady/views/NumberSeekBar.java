/*
 * SeekBar that draws its current value as text centred on the thumb. With show type 2 and labels
 * set, it draws the label for the current step; otherwise it draws the progress number. Text size,
 * colour and type setters each redraw the bar.
 */
package com.valvalio.healthlady.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class NumberSeekBar extends SeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only the value 2 is tested; any other value shows the number.
     */
    private int showType;
    private String[] labels;

    public NumberSeekBar(Context context) {
        this(context, null);
    }

    public NumberSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextSize(int size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowType(int showType) {
        this.showType = showType;
        invalidate();
    }

    public void setItemTypeConfig(String config) {
        // "low,mid,high" gives three labels and a max of 2, so each step maps to one label; empty
        // or null input clears the labels and leaves max unchanged.
        labels = TextUtils.isEmpty(config) ? null : config.split(",");
        if (labels != null) {
            setMax(labels.length - 1);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Track and thumb are drawn first so the text sits on top of the thumb.
        super.onDraw(canvas);
        // The label array is indexed directly by progress.
        String text = showType == 2 && labels != null ? labels[getProgress()] : String.valueOf(getProgress());
        Rect thumb = getThumb().getBounds();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Thumb bounds are relative to the track area, so padding minus the thumb offset turns
        // them into view coordinates.
        float x = getPaddingLeft() - getThumbOffset() + thumb.centerX();
        // Subtracting half of ascent plus descent moves the baseline so the glyphs are centred
        // vertically; ascent -30 and descent 8 put the baseline 11 px below the thumb's centre.
        float y = getPaddingTop() + thumb.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, x, y, textPaint);
    }
}
