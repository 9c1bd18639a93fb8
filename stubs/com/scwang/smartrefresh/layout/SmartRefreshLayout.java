// Stand-in for library SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout); pull-to-refresh only, no load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pulling the content (the first child) down from its top by more than 60dp and letting go calls
 * the refresh listener; no further refresh starts until finishRefresh().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private OnRefreshListener refreshListener;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /**
     * Only clears the flag so the next pull can refresh; the library also plays a closing
     * animation of its refresh header, which this stub does not draw.
     */
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDrag(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return enableRefresh && !refreshing;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev);
                // The content moves down by half the drag distance, with no header view shown
                // above it as the library shows.
                if (dragging) getChildAt(0).setTranslationY(Math.max(0, (ev.getY() - downY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    boolean pulled = getChildAt(0).getTranslationY() >= 60 * getResources().getDisplayMetrics().density;
                    getChildAt(0).setTranslationY(0);
                    dragging = false;
                    if (pulled && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        refreshing = true;
                        if (refreshListener != null) refreshListener.onRefresh(this);
                    }
                }
                return true;
        }
        return false;
    }

    private void startDrag(MotionEvent ev) {
        if (!dragging && enableRefresh && !refreshing && getChildCount() > 0
                && ev.getY() - downY > touchSlop && !getChildAt(0).canScrollVertically(-1)) {
            dragging = true;
        }
    }
}
