/*
 * Main screen with four tabs. Each tab holds a fragment in a view pager that cannot be swiped and
 * is driven by an indicator bar. On setup it registers itself on ActivityStack, which LogoActivity
 * checks. It may load the dictionary, asks the presenter for level and unread-count data, and
 * shows the coupon dialog when the coupon cache flags allow it. The presenter reports the count
 * through showValue, and an RxBus event with tag UPDATE_TOP_MESSAGE reaches the same method; both
 * pass the count to three of the tab fragments. The back key sends the task to the background
 * instead of finishing. Each pause stores the current date and each resume starts a refresh.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.base.MVPBaseActivity;
import com.valvalio.healthlady.base.MVPBaseFragment;
import com.valvalio.healthlady.contract.ValueContract;
import com.valvalio.healthlady.fragment.CommonwealFragment;
import com.valvalio.healthlady.fragment.HealthManageFragment;
import com.valvalio.healthlady.fragment.HealthSquareFragment;
import com.valvalio.healthlady.fragment.MyFragment;
import com.valvalio.healthlady.manager.ActivityStack;
import com.valvalio.healthlady.manager.CouponCache;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.presenter.SystemMessagePresenter;
import com.valvalio.healthlady.service.IntentService;
import com.valvalio.healthlady.service.PushService;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.DensityUtil;
import com.valvalio.healthlady.util.DialogUtil3;
import com.valvalio.healthlady.util.PrefsUtil;
import com.valvalio.healthlady.util.ResultCallback;
import com.valvalio.healthlady.views.shizhefei.view.indicator.FixedIndicatorView;
import com.valvalio.healthlady.views.shizhefei.view.indicator.IndicatorViewPager;
import com.valvalio.healthlady.views.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.valvalio.healthlady.views.shizhefei.view.viewpager.SViewPager;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.igexin.sdk.PushManager;
import com.umeng.socialize.UMShareAPI;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 界面框架
 */
public class MainActivity extends MVPBaseActivity<SystemMessagePresenter> implements ValueContract.ValueView {

    /**
     * Constant true, so refreshIfNeeded refreshes on every resume.
     */
    private final boolean shouldLoad=true;
    /**
     * The adapter creates these tab fragments on first request and keeps them here, so each tab
     * reuses one instance.
     */
    private HealthManageFragment healthManageFragment;
    private CommonwealFragment commonwealFragment;
    private HealthSquareFragment healthSquareFragment;
    private MyFragment myFragment;
    private IndicatorViewPager indicatorPager;
    /**
     * Filled by MainActivity_ViewBinding.
     */
    @BindView(R.id.tabmain_indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.tabmain_viewPager)
    SViewPager viewPager;
    /**
     * Set from the launching intent's extras; false when no extras were passed.
     */
    private Boolean isLoadDic = false;


    @Override
    protected void initExtras(Bundle extras) {
        if (extras != null) {
            isLoadDic = extras.getBoolean("isLoadDic", false);
        }
    }

    @Override
    protected void initContent() {
        buildActivityComponent().injectMainActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected Boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        // The selected tab's text uses the blue color resource and the other tabs use gray.
        indicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(getResources().getColor(R.color.blue_2d89f0), Color.GRAY));
        indicatorPager = new IndicatorViewPager(indicator, viewPager);
        indicatorPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // Swiping is off, so pages change only through the indicator.
        viewPager.setCanScroll(false);
        // With four pages, a limit of 4 keeps every other page within range of any current page,
        // so no tab fragment's view is torn down when tabs change.
        viewPager.setOffscreenPageLimit(4);
        // Opens the first tab with no animation.
        indicatorPager.setCurrentItem(0, false);

        // Makes this screen visible to ActivityStack.getActivity, which LogoActivity uses to skip
        // the start-up flow.
        ActivityStack.getInstance().push(this);
        if (isLoadDic) {
            DicCache.getInstance().loadDic();
        }
        presenter.loadLevel();
        // The unread count starts afresh, so this screen shows the badge even when the count is
        // the one that an earlier main screen showed.
        AppPaths.maxCount = 0;
        // Posting runs loadValue after the current main-thread work, once the pager setup above
        // has been handled.
        viewPager.post(() -> presenter.loadValue());

        // Shown only when the cache was refreshed but not yet marked loaded. The callback flips
        // both flags, so the dialog does not come back until the refreshed flag is set again.
        if (CouponCache.isCouponRefreshed() && !CouponCache.isCouponLoaded()) {
            DialogUtil3.showCouponDialog(this, CouponCache.getInstance().getCouponCode(), CouponCache.getInstance().getCoupons(), new ResultCallback() {
                @Override
                public void onResult(Object o) {
                    CouponCache.setCouponRefreshed(false);
                    CouponCache.setCouponLoaded(true);
                }
            });
        }
    }

    @Override
    protected Boolean isInjectable() {
        return false;
    }


    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Returning true for back marks the key as handled; other keys keep the default handling.
        boolean b = true;
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                // With false, the task moves back only if this activity is its root, and the
                // activity itself is not finished.
                moveTaskToBack(false);
                break;
            default:
                b = super.onKeyDown(keycode, event);
                break;
        }
        return b;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's state for this activity, then drops this screen from
        // ActivityStack so LogoActivity no longer finds it.
        UMShareAPI.get(this).release();
        ActivityStack.getInstance().removeActivity(this);
    }

    public void hideIndicator() {
        indicator.setVisibility(View.GONE);
    }

    public void showIndicator() {
        indicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Push setup repeats on every resume, as well as in LogoActivity.
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), IntentService.class);
        refreshIfNeeded(shouldLoad);
        presenter.loadLevel();
    }

    @Override
    protected void onPause() {
        //保存登陆时间
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        PrefsUtil.putString("lastlogin", date);
        super.onPause();
        // Runs after super.onPause, so it is the last step of every pause.
        presenter.loadDesc();
    }


    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * Titles and icons are parallel by position, and the four titles set the tab count.
         */
        private String[] titles = {"健康调查", "健康管理", "健康广场", "我的"};
        private int[] icons = {R.drawable.maintab_2_selector, R.drawable.maintab_1_selector, R.drawable.maintab_3_selector,
                R.drawable.maintab_4_selector};

        private LayoutInflater inflater =LayoutInflater.from(getApplicationContext());


        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view when one is given. The cast below requires tab_main's
            // root to be a TextView.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_main, container, false);
            }

            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            Drawable drawable = getResources().getDrawable(icons[position]);
            // setCompoundDrawables uses the drawable's bounds as set, so the icon is sized here to
            // 22 dp in pixels.
            int size = DensityUtil.dp2px(22);
            drawable.setBounds(0, 0, size, size);
            textView.setCompoundDrawables(null, drawable, null, null);
            // Rescales the tab view with the autolayout library's sizing.
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            MVPBaseFragment fragment;

            // Positions 0 to 2 map to their fragments; 3 and any other position get the "my"
            // fragment.
            if (position == 0) {
                if (commonwealFragment == null) {
                    commonwealFragment = CommonwealFragment.newInstance("", "");
                }
                fragment = commonwealFragment;
            } else if (position == 1) {
                if (healthManageFragment == null) {
                    healthManageFragment = HealthManageFragment.newInstance("", "");
                }
                fragment = healthManageFragment;
            } else if (position == 2) {
                if (healthSquareFragment == null) {
                    healthSquareFragment = HealthSquareFragment.newInstance("", "");
                }
                fragment = healthSquareFragment;
            } else {
                if (myFragment == null) {
                    myFragment = MyFragment.newInstance("", "");
                }
                fragment = myFragment;
            }
            return fragment;
        }
    }

    private void refreshIfNeeded(boolean isRefresh) {
        if (isRefresh) {
            presenter.refreshValue();
        }
    }

    /**
     * Runs on the main thread for both the bus event and showValue. It reads the three fragment
     * fields directly, which the adapter fills when it first builds those pages; the fourth tab is
     * not updated.
     */
    @Subscribe(tags = @Tag("UPDATE_TOP_MESSAGE"), thread = EventThread.MAIN_THREAD)
    public void updateMessageInfo(Integer index) {
        commonwealFragment.setMessageCount(index);
        healthManageFragment.setMessageCount(index);
        healthSquareFragment.setMessageCount(index);
    }

    @Override
    public void showValue(Integer result) {
        updateMessageInfo(result);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share library so it can finish its own flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
