/*
 * Shows a list of expert consultation entries handed in at creation and fetches further pages from
 * the server as the user scrolls. newInstance stores the list in the fragment arguments, and
 * onCreate reads it back. When initData runs, it configures the RecyclerView and then, only if a
 * list was supplied, builds the adapter, the item click handler and the load-more listener. Each
 * load-more request goes through loadExperts, and showExperts appends the results, advances
 * pageIndex and tells the adapter whether more pages remain. Tapping an entry flags the host
 * activity for refresh and opens the entry's URL as a health article.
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
import com.valvalio.healthlady.adapter.ExpExpertInfoAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.ExpExpertInfo;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseFragment;
import com.valvalio.healthlady.util.ArticleNavigator;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.views.LoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.List;

/**
 * 专家咨询fragment
 */
public class ExpExpertInfoFragment extends BaseFragment {

    @BindView(R.id.rv_exp_expert_info)
    RecyclerView rvExpExpertInfo;

    /**
     * Next page to request. The supplied list counts as page 1, so initData raises this to at
     * least 2 before any load-more request is sent.
     */
    private int pageIndex = 1; // 当前页码数
    /**
     * Sent to the server as the page size. showExperts also uses it as the threshold: a page with
     * fewer items than this ends paging.
     */
    private final int pageSize = 10; // 每页条数
    private static final String ARG_LIST = "list";


    ExpExpertInfoAdapter expertAdapter;
    List<ExpExpertInfo.LsExpInfoBean> expertList;

    /**
     * The cast to Serializable runs at call time, so the list passed in must be a serializable
     * implementation or a ClassCastException is thrown.
     */
    public static ExpExpertInfoFragment newInstance(List<ExpExpertInfo.LsExpInfoBean> expertList) {
        ExpExpertInfoFragment fragment = new ExpExpertInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIST, (Serializable) expertList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This is an unchecked cast. expertList stays null when no list was stored, and
            // initData then skips all adapter setup.
            expertList = (List<ExpExpertInfo.LsExpInfoBean>) getArguments().getSerializable(ARG_LIST);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exp_expert_info;
    }

    @Override
    protected void initData() {

        rvExpExpertInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvExpExpertInfo.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(ContextCompat.getColor(getActivity(), R.color.gray_dddddd)).margin(38, 0).sizeResId(R.dimen.size_1px).build());

        // With no list, no adapter is attached, so the view stays empty and paging never starts.
        if (expertList != null) {
            expertAdapter = new ExpExpertInfoAdapter(expertList);
            rvExpExpertInfo.setAdapter(expertAdapter);
            // Math.max never moves the page back. From the initial 1 it becomes 2, while a value
            // already advanced by showExperts, such as 4, is kept.
            pageIndex = Math.max(pageIndex, 2);

            // The handler casts the host to OnlineInteractionActivity, so hosting this fragment in
            // any other activity fails on the first tap. The URL and name are read from the
            // adapter's current data at the tapped position.
            expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ((OnlineInteractionActivity) getActivity()).setNeedsRefresh(true);
                    ArticleNavigator.openHealthArticle(ExpExpertInfoFragment.this.getActivity(), expertAdapter.getData().get(position).getExpertUrl(), expertAdapter.getData().get(position).getExpertName());
                }
            });

            expertAdapter.setLoadMoreView(new LoadMoreView());
            expertAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadExperts();
                }
            }, rvExpExpertInfo);
        }
    }

    // 加载更多专家资讯
    private void loadExperts() {
        // Sends the logged-in user name together with the page number and size, all as strings.
        // The callbacks feed the outcome back into the adapter's load-more state.
        ApiClient.getInstance()
                .getExpertInfo(AppContext.getInstance2().getUserName(),
                        String.valueOf(pageIndex),
                        String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<ExpExpertInfo>() {
                    @Override
                    protected void onSuccess(ExpExpertInfo response) {
                        // getLsExpInfo may return null; showExperts counts null as zero items.
                        showExperts(false, response.getLsExpInfo());
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // pageIndex is left unchanged, so a retried load-more asks for the same
                        // page again.
                        expertAdapter.loadMoreFail();
                        ToastUtil.show(msg);
                    }
                });
    }

    // 展示加载的专家
    private void showExperts(boolean isRefresh, List experts) {
        // pageIndex advances on every successful response, even an empty one.
        pageIndex++;
        int num = experts == null ? 0 : experts.size();
        // loadExperts always passes false, so only the append branch is reached from here. The
        // true branch would replace all data.
        if (isRefresh) {
            expertAdapter.setNewData(experts);
        } else {
            if (num > 0) {
                expertAdapter.addData(experts);
            }
        }

        // Example with pageSize 10: a response of 7 items calls loadMoreEnd and no further
        // requests follow. Exactly 10 items calls loadMoreComplete, which allows one more request;
        // that request may return 0 items and then end paging.
        if (num < pageSize) {
            expertAdapter.loadMoreEnd(isRefresh);
        } else {
            expertAdapter.loadMoreComplete();
        }
    }
}
