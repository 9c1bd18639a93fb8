/*
 * Shows a full-screen onboarding pager with a fixed indicator and no status bar, one page per
 * guideImages entry. The earlier pages are plain views with a drawable background. The last page
 * inflates its own layout, whose button opens login and records isFirstLogin as false. The
 * indicator and pager are tied together in initData.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.PrefsUtil;
import com.valvalio.healthlady.views.shizhefei.view.indicator.FixedIndicatorView;
import com.valvalio.healthlady.views.shizhefei.view.indicator.IndicatorViewPager;

public class GuideActivity extends BaseActivity {


    @BindView(R.id.guide_viewPager)
    ViewPager guideViewPager;
    @BindView(R.id.guide_indicator)
    FixedIndicatorView guideIndicator;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflater;

    /**
     * One entry per page. The last slot's value is never used as a background, because that page
     * inflates guide3 instead.
     */
    private int[] guideImages = {R.drawable.guide1, R.drawable.guide2, 0};
    /**
     * Supplies both the indicator tabs and the pager pages; the tab views depend on the inflater
     * field being set before this adapter is attached.
     */
    private IndicatorViewPager.IndicatorAdapter tabAdapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_guide, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // Pages are bare views that fill the container, and their image comes only from
                // the background resource.
                convertView = new View(getApplicationContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                convertView.setLayoutParams(params);
            }
            if (position == guideImages.length - 1) {
                // The last page always gets a freshly inflated layout, so any recycled view passed
                // in is discarded.
                convertView = LayoutInflater.from(GuideActivity.this).inflate(R.layout.guide3, null);
                convertView.findViewById(R.id.try_login_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(LoginActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), true, 1);
                        // Clearing isFirstLogin happens on the button press, so leaving the pager
                        // any other way keeps the flag unchanged.
                        PrefsUtil.putBoolean("isFirstLogin", false);
                    }
                });

            } else {
                convertView.setBackgroundResource(guideImages[position]);
            }
            return convertView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager rebuild every page whenever the data set is
            // reported as changed.
            return PagerAdapter.POSITION_NONE;
        }


    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected Boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected Boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();

        indicatorViewPager = new IndicatorViewPager(guideIndicator, guideViewPager);
        // Must be assigned before setAdapter, because the tab adapter inflates through this field
        // as soon as it is attached.
        inflater = LayoutInflater.from(getApplicationContext());
        indicatorViewPager.setAdapter(tabAdapter);


    }
}
