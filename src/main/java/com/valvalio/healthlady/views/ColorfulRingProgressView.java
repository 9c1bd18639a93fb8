/*
 * Draws a ring progress indicator: a grey full-circle track, then a blue gradient arc that starts
 * at the top and runs clockwise in proportion to percent. setPercent stores the value and asks for
 * a redraw. onSizeChanged fits the arc's oval inside the padding, and onDraw draws the track and
 * the arc with one shared paint.
 */
package com.valvalio.healthlady.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.valvalio.healthlady.util.DensityUtil;

public class ColorfulRingProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * A stroke of 8 dp, also used to inset the oval.
     */
    private final float strokeWidth = DensityUtil.dp2px(8F);
    /**
     * On a 0 to 100 scale, where 100 is a full circle.
     */
    private float percent;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A stroke is centred on its path, so insetting by half its width keeps the ring's outer
        // edge from being clipped at the view bounds.
        float half = strokeWidth / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                w - getPaddingRight() - half, h - getPaddingBottom() - half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader from the previous frame's arc must be removed, or the track would be painted
        // with the gradient.
        paint.setShader(null);
        paint.setColor(0xFFE8E8E8);
        canvas.drawArc(oval, 0, 360, false, paint);
        // The gradient runs diagonally from the oval's top-left to its bottom-right corner.
        paint.setShader(new LinearGradient(oval.left, oval.top, oval.right, oval.bottom,
                0xFF7DD3FF, 0xFF2D89F0, Shader.TileMode.CLAMP));
        // -90 degrees starts at twelve o'clock, and each percent is 3.6 degrees; 25 sweeps 90
        // degrees, a quarter ring, and values above 100 are capped at a full circle.
        canvas.drawArc(oval, -90, Math.min(percent, 100F) * 3.6F, false, paint);
    }
}
