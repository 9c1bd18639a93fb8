/*
 * Pages sideways through a span of years, with one MonthRecyclerView per year, and passes month
 * picks from any page to one shared listener. setYearRange must run before selectYear, because the
 * page index comes from the stored lowest year.
 */
package com.valvalio.healthlady.views.calendaryear;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SelectLayout extends ViewPager {

    private int minYear;
    private MonthRecyclerView.OnMonthSelectedListener listener;

    public SelectLayout(Context context) {
        super(context);
    }

    public SelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setYearRange(final int minYear, final int maxYear) {
        this.minYear = minYear;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Both ends are inclusive, so 2015 to 2020 gives six pages.
                return maxYear - minYear + 1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MonthRecyclerView view = new MonthRecyclerView(getContext(), minYear + position);
                // Pages created after setOnMonthSelectedListener get the stored listener here.
                view.setOnMonthSelectedListener(listener);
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
    }

    public void selectYear(int year) {
        // The index is the offset from the lowest year: with 2015 as the lowest, 2017 opens page
        // 2, with no animation.
        setCurrentItem(year - minYear, false);
    }

    public void setOnMonthSelectedListener(MonthRecyclerView.OnMonthSelectedListener listener) {
        this.listener = listener;
        // Pages already attached get the new listener too; the cast holds because the adapter adds
        // only MonthRecyclerView children.
        for (int i = 0; i < getChildCount(); i++) {
            ((MonthRecyclerView) getChildAt(i)).setOnMonthSelectedListener(listener);
        }
    }
}
