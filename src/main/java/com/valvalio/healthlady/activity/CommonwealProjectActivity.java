/*
 * Shows a project page: a header with the foundation's title, organization, description and two
 * images, and a tabbed ViewPager of three fragments. initState reads the project timeline, the
 * love-dynamics list and the foundation info from intent extras. initData turns the list sizes
 * into tab subtitles, fills the header and builds the pager. Clicking rl_donate_money asks for
 * confirmation before opening an external page through an ACTION_VIEW intent.
 */
package com.valvalio.healthlady.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.model.ProjectTimeAxisItem;
import com.valvalio.healthlady.adapter.CommonwealSectionsPagerAdapter;
import com.valvalio.healthlady.api.response.bean.ComFoundationInfo;
import com.valvalio.healthlady.api.response.bean.LoveDynamics;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.fragment.LoveDonationFragment1;
import com.valvalio.healthlady.fragment.LoveDonationFragment2;
import com.valvalio.healthlady.fragment.LoveDonationFragment3;
import com.valvalio.healthlady.util.DialogUtil2;
import com.valvalio.healthlady.views.AutoTabLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class CommonwealProjectActivity extends BaseActivity {
    @BindView(R.id.id_stickynavlayout_indicator)
    AutoTabLayout tabs;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.sdv_icon_image)
    SimpleDraweeView sdvIconImage;
    @BindView(R.id.sdv_orgpic)
    SimpleDraweeView sdvOrgpic;
    @BindView(R.id.tv_fun_org)
    TextView tvFunOrg;
    @BindView(R.id.tv_fun_org_desc)
    TextView tvFunOrgDesc;
    @BindView(R.id.tv_fun_title)
    TextView tvFunTitle;
    private LoveDonationFragment1 projectDetailFragment;
    private LoveDonationFragment2 projectProgressFragment;
    private LoveDonationFragment3 loveDynamicsFragment;
    private CommonwealSectionsPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * Index i of pageTitles, pageSubtitles and fragments describes the same tab, so the three must
     * stay in the same order.
     */
    private String[] pageTitles = {"项目详情", "项目进展", "爱心动态"};
    /**
     * A subtitle stays empty when its list is missing or has no matching items. initData fills
     * slots 1 and 2 before the adapter reads them.
     */
    private String[] pageSubtitles = {"", "", ""};

    List<ProjectTimeAxisItem> projectTimeAxisList;
    List<LoveDynamics> loveDynamicsList;

    ComFoundationInfo foundationInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commonweal_project;
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        // Without extras every field stays null. The lists may be null, but initData dereferences
        // foundationInfo without a check.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            projectTimeAxisList = (List<ProjectTimeAxisItem>) bundle.getSerializable("projectTimeAxisList");
            loveDynamicsList = (List<LoveDynamics>) bundle.getSerializable("loveDynamicsList");
            foundationInfo = (ComFoundationInfo) bundle.getSerializable("comFoundationInfoQuery");

        }
    }

    @Override
    protected void initData() {
        showTitle("爱心捐赠");
        if (projectTimeAxisList != null && projectTimeAxisList.size() > 0) {
            int progressItemCount = 0;
            for (ProjectTimeAxisItem item : projectTimeAxisList) {
                // Only timeline items whose proType is "2" count toward the progress tab.
                // getProType must not return null, since equals is called on it.
                if (item.getProType().equals("2")) progressItemCount++;
            }
            // For example, 3 matching items give "(3)"; with none, the subtitle stays empty
            // instead of showing "(0)".
            if (progressItemCount > 0) pageSubtitles[1] = formatCount(progressItemCount);
        }
        if (loveDynamicsList != null && loveDynamicsList.size() > 0) {
            pageSubtitles[2] = formatCount(loveDynamicsList.size());
        }

        tvFunTitle.setText(foundationInfo.getFunTitle());
        tvFunOrg.setText(foundationInfo.getFunOrg());
        tvFunOrgDesc.setText(foundationInfo.getFunOrgdesc());
        sdvOrgpic.setImageURI(foundationInfo.getFunOrgpic());
        sdvIconImage.setImageURI(foundationInfo.getFunThemePic());

        fragments = new ArrayList<>();
        projectDetailFragment = LoveDonationFragment1.newInstance(
                foundationInfo.getFunContent(), "");
        // The timeline and love-dynamics lists are passed to the fragments as received, without a
        // null check.
        projectProgressFragment = LoveDonationFragment2.newInstance(projectTimeAxisList);
        loveDynamicsFragment = LoveDonationFragment3.newInstance(loveDynamicsList);
        fragments.add(projectDetailFragment);
        fragments.add(projectProgressFragment);
        fragments.add(loveDynamicsFragment);
        pagerAdapter = new CommonwealSectionsPagerAdapter(this, getSupportFragmentManager(),
                fragments, pageTitles, pageSubtitles);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so custom tab views can only be
        // attached afterwards, which the loop below does for each position.
        tabs.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.createTabView(i));
            }
        }

    }

    private String formatCount(int count) {
        // Caps the display at 99: 42 becomes "(42)" and 150 becomes "(99+)".
        return count > 99 ? "(99+)" : "(" + count + ")";
    }

    @OnClick(R.id.rl_donate_money)
    public void onClick() {
        String warningText = "是否前往腾讯公益进行捐赠爱心";
        // The positive action opens the page with ACTION_VIEW and then cancels the dialog. No
        // listener is passed for the cancel button.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String url = "https://ssl.gongyi.qq.com/m/weixin/detail.htm?showwxpaytitle=1&et=fx#p%3Ddetail%26id%3D22599";
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                dialog.cancel();
            }
        };
        DialogUtil2.createConfirmCancelDialog(this, warningText, listener, null).create().show();
    }
}
