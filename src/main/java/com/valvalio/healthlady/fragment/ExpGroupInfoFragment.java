/*
 * Shows expert disease-group entries and fetches further pages from the server as the user
 * scrolls. The list arrives through newInstance arguments, and can also be replaced later through
 * the public setGroups. setGroups stores the list both in the field and in the arguments, and
 * rebuilds the adapter and listeners, but only once the RecyclerView is bound; before that,
 * initData applies the stored list. Load-more calls loadGroups, which requests page pageIndex
 * without any user name, and showGroups appends the results and updates the paging state. Tapping
 * a group flags the host activity for refresh and opens its URL as a health article.
 */
package com.valvalio.healthlady.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.OnlineInteractionActivity;
import com.valvalio.healthlady.adapter.GroupChatAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.ExpGroupBean;
import com.valvalio.healthlady.base.BaseFragment;
import com.valvalio.healthlady.util.ArticleNavigator;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.views.LoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.List;

/**
 * 专家专病组fragment
 */

public class ExpGroupInfoFragment extends BaseFragment {

    @BindView(R.id.rv_exp_group_info)
    RecyclerView rvExpGroupInfo;

    /**
     * Next page to request. It is reset to 2 whenever setGroups builds a new adapter, because the
     * supplied list counts as page 1.
     */
    private int pageIndex = 1; // 当前页码数
    private final int pageSize = 10; // 每页条数

    GroupChatAdapter groupAdapter;
    List<ExpGroupBean> groupList;

    private static final String ARG_LIST = "list";

    public static ExpGroupInfoFragment newInstance(List<ExpGroupBean> expGroupList) {
        ExpGroupInfoFragment fragment = new ExpGroupInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIST, (Serializable) expGroupList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupList = (List<ExpGroupBean>) getArguments().getSerializable(ARG_LIST);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exp_group_info;
    }

    @Override
    protected void initData() {

        rvExpGroupInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvExpGroupInfo.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(ContextCompat.getColor(getActivity(), R.color.gray_dddddd)).margin(38, 0).sizeResId(R.dimen.size_1px).build());

        // Applies the list read from the arguments, or the list stored by an earlier setGroups
        // call made before the view existed.
        setGroups(groupList);
    }

    /**
     * Each non-null call builds a fresh adapter and fresh listeners. pageIndex is reset to 2 on
     * every such call.
     */
    public void setGroups(List<ExpGroupBean> groups) {
        this.groupList = groups;
        // Keeps the arguments in step with the latest list, so a recreated fragment's onCreate
        // reads this list rather than the one from newInstance. getArguments() must not be null
        // here, which holds for instances built through newInstance.
        getArguments().putSerializable(ARG_LIST, (Serializable) groups);
        // Before the RecyclerView is bound, the list is only stored; initData applies it later.
        if (groupList != null && rvExpGroupInfo != null) {
            groupAdapter = new GroupChatAdapter(groupList);
            rvExpGroupInfo.setAdapter(groupAdapter);
            // This is a hard reset, unlike Math.max in the expert fragment. Page progress made
            // with the previous adapter is discarded, and the next request is page 2 again.
            pageIndex = 2;

            groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ((OnlineInteractionActivity) getActivity()).setNeedsRefresh(true);

                    // The host must be an OnlineInteractionActivity, or the cast above fails. The
                    // group URL and name come from the adapter's data at the tapped position.
                    ArticleNavigator.openHealthArticle(getActivity(), groupAdapter.getData().get(position).getGroupUrl(), groupAdapter.getData().get(position).getGroupName());
                }
            });

            groupAdapter.setLoadMoreView(new LoadMoreView());
            groupAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadGroups();
                }
            }, rvExpGroupInfo);

        }
    }

    // 加载更多群组
    private void loadGroups() {
        // Only the page number and size are sent. Unlike the expert list, this request carries no
        // user name.
        ApiClient.getInstance()
                .getGroupBeans(String.valueOf(pageIndex), String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<List<ExpGroupBean>>() {
                    @Override
                    protected void onSuccess(List<ExpGroupBean> groups) {
                        showGroups(false, groups);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // pageIndex stays put, so a retried load-more requests the same page.
                        groupAdapter.loadMoreFail();
                        ToastUtil.show(msg);
                    }
                });
    }

    // 展示加载的群组
    private void showGroups(boolean isRefresh, List groups) {
        // pageIndex advances even when the server returns an empty or null list.
        pageIndex++;
        int num = groups == null ? 0 : groups.size();
        if (isRefresh) {
            groupAdapter.setNewData(groups);
        } else {
            if (num > 0) {
                groupAdapter.addData(groups);
            }
        }

        // Example with pageSize 10: 4 groups end paging through loadMoreEnd, while a full 10 keeps
        // it open for another request.
        if (num < pageSize) {
            groupAdapter.loadMoreEnd(isRefresh);
        } else {
            groupAdapter.loadMoreComplete();
        }
    }
}
