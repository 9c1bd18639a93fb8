/*
 * The touch logic is split in two. onInterceptTouchEvent waits for a mostly horizontal move past
 * the touch slop, then takes the gesture. onTouchEvent then scrolls the whole layout between 0 and
 * the menu width, and on release snaps open or shut. downX, downY, lastX and dragging carry one
 * gesture's state between the two methods. open and close animate through the Scroller, which
 * computeScroll advances frame by frame.
 */
package com.valvalio.healthlady.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Row whose first child is the content and whose second child is a menu laid out right of it;
 * dragging the row left reveals the menu.
 */
public class SwipeDragLayout extends FrameLayout {

    private final Scroller scroller;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SwipeDragLayout(Context context) {
        this(context, null);
    }

    public SwipeDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int menuWidth() {
        // 0 when there is no menu child, so dragging cannot move the row.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            int w = right - left;
            // Places the menu just past the right edge, off-screen until the row is scrolled left;
            // its top and bottom stay where FrameLayout put them.
            menu.layout(w, menu.getTop(), w + menu.getMeasuredWidth(), menu.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts fresh, not dragging.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Horizontal travel must pass the slop and beat vertical travel; with slop 8, dx
                // 20 and dy 5 starts a drag, while dx 20 and dy 30 leaves the vertical scroll to
                // the parent.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Resetting lastX here stops the first scroll step from jumping by the slop
                    // distance already travelled.
                    lastX = ev.getX();
                    // Stops an enclosing list from taking the gesture once the row is being
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event, when no child did, keeps the rest of the gesture coming
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX; with scrollX 0, lastX 300 and x 260, the
                // target is 40.
                int x = (int) (getScrollX() + lastX - ev.getX());
                // Clamping keeps the row between closed (0) and fully open (the menu width).
                scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row snaps to the nearer end; with a 200 px menu, a scrollX of 120 opens it
                // and 90 closes it.
                if (getScrollX() > menuWidth() / 2) {
                    open();
                } else {
                    close();
                }
                break;
        }
        return true;
    }

    public void open() {
        smoothTo(menuWidth());
    }

    public void close() {
        smoothTo(0);
    }

    private void smoothTo(int x) {
        // The Scroller only computes positions; invalidate leads to computeScroll, which applies
        // them.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Requests another frame until the Scroller reports it has finished.
            postInvalidate();
        }
    }
}
