// Stand-in for library FlexibleDivider 1.4.0 (com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration).
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Draws a divider of one colour and size after every item but those of the last row (or column). */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Paint mPaint = new Paint();
    protected final int mSize;

    protected FlexibleDividerDecoration(Builder builder) {
        mPaint.setColor(builder.mColor);
        mSize = builder.mSize;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && !noDivider(parent, position)) {
                c.drawRect(getDividerBound(child), mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && !noDivider(parent, position)) setItemOffsets(outRect);
    }

    protected static int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    protected abstract boolean noDivider(RecyclerView parent, int position);

    protected abstract Rect getDividerBound(View child);

    protected abstract void setItemOffsets(Rect outRect);

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> {
        private final Resources mResources;
        /**
         * Stays 0, a fully transparent colour, unless color() is called; the library instead falls
         * back to the theme's list divider drawable.
         */
        private int mColor;
        private int mSize = 2;

        public Builder(Context context) {
            mResources = context.getResources();
        }

        public T color(int color) {
            mColor = color;
            return (T) this;
        }

        public T sizeResId(int sizeId) {
            mSize = mResources.getDimensionPixelSize(sizeId);
            return (T) this;
        }
    }
}
