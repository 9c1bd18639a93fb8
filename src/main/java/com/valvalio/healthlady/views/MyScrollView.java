/*
 * ScrollView whose scrolling can be switched off with setScrollable. While off, it neither takes
 * touches from its children nor handles its own, so children get the whole gesture.
 */
package com.valvalio.healthlady.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    /**
     * Starts true, so the view acts as a plain ScrollView until told otherwise.
     */
    private boolean scrollable = true;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && stops super from being called while scrolling is off, so ScrollView never sees
        // the gesture.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
