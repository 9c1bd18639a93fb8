/*
 * Month calendar pager. Page positions map to months from January 1900 over 200 years. Each page
 * is a CalendarView built when the pager needs it and tagged with its position so it can be found
 * again. The selected day is shared: it is pushed into every new page and every attached page, and
 * clicks are forwarded to the listener. setDate must come before setAdapter, because setAdapter
 * reads the selected day. When folded, the pager's height is one row and swiping is blocked.
 */
package com.valvalio.healthlady.views.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Date;

public class CalendarDateView extends ViewPager {

    /**
     * Year shown on page 0.
     */
    private static final int FIRST_YEAR = 1900;
    private CalendarView.OnItemClickListener2 listener;
    /**
     * Null until setDate is called.
     */
    private CalendarDay selected;
    private boolean folded;

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // a new month page tells the listener of its selected day, or of its first day
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Finds the page by the position tag set in instantiateItem; it is null if that
                // page is not attached.
                CalendarView view = (CalendarView) findViewWithTag(position);
                if (view != null) {
                    view.clickSelected();
                }
            }
        });
    }

    public void setDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH is zero-based, so 1 is added to keep CalendarDay months 1-based.
        selected = new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), 0);
    }

    public void setAdapter(final CalendarAdapter adapter) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // 2400 pages: January 1900 through December 2099.
                return 200 * 12;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                CalendarView view = new CalendarView(getContext());
                // Position 1505 gives year 1900 + 125 = 2025 and month 1505 % 12 + 1 = 6, which is
                // June 2025.
                view.setMonth(FIRST_YEAR + position / 12, position % 12 + 1, adapter, CalendarDateView.this);
                // Marks the selected day on the new page if it falls in that month.
                view.select(selected);
                // The boxed Integer tag matches later findViewWithTag lookups by equals.
                view.setTag(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // The inverse of the position mapping: June 2025 gives 125 * 12 + 6 - 1 = 1505; the jump
        // has no animation.
        setCurrentItem((selected.year - FIRST_YEAR) * 12 + selected.moth - 1, false);
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public int getCurrentSelectPositon() {
        CalendarView view = (CalendarView) findViewWithTag(getCurrentItem());
        // -1 when the page is not attached or its month holds no selected day.
        return view == null ? -1 : view.getSelectedPosition();
    }

    void onDayClick(View cell, int position, CalendarDay day) {
        // Only a day of the page's own month becomes selected; a leading or trailing day from
        // another month is still reported to the listener.
        if (day.mothFlag == 0) {
            selected = day;
            // Updates every attached page so neighbouring months show the same selection.
            for (int i = 0; i < getChildCount(); i++) {
                ((CalendarView) getChildAt(i)).select(day);
            }
        }
        if (listener != null) {
            listener.onItemClick(cell, position, day);
        }
    }

    void setFolded(boolean folded) {
        this.folded = folded;
        // Triggers onMeasure again so the pager's height follows the folded state.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            CalendarView child = (CalendarView) getChildAt(i);
            // An unspecified height lets each page report its full six-row height.
            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Scrolls the page's grid so the selected row shows at the top when folded.
            child.fold(folded);
            // Folded, the height is one row; unfolded, the tallest page wins.
            height = Math.max(height, folded ? child.getRowHeight() : child.getMeasuredHeight());
        }
        // The second measure fixes the pager's height; with a row height of 120 that is 720
        // unfolded and 120 folded.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Swiping between months is blocked while folded.
        return !folded && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !folded && super.onTouchEvent(ev);
    }
}
