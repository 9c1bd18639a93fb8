/*
 * Keeps a FixedIndicatorView tab row and a ViewPager on the same index in both directions: a tab
 * tap moves the pager, and a page change marks the matching tab. One IndicatorAdapter feeds both
 * sides. It supplies the tab views and, through one of two base classes, a pager adapter backed by
 * fragments or by plain views. setAdapter hands the same adapter to both sides, so the tab count
 * and the page count come from the same getCount.
 */
package com.valvalio.healthlady.views.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorViewPager {

    /**
     * getCount sets both the tab count and the page count; the adapter from getPagerAdapter must
     * report the same count.
     */
    public interface IndicatorAdapter {
        int getCount();

        View getViewForTab(int position, View convertView, ViewGroup container);

        PagerAdapter getPagerAdapter();
    }

    public static abstract class IndicatorFragmentPagerAdapter implements IndicatorAdapter {

        private final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            // The pager asks this wrapper for pages, and the wrapper passes the request to
            // getFragmentForPage and to the outer count, so subclasses implement only the
            // indicator contract.
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract Fragment getFragmentForPage(int position);

        @Override
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }
    }

    public static abstract class IndicatorViewPagerAdapter implements IndicatorAdapter {

        /**
         * Created along with the instance, so getPagerAdapter returns the same adapter on every
         * call.
         */
        private final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorViewPagerAdapter.this.getCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // No recycled view is passed in; each page is built new when the pager creates it.
                View view = getViewForPage(position, null, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key, matching what instantiateItem returns.
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return IndicatorViewPagerAdapter.this.getItemPosition(object);
            }
        };

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        public int getItemPosition(Object object) {
            // POSITION_UNCHANGED keeps the existing page views when the data set changes; a
            // subclass returns PagerAdapter.POSITION_NONE to have a page rebuilt.
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }
    }

    private final FixedIndicatorView indicatorView;
    private final ViewPager viewPager;

    public IndicatorViewPager(FixedIndicatorView indicator, ViewPager viewPager) {
        this.indicatorView = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener(new FixedIndicatorView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Jumps to the page without animation; the page listener below then marks the tab.
                IndicatorViewPager.this.viewPager.setCurrentItem(position, false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Covers swipes as well as tab taps.
                indicatorView.setCurrentItem(position);
            }
        });
    }

    public void setAdapter(IndicatorAdapter adapter) {
        // Sets the pager adapter first and then the tabs; building the tabs reapplies the
        // remembered selection.
        viewPager.setAdapter(adapter.getPagerAdapter());
        indicatorView.setAdapter(adapter);
    }

    public void setCurrentItem(int item, boolean anim) {
        viewPager.setCurrentItem(item, anim);
        // Also marks the tab directly, so the tab row doesn't depend on the page listener alone.
        indicatorView.setCurrentItem(item);
    }
}
