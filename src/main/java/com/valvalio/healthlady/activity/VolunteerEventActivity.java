/*
 * Shows one volunteer activity, with its title and main image in a header and its content in a
 * tabbed pager. The activity record arrives as a serializable intent extra read in initState.
 * initData relies on that record: it fills the header, builds the pager's fragment list, attaches
 * the tab strip to the pager and gives each tab a custom view from the adapter.
 */
package com.valvalio.healthlady.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.CommonwealSectionsPagerAdapter;
import com.valvalio.healthlady.api.response.bean.ComVolunteerActiveMessage;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.fragment.LoveDonationFragment1;
import com.valvalio.healthlady.fragment.LoveDonationFragment2;
import com.valvalio.healthlady.fragment.LoveDonationFragment3;
import com.valvalio.healthlady.views.AutoTabLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class VolunteerEventActivity extends BaseActivity {

    @BindView(R.id.id_stickynavlayout_indicator)
    AutoTabLayout tabs;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.sdv_icon_image)
    SimpleDraweeView sdvIconImage;
    @BindView(R.id.tv_fun_title)
    TextView tvFunTitle;

    private String[] tabTitles = {"项目详情", "项目进展", "爱心动态"};// 默认显示
    /**
     * Passed to the pager adapter together with tabTitles; all three hints are empty.
     */
    private String[] tabHints = {"", "", ""};

    private List<Fragment> fragments;
    private CommonwealSectionsPagerAdapter pagerAdapter;

    private LoveDonationFragment1 fragment1;
    private LoveDonationFragment2 fragment2;
    private LoveDonationFragment3 fragment3;

    ComVolunteerActiveMessage activeMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_volunteer_event;
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // initData reads the title, image and content from activeMessage, so the starting
            // intent must carry this extra under the key comVolunteerActiveMessage.
            this.activeMessage = (ComVolunteerActiveMessage) getIntent().getExtras().getSerializable("comVolunteerActiveMessage");
        }
    }

    @Override
    protected void initData() {
        showTitle("志愿者活动");

        tvFunTitle.setText(activeMessage.getActTitle());
        sdvIconImage.setImageURI(activeMessage.getActMainPic());

        fragments = new ArrayList<>();
        // Only the content page is built here: the record's content text is the fragment's first
        // argument and an empty string is the second.
        fragment1 = LoveDonationFragment1.newInstance(activeMessage.getActContent(), "");
        fragments.add(fragment1);

        pagerAdapter = new CommonwealSectionsPagerAdapter(this, getSupportFragmentManager(), fragments, tabTitles, tabHints);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's pages, so this must run before
        // the loop below replaces each tab's view.
        tabs.setupWithViewPager(mViewPager);

        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // getTabAt may return null, so the custom view is set only on tabs that exist.
            if (tab != null) {
                tab.setCustomView(pagerAdapter.createTabView(i));
            }
        }
    }

    /**
     * Caps the count shown in parentheses: 5 gives "(5)", 99 gives "(99)", and 120 gives "(99+)".
     */
    private String formatCount(int count) {
        if (count > 99) {
            return "(99+)";
        } else {
            return "(" + count + ")";
        }
    }
}
