/*
 * Builds an online-interaction screen with a header, a grid of the user's own groups and a two-tab
 * pager of expert and group fragments. initExtras must read the expert and group data from
 * Serializable extras before initData uses them to fill the views. The group tab is then filled by
 * an asynchronous request. Clicks that leave the screen set needsRefresh, so a later onResume
 * refetches the first page of the user's groups and rebuilds the grid through setupMyGroups, but
 * only when the list has changed.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.ExpMyGroupInfoAdapter;
import com.valvalio.healthlady.adapter.SectionsPagerAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.ExpExpertInfo;
import com.valvalio.healthlady.api.response.bean.ExpGroupBean;
import com.valvalio.healthlady.api.response.bean.ExpGroupInfo;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.fragment.ExpExpertInfoFragment;
import com.valvalio.healthlady.fragment.ExpGroupInfoFragment;
import com.valvalio.healthlady.util.ArticleNavigator;
import com.valvalio.healthlady.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 在线互动
 */

public class OnlineInteractionActivity extends BaseActivity {

    @BindView(R.id.sdv_doctor_photo)
    SimpleDraweeView sdvDoctorPhoto;
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.tv_post_title)
    TextView tvPostTitle;
    @BindView(R.id.tv_expert_abstract)
    TextView tvExpertAbstract;
    @BindView(R.id.rv_my_group_info)
    RecyclerView rvMyGroupInfo;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    /**
     * Titles pair with fragments by index: index 0 with the expert fragment and index 1 with the
     * group fragment, so initData must add the fragments in that order.
     */
    private String[] tabTitles = {"专家", "群聊"};
    private List<Fragment> fragments;
    private SectionsPagerAdapter tabPagerAdapter;
    private ExpMyGroupInfoAdapter myGroupAdapter;
    @BindView(R.id.ly_doctor)
    RelativeLayout lyDoctor;
    @BindView(R.id.ly_user)
    RelativeLayout lyUser;
    @BindView(R.id.ly_my_group_chat_more)
    LinearLayout lyMyGroupChatMore;
    @BindView(R.id.sty)
    SlidingTabLayout sty;

    //专家列表
    private List<ExpExpertInfo.LsExpInfoBean> expertList = new ArrayList<>();
    //群组列表
    private List<ExpGroupBean> groupList = new ArrayList<>();
    @BindView(R.id.tv_my_group)
    TextView tvMyGroup;
    @BindView(R.id.btn_my_group)
    Button btnMyGroup;
    @BindView(R.id.ly_my_group_none)
    LinearLayout lyMyGroupNone;

    private ExpGroupInfo groupInfo;
    private ExpExpertInfo expertInfo;
    private ExpExpertInfoFragment expertInfoFragment;
    private ExpGroupInfoFragment groupInfoFragment;
    /**
     * onResume unboxes this Boolean, so setNeedsRefresh must never be given null or the next
     * resume throws a NullPointerException.
     */
    private Boolean needsRefresh = false; //是否需要刷新我加入的群聊列表

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_interaction;
    }

    @Override
    protected void initExtras(Bundle extras) {
        if (extras != null) {
            // The keys must match the ones the launching screen used; a missing key leaves the
            // field null.
            expertInfo = (ExpExpertInfo) extras.getSerializable("expExpertInfos");
            groupInfo = (ExpGroupInfo) extras.getSerializable("expGroupInfos");
        }
    }

    @Override
    protected void initData() {
        initTitleBar("在线互动", true);
        // The expert header shows only when an expert bean is present. Otherwise the doctor block
        // is hidden and the user block is shown. The same check later picks the empty-state
        // wording and where btn_my_group leads.
        if (expertInfo != null && expertInfo.getExpExpertInfo() != null) {
            ExpExpertInfo.ExpExpertInfoBean expExpertInfo = expertInfo.getExpExpertInfo();
            tvExpertName.setText(expExpertInfo.getExpertName());
            tvPostTitle.setText(expExpertInfo.getPostTitle());
            tvExpertAbstract.setText(expExpertInfo.getExpertAbstract());
            sdvDoctorPhoto.setImageURI(ApiClient.downloadUrl(expExpertInfo.getExpertIcon()));
        } else {
            lyDoctor.setVisibility(View.GONE);
            lyUser.setVisibility(View.VISIBLE);
        }
        // Both extras are dereferenced here without a check, so initData needs both to have been
        // passed.
        expertList = expertInfo.getLsExpInfo();
        groupList = groupInfo.getLsExpGroup();

        expertInfoFragment = ExpExpertInfoFragment.newInstance(expertList);
        // The cast selects the List overload, so the group fragment starts with no groups until
        // the request below supplies them.
        groupInfoFragment = ExpGroupInfoFragment.newInstance((List<ExpGroupBean>) null);
        fragments = new ArrayList<>();
        fragments.add(expertInfoFragment);
        fragments.add(groupInfoFragment);
        tabPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(tabPagerAdapter);
        sty.setViewPager(mViewPager);

        // Lays the user's own groups out in a two-column grid.
        rvMyGroupInfo.setLayoutManager(new GridLayoutManager(this, 2));//我的群聊列表
        setupMyGroups();

        // A success only replaces the group tab's list, and a failure is ignored, so on failure
        // the tab keeps the empty start it was created with.
        ApiClient.getInstance().getGroupBeans("1", "10").subscribe(new ProgressSubscriber<List<ExpGroupBean>>() {
            @Override
            protected void onSuccess(List<ExpGroupBean> groupInfo) {
                if (groupInfoFragment != null) {
                    groupInfoFragment.setGroups(groupInfo);
                }
            }

            @Override
            protected void onFailure(String msg) {

            }
        });
    }

    /**
     * Rebuilds the my-groups section from groupList and attaches a new adapter on each call. The
     * "more" link shows only above four entries: 5 groups show it and 4 hide it. A null or empty
     * list shows the empty-state block instead.
     */
    private void setupMyGroups() {
        if (groupList != null && groupList.size() > 0) {
            myGroupAdapter = new ExpMyGroupInfoAdapter(groupList, 4);
            rvMyGroupInfo.setAdapter(myGroupAdapter);
            myGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the tapped group's URL with its name as the title, using the same
                    // helper that opens expert pages.
                    ArticleNavigator.openHealthArticle(OnlineInteractionActivity.this,
                            myGroupAdapter.getData().get(position).getGroupUrl(),
                            myGroupAdapter.getData().get(position).getGroupName());
                }
            });
            if (groupList.size() > 4) {
                lyMyGroupChatMore.setVisibility(View.VISIBLE);
            } else {
                lyMyGroupChatMore.setVisibility(View.GONE);
            }
            rvMyGroupInfo.setVisibility(View.VISIBLE);
            lyMyGroupNone.setVisibility(View.GONE);
        } else {
            rvMyGroupInfo.setVisibility(View.GONE);
            lyMyGroupChatMore.setVisibility(View.GONE);
            lyMyGroupNone.setVisibility(View.VISIBLE);
            // Only experts get the create-group wording; other users keep the layout's default
            // text.
            if (expertInfo != null && expertInfo.getExpExpertInfo() != null) {
                tvMyGroup.setText("您还未创建群聊");
                btnMyGroup.setText("创建群聊");
            }
        }

    }

    /**
     * Dispatches by view id. The search, expert-header and my-group button cases set needsRefresh
     * so the grid is refetched on return, while the "more" case does not.
     */
    @OnClick({R.id.iv_search, R.id.ly_doctor, R.id.ly_my_group_chat_more, R.id.btn_my_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                needsRefresh = true;
                openActivity(ExpertGroupSearchActivity.class);
                break;
            case R.id.ly_doctor: //跳转专家个人主页
                needsRefresh = true;
                // This is only reachable while the doctor header is visible, and initData hides it
                // whenever the expert bean is absent.
                ArticleNavigator.openHealthArticle(this, expertInfo.getExpExpertInfo().getExpertUrl(), expertInfo.getExpExpertInfo().getExpertName());
                break;
            case R.id.ly_my_group_chat_more:
                if (groupInfo != null && groupInfo.getLsExpGroup() != null) {
                    // Below 10 groups the held list is passed on directly. At 10 or more, a full
                    // first page of ten, the list is refetched with "100" before opening. For
                    // example, 7 groups open at once, while 10 groups wait for the request.
                    if (groupInfo.getLsExpGroup().size() < 10) {
                        openActivity(MyGroupChatActivity.class, new Intent().putExtra("expGroupList", (Serializable) groupInfo.getLsExpGroup()), false, 0);
                    } else {
                        ApiClient.getInstance().getMyGroupInfo(AppContext.getInstance2().getUserName(), "1", "100").subscribe(
                                new ProgressSubscriber<ExpGroupInfo>() {
                                    @Override
                                    protected void onSuccess(ExpGroupInfo groupInfo) {
                                        openActivity(MyGroupChatActivity.class, new Intent().putExtra("expGroupList", (Serializable) groupInfo.getLsExpGroup()), false, 0);
                                    }

                                    @Override
                                    protected void onFailure(String msg) {
                                        ToastUtil.show(msg);
                                    }
                                }
                        );
                    }
                }
                break;
            case R.id.btn_my_group:
                needsRefresh = true;
                // Experts go to their own page and other users go to the search screen.
                if (expertInfo != null && expertInfo.getExpExpertInfo() != null) { //跳转专家创建群聊页
                    ArticleNavigator.openHealthArticle(this, expertInfo.getExpExpertInfo().getExpertUrl(), expertInfo.getExpExpertInfo().getExpertName());
                } else { // 跳转用户搜索页
                    openActivity(ExpertGroupSearchActivity.class);
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        // needsRefresh is not reset here, so once it is set, every later resume refetches.
        if (needsRefresh) {
            refreshMyGroups(); //重新加载第一页群聊列表
        }
        super.onResume();
    }

    private void refreshMyGroups() {
        ApiClient.getInstance().getMyGroupInfo(AppContext.getInstance2().getUserName(), "1", "10")
                .subscribe(new ProgressSubscriber<ExpGroupInfo>() {
                    @Override
                    protected void onSuccess(ExpGroupInfo groupInfo) {
                        // List.equals compares size and then each element in order. Only a list
                        // that differs replaces groupInfo and groupList and rebuilds the grid.
                        if (!groupInfo.getLsExpGroup().equals(groupList)) { //判断两次群列表是否完全一样
                            // The qualified this is needed because the parameter shadows the
                            // field.
                            OnlineInteractionActivity.this.groupInfo = groupInfo;
                            groupList = groupInfo.getLsExpGroup();
                            setupMyGroups();
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {


                    }
                });
    }

    /**
     * Lets other code read or set the flag that onResume checks.
     */
    public Boolean getNeedsRefresh() {
        return needsRefresh;
    }

    public void setNeedsRefresh(Boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }
}
