/*
 * Shows one expert's profile header and three tabs of consultation questions for that expert. The
 * ExpExpertInfoCenter object must arrive in the extras before initData, which fills the header
 * from it and then builds three ProblemConsultationFragment pages that differ only in the code
 * passed to newInstance. The ViewPager holds the pages and the SlidingTabLayout mirrors it, so tab
 * titles come from tabTitles in the same order as the fragments list. Clicks on the back area and
 * the account balance area go through onViewClicked.
 */
package com.valvalio.healthlady.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.SectionsPagerAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.ExpExpertInfoCenter;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.fragment.ProblemConsultationFragment;
import com.valvalio.healthlady.util.statusbar.StatusBarUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

//问题咨询
public class ProblemConsultationActivity  extends BaseActivity {

    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.tv_qid_num)
    TextView tvQidNum;
    @BindView(R.id.tv_exp_account)
    TextView tvExpAccount;
    @BindView(R.id.tv_exp_integral)
    TextView tvExpIntegral;

    @BindView(R.id.sty)
    SlidingTabLayout sty;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.tv_grd_score)
    TextView tvGrdScore;
    @BindView(R.id.ly_top)
    RelativeLayout lyTop;
    private SectionsPagerAdapter pagerAdapter;
    /**
     * Titles are matched to fragments by position, so this order must stay the same as the
     * fragments list built in initTabs.
     */
    private String[] tabTitles = new String[]{"未回答", "已回答","已完成"};

    private List<Fragment> fragments;
    private ProblemConsultationFragment unansweredFragment;//未回答
    private ProblemConsultationFragment answeredFragment;//已回答
    private ProblemConsultationFragment completedFragment;//已完成

    /**
     * Read from the expExpertInfoCenterQueryServiceResponse extra and used by showExpertInfo to
     * fill the header.
     */
    private ExpExpertInfoCenter expertInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_consultation;
    }

    @Override
    protected void initExtras(Bundle extras) {
        if(extras != null){
            expertInfo = (ExpExpertInfoCenter) extras.getSerializable("expExpertInfoCenterQueryServiceResponse");
        }
    }

    @Override
    protected void initData() {
        // The translucent status bar is only requested on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setTranslucentStatus(this,true);
        }

        showExpertInfo(expertInfo);


        initTabs();

    }

    private void showExpertInfo(ExpExpertInfoCenter info) {

        // A non-empty photo path is turned into a full URL by ApiClient.downloadUrl; otherwise a
        // bundled resource URI is shown.
        if(!TextUtils.isEmpty(info.getExpertPhoto())){
            sdvHead.setImageURI(ApiClient.downloadUrl(info.getExpertPhoto()));
        }else {
            sdvHead.setImageURI("res://com.valvalio.healthlady/2130837937");
        }

        tvGrdScore.setText(info.getRankRemark());
        tvExpertName.setText(info.getExpertName());
        tvQidNum.setText(info.getExpQidNum());
        tvExpAccount.setText(info.getExpAccount());
        tvExpIntegral.setText(info.getExpIntegral());
    }

    private void initTabs() {
        // Each page differs only in the first newInstance argument, 0, 1 or 2, which is paired by
        // position with 未回答, 已回答 and 已完成.
        unansweredFragment = ProblemConsultationFragment.newInstance("0","");
        answeredFragment = ProblemConsultationFragment.newInstance("1","");
        completedFragment = ProblemConsultationFragment.newInstance("2","");

        fragments = new ArrayList<>();
        fragments.add(unansweredFragment);
        fragments.add(answeredFragment);
        fragments.add(completedFragment);
        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every fragment created, so switching tabs does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(3); /*预加载个数*/

        // Must follow setAdapter, since the tab layout reads the page count and titles from the
        // pager's adapter.
        sty.setViewPager(mViewPager);
    }

    @Override
    protected Boolean isStatusBarEnabled() {
        // Returns false to BaseActivity's isStatusBarEnabled hook; this screen sets its own
        // translucent status bar in initData.
        return false;
    }

    @OnClick({R.id.ll_return, R.id.ly_account_balance, R.id.ly_my_point})
    public void onViewClicked(View view) {
        // The bound views share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ly_account_balance:
                openActivity(AccountBalanceActivity.class);
                break;
            default:
                break;
        }
    }
}
