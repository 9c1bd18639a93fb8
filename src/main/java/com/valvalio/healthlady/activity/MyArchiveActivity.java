/*
 * Shows a user's archive: a name, sex and age header, and two tabs of health fragments fed from
 * maps passed in the launch intent. Both back paths call finishArchive, which finishes the screen
 * and then submits the answers of both fragments, merged into one map. Tapping the avatar opens
 * UserBaseInfoActivity with the same base map. Updated base info comes back as an RxBus event with
 * tag GET_HEALTH_INFO, which replaces the map and refills the header.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.SectionsPagerAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.RetryWithDelay;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.fragment.HealthInfo1Fragment;
import com.valvalio.healthlady.fragment.HealthInfo2Fragment;
import com.valvalio.healthlady.util.DateUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyArchiveActivity extends BaseActivity {


    @BindView(R.id.sdv_head_image)
    SimpleDraweeView sdvHeadImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    private SectionsPagerAdapter pagerAdapter;

    private HealthInfo1Fragment healthFragment1;
    private HealthInfo2Fragment healthFragment2;
    private List<Fragment> fragments;
    private String[] tabTitles = new String[] {"健康行为", "健康问题"};

    /**
     * Both maps come only from the intent extras in initState. fillUserInfo reads userBaseInfo, so
     * the launching intent is expected to carry "userBaseInfoMap".
     */
    Map<String, String> userBaseInfo;
    Map<String, String> healthInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_archive;
    }

    @Override
    protected void initState(Bundle bundle) {
        if (getIntent() != null && getIntent().getExtras() !=null) {
            Bundle bundle1 = getIntent().getExtras();
            // Unchecked casts: the extras must hold Map<String, String> values under these keys.
            userBaseInfo = (Map<String, String>) bundle1.getSerializable("userBaseInfoMap");
            healthInfo = (Map<String, String>) bundle1.getSerializable("healthInfoMap");
        }
    }

    @Override
    protected void initData() {
        initTitleBar("我的档案", true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishArchive();
            }
        }, false);
        fillUserInfo();
        fragments = new ArrayList<>();
        // Both fragments get the same healthInfo map; the first also gets "N" as passed.
        healthFragment1 = HealthInfo1Fragment.newInstanceWithMap("N", healthInfo);
        healthFragment2 = HealthInfo2Fragment.newInstance( healthInfo);

        fragments.add(healthFragment1);
        fragments.add(healthFragment2);

        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);

        mViewPager.setAdapter(pagerAdapter);
        // The tabs are built from the pager adapter's pages.
        tabs.setupWithViewPager(mViewPager);

    }

    private void fillUserInfo(){
        // Each field is set only when its key has a value, so missing entries leave the layout's
        // text as it is.
        if (userBaseInfo.get("personName") != null) {
            tvName.setText(userBaseInfo.get("personName"));
        }
        if (userBaseInfo.get("sexText") != null) {
            tvSex.setText(userBaseInfo.get("sexText"));
        }
        if (userBaseInfo.get("dob") != null) {
            // The age is worked out from "dob" by DateUtil, and the suffix is added after it.
            tvAge.setText(DateUtil.getAgeText(userBaseInfo.get("dob")) + "岁");
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishArchive();
    }

    private void finishArchive(){
        this.finish();
        saveArchive();
    }

    private void saveArchive(){
        // The first fragment's answer map is the one sent; putAll adds the second fragment's data,
        // and the second's value wins on a shared key.
        Map map1 = healthFragment1.getAnswers();
        map1.putAll(healthFragment2.collectFormData());

        ApiClient.getInstance().submitHealthInfo(map1)
                .retryWhen(new RetryWithDelay(3, 1000L, 0L))
                .subscribe(new ProgressSubscriber<Map<String, String>>(this, false) {
                    // Success is ignored. A failure is shown to the user.
                    @Override
                    protected void onSuccess(Map<String, String> bean) {

                    }

                    @Override
                    protected void onFailure(String message) {
                        // Uses the application context for the toast, because the activity has
                        // already been finished when this runs.
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }
                });
    }

    @OnClick(R.id.sdv_head_image)
    public void onClick() {
        Intent i = new Intent();
        Bundle bundle = new Bundle();
        // Passes the current base map on, and isBackSave is set to true for the opened screen.
        bundle.putSerializable("userBaseInfoMap", (Serializable) userBaseInfo);
        bundle.putBoolean("isBackSave", true);
        i.putExtras(bundle);
        this.openActivity(UserBaseInfoActivity.class, i, false, 0);
    }

    @Subscribe(tags = {
            @Tag("GET_HEALTH_INFO")
    }, thread = EventThread.MAIN_THREAD)
    public void updateUserInfo(HashMap<String, String> infoHashMap) {
        // Replaces the whole base map with the event's map, then redraws the header from it.
        this.userBaseInfo = infoHashMap;
        fillUserInfo();
    }
}
