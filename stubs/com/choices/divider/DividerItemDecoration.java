// Stand-in for library RecyclerView_Divider 1.0.0 (com.choices.divider.DividerItemDecoration).
package com.choices.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws, per position, the lookup's horizontal divider below the item (not for the last row) and
 * its vertical divider right of the item (not for the last column). A vertical linear list has
 * only horizontal dividers, a horizontal one only vertical dividers.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private DividerLookup dividerLookup = new SimpleDividerLookup();

    public void setDividerLookup(DividerLookup dividerLookup) {
        this.dividerLookup = dividerLookup;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        Divider vertical = vertical(parent, position);
        Divider horizontal = horizontal(parent, position);
        outRect.set(0, 0, vertical == null ? 0 : vertical.size, horizontal == null ? 0 : horizontal.size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Divider horizontal = horizontal(parent, position);
            if (horizontal != null) {
                paint.setColor(horizontal.color);
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(child.getLeft() + horizontal.marginStart, top, child.getRight() - horizontal.marginEnd, top + horizontal.size, paint);
            }
            Divider vertical = vertical(parent, position);
            if (vertical != null) {
                paint.setColor(vertical.color);
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop() + vertical.marginStart, left + vertical.size, child.getBottom() - vertical.marginEnd, paint);
            }
        }
    }

    private Divider horizontal(RecyclerView parent, int position) {
        int count = parent.getAdapter().getItemCount();
        int span = spanCount(parent);
        boolean show = isVertical(parent) && position < count - ((count - 1) % span + 1);
        return show ? dividerLookup.getHorizontalDivider(position) : null;
    }

    private Divider vertical(RecyclerView parent, int position) {
        int span = spanCount(parent);
        boolean show = isVertical(parent) ? span > 1 && position % span != span - 1
                : position < parent.getAdapter().getItemCount() - 1;
        return show ? dividerLookup.getVerticalDivider(position) : null;
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return !(manager instanceof LinearLayoutManager) || ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    public interface DividerLookup {
        Divider getVerticalDivider(int position);

        Divider getHorizontalDivider(int position);
    }

    /** No dividers; subclasses return the dividers they want. */
    public static class SimpleDividerLookup implements DividerLookup {
        @Override
        public Divider getVerticalDivider(int position) {
            return null;
        }

        @Override
        public Divider getHorizontalDivider(int position) {
            return null;
        }
    }
}
