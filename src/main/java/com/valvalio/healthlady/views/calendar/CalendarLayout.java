/*
 * Drag handling happens entirely in onInterceptTouchEvent. A mostly vertical move past the touch
 * slop that begins above the calendar's bottom edge folds the calendar when the finger goes up and
 * unfolds it when it goes down. Horizontal moves are left to the pager for month swipes. The
 * calendar is the last CalendarDateView child found in onFinishInflate; setHide and the drag check
 * use it, so the layout needs one.
 */
package com.valvalio.healthlady.views.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout holding a CalendarDateView as a direct child. Hidden (state 1) folds the
 * calendar to the week of the selected day; a vertical drag on the calendar folds or unfolds it.
 */
public class CalendarLayout extends LinearLayout {

    /**
     * Static, so it holds the last value written by any instance; each constructor resets it to 0.
     */
    public static int state;
    private final int touchSlop;
    private CalendarDateView dateView;
    private float downX;
    private float downY;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        state = 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarDateView) {
                dateView = (CalendarDateView) getChildAt(i);
            }
        }
    }

    public void setHide(boolean hide) {
        state = hide ? 1 : 0;
        dateView.setFolded(hide);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Both values are in this layout's coordinates, so only drags starting at or above
                // the calendar's bottom edge count.
                if (downY < dateView.getBottom() && Math.abs(dy) > touchSlop
                        && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    // A negative dy means the finger moved up, which folds; moving down unfolds.
                    setHide(dy < 0);
                    // Intercepting sends the child a cancel and routes the rest of the gesture to
                    // onTouchEvent.
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Declining the down event passes untaken touches to the parent; events after an
        // interception are consumed.
        return ev.getActionMasked() != MotionEvent.ACTION_DOWN;
    }
}
