/*
 * Searches experts and groups by a typed name and shows each kind of hit in its own section. A tap
 * on the search icon sends the trimmed text to the server. The response decides which of the
 * expert, group and no-data panels are visible, and a fresh adapter is filled for each non-empty
 * list. Tapping an expert opens its page through ArticleNavigator; tapping a group opens the
 * article screen on a URL built from the group path and the user name.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.ExpExpertInfoAdapter;
import com.valvalio.healthlady.adapter.GroupChatAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.ExpCommon;
import com.valvalio.healthlady.api.response.bean.ExpExpertInfo;
import com.valvalio.healthlady.api.response.bean.ExpGroupBean;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.ArticleNavigator;
import com.valvalio.healthlady.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 专家、群搜索页面
 */

public class ExpertGroupSearchActivity extends BaseActivity {
    /**
     * The three LinearLayout panels have their visibility set on every successful search, and the
     * RecyclerViews get a new adapter each time.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_exp_expert_info)
    RecyclerView rvExpExpertInfo;
    @BindView(R.id.rv_exp_group_info)
    RecyclerView rvExpGroupInfo;
    @BindView(R.id.ly_expert)
    LinearLayout lyExpert;
    @BindView(R.id.ly_group)
    LinearLayout lyGroup;
    @BindView(R.id.ly_no_data)
    LinearLayout lyNoData;

    /**
     * Replaced on each search that has hits. The click listeners read from these fields, so a row
     * tap uses the list shown at that moment.
     */
    ExpExpertInfoAdapter expertAdapter;
    GroupChatAdapter groupAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_group_search;
    }

    @Override
    protected void initData() {
        initTitleBar("搜索", true);

        // Both lists get the same grey divider, sized by a one-pixel resource and inset 38 on the
        // left and 0 on the right.
        rvExpExpertInfo.setLayoutManager(new LinearLayoutManager(this));
        rvExpExpertInfo.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .color(ContextCompat.getColor(this, R.color.gray_dddddd))
                .margin(38, 0)
                .sizeResId(R.dimen.size_1px)
                .build());

        rvExpGroupInfo.setLayoutManager(new LinearLayoutManager(this));
        rvExpGroupInfo.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .color(ContextCompat.getColor(this, R.color.gray_dddddd))
                .margin(38, 0)
                .sizeResId(R.dimen.size_1px)
                .build());

    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        // Whitespace-only input counts as empty, so "   " shows the hint toast and sends no
        // request.
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ApiClient.getInstance().getExpCommon(etSearch.getText().toString().trim())
                    .subscribe(new ProgressSubscriber<ExpCommon>() {
                        @Override
                        protected void onSuccess(ExpCommon data) {
                            boolean hasExp = false, hasGroup = false;

                            // A null list and an empty list are treated alike: the panel is
                            // hidden, and any old adapter is left in place but unseen.
                            if (data.getExpertInfo() != null && data.getExpertInfo().size() > 0) {
                                hasExp = true;
                                lyExpert.setVisibility(View.VISIBLE);
                                showExpertList(data.getExpertInfo());
                            } else {
                                lyExpert.setVisibility(View.GONE);
                            }

                            if (data.getGroupInfo() != null && data.getGroupInfo().size() > 0) {
                                hasGroup = true;
                                lyGroup.setVisibility(View.VISIBLE);
                                showGroupList(data.getGroupInfo());
                            } else {
                                lyGroup.setVisibility(View.GONE);
                            }

                            // The no-data panel shows only when both lists came back null or
                            // empty; a single hit of either kind hides it.
                            if (!hasExp && !hasGroup) {
                                lyNoData.setVisibility(View.VISIBLE);
                            } else {
                                lyNoData.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        protected void onFailure(String msg) {
                            ToastUtil.show(msg);
                        }
                    });
        } else {
            ToastUtil.show("请填写搜索的专家名或群名");
        }
    }

    //显示专家信息
    private void showExpertList(List<ExpExpertInfo.LsExpInfoBean> data) {
        // A new adapter replaces any from an earlier search rather than updating it.
        if (data != null) {
            expertAdapter = new ExpExpertInfoAdapter(data);

            rvExpExpertInfo.setAdapter(expertAdapter);

            expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Position indexes the adapter's data, so position 0 opens the first expert's
                    // URL, titled with that expert's name.
                    ArticleNavigator.openHealthArticle(ExpertGroupSearchActivity.this,
                            expertAdapter.getData().get(position).getExpertUrl(),
                            expertAdapter.getData().get(position).getExpertName());

                }
            });
        }
    }

    //显示群信息
    public void showGroupList(List<ExpGroupBean> data) {
        if (data != null) {
            groupAdapter = new GroupChatAdapter(data);

            rvExpGroupInfo.setAdapter(groupAdapter);

            groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The URL is the base URL, then the group's path, then the user name, joined
                    // with no separator; sharing is turned off for group pages.
                    openActivity(HealthArticleActivity.class,
                            new Intent().putExtra("url",
                                    ApiClient.getBaseUrl() + groupAdapter.getData().get(position).getGroupUrl() + AppContext.getInstance2().getUserName())
                                    .putExtra("titleBarName", groupAdapter.getData().get(position).getGroupName())
                                    .putExtra("isShowShare", false), false, 0);
                }
            });
        }
    }

}
