/*
 * WebView that acts as a nested-scrolling child on the vertical axis. On each drag step it first
 * offers the distance to the nested-scrolling parent. When the page cannot scroll further in that
 * direction, it passes what is left to the parent. The WebView itself still receives every event.
 */
package com.valvalio.healthlady.views;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NestedScrollWebView extends WebView {

    private final int[] consumed = new int[2];
    private final int[] offset = new int[2];
    private int lastY;

    public NestedScrollWebView(Context context) {
        super(context);
        ViewCompat.setNestedScrollingEnabled(this, true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setNestedScrollingEnabled(this, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Raw screen Y is used so the delta stays correct even if a parent moves this view during
        // the drag.
        int y = (int) ev.getRawY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                ViewCompat.startNestedScroll(this, ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved up; lastY 500 and y 480 give dy 20, a
                // scroll toward the page bottom.
                int dy = lastY - y;
                lastY = y;
                if (ViewCompat.dispatchNestedPreScroll(this, 0, dy, consumed, offset)) {
                    // Only the part the parent did not take before this view is kept.
                    dy -= consumed[1];
                }
                // The rest is handed on only at an edge: upward scrolling when the page is at its
                // top, downward scrolling when it is at its bottom.
                if (dy < 0 && !canScrollVertically(-1) || dy > 0 && !canScrollVertically(1)) {
                    ViewCompat.dispatchNestedScroll(this, 0, 0, 0, dy, offset);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ViewCompat.stopNestedScroll(this);
                break;
        }
        // The WebView's own scrolling runs on the unchanged event, whatever the parent consumed.
        return super.onTouchEvent(ev);
    }
}
