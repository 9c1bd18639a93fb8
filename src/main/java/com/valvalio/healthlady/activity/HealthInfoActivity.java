/*
 * Collects the user's health information on two tabbed fragment pages, health behavior and health
 * problems, and submits the combined answers. An optional "healthInfo" map from the launching
 * intent prefills both fragments. Tapping next merges both pages' answers into one map, posts it
 * to the server and, on success, moves on to the health risks screen; the right title-bar text
 * just closes the screen.
 */
package com.valvalio.healthlady.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.SectionsPagerAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.fragment.HealthInfo1Fragment;
import com.valvalio.healthlady.fragment.HealthInfo2Fragment;
import com.valvalio.healthlady.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HealthInfoActivity extends BaseActivity {

    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewPager;
    private String[] tabTitles = {"健康行为", "健康问题"};
    private List<Fragment> fragments;
    private HealthInfo1Fragment info1Fragment;
    private HealthInfo2Fragment info2Fragment;
    private SectionsPagerAdapter pagerAdapter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    Map<String, String> healthInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_info;
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Read in initState so the map is ready when initData creates the fragments; it stays
            // null when the intent has no extras.
            healthInfo = (Map<String, String>) getIntent().getExtras().getSerializable("healthInfo");
        }
    }

    @Override
    protected void initData() {
        initTitleBar("健康信息", true);
        // Pans the window rather than resizing it when the keyboard opens, and keeps the keyboard
        // hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        fragments = new ArrayList<>();

        info1Fragment = HealthInfo1Fragment.newInstanceWithMap("Y", healthInfo);
        info2Fragment = HealthInfo2Fragment.newInstance(healthInfo);

        // The order of the fragments must match tabTitles: index 0 is the behavior page and index
        // 1 the problems page.
        fragments.add(info1Fragment);
        fragments.add(info2Fragment);
        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(mViewPager);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.tv_right, R.id.rl_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                finish();
                break;
            case R.id.rl_next:  //下一步
                // Page two's answers are added to the map returned by page one, so for a key
                // present on both pages page two's value wins.
                Map<String, String> result = info1Fragment.getAnswers();
                result.putAll(info2Fragment.collectFormData());
                ApiClient.getInstance().submitHealthInfo(result)
                        .subscribe(new ProgressSubscriber<Map<String, String>>(this) {
                            @Override
                            protected void onSuccess(Map<String, String> map) {
                                // Only a successful submit advances; on failure the server message
                                // is shown and the form stays open.
                                openActivity(AttentionHealthRisksActivity.class,true,0);
                            }

                            @Override
                            protected void onFailure(String msg) {
                                ToastUtil.show(msg);
                            }
                        });

                break;
        }
    }
}
