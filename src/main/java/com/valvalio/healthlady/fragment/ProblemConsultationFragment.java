/*
 * Shows a paged list of question entries for the logged-in user, filtered by a status string
 * passed in through the fragment arguments. initData prepares the RecyclerView and an adapter over
 * an empty list. The first network load waits until the fragment first becomes visible, and the
 * adapter's load-more callback requests later pages. Both loads go through handleResult, which
 * advances the shared page counter and tells the adapter whether more pages may follow. Tapping an
 * item opens a detail screen built from that item's URL.
 */
package com.valvalio.healthlady.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.HealthArticleActivity;
import com.valvalio.healthlady.adapter.ProblemConsultationAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.ExpQuestionInfo;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.base.BaseFragment;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.views.LoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题解答
 */
public class ProblemConsultationFragment extends BaseFragment {
    private static final String ARG_QA_STATUS = "qaStatus";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Defaults to "0", but onCreate overwrites it with whatever the arguments hold, which is null
     * when newInstance was given null.
     */
    private String qaStatus = "0";
    private String param2;
    private ProblemConsultationAdapter adapter;
    /**
     * Set only after the first page succeeds, so a failed first load is tried again the next time
     * the fragment becomes visible.
     */
    private Boolean loaded = false;
    /**
     * Next page number to request, starting at 1; only handleResult advances it.
     */
    private int page = 1;
    /**
     * Used both as the request size and as the end test: a reply shorter than this means no more
     * pages.
     */
    private final int pageSize = 10;
    /**
     * The item click handler indexes this list by adapter position, so it must hold the adapter's
     * items in the same order.
     */
    private List<ExpQuestionInfo> questions = new ArrayList<>();

    public ProblemConsultationFragment() {
        // Required empty public constructor
    }

    public static ProblemConsultationFragment newInstance(String param1, String param2) {
        ProblemConsultationFragment fragment = new ProblemConsultationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_QA_STATUS, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            qaStatus = getArguments().getString(ARG_QA_STATUS);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_problem_consultation;
    }

    @Override
    protected void initData() {
        rvProblemConsultation.setHasFixedSize(true);
        rvProblemConsultation.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProblemConsultation.setItemAnimator(new DefaultItemAnimator());
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.gray_f4f5fa))
                .sizeResId(R.dimen.size_20px)
                .build();
        rvProblemConsultation.addItemDecoration(divider);
        setupAdapter();
    }

    private void loadFirstPage() {
        ApiClient.getInstance().getQuestionInfos(AppContext.getInstance2().getLoginUserId()
                , "", "", qaStatus, String.valueOf(page), String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<List<ExpQuestionInfo>>(true) {
                    @Override
                    protected void onSuccess(List<ExpQuestionInfo> data) {
                        loaded = true;
                        questions = data;
                        handleResult(true, questions);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.show(msg);
                    }
                });
    }

    private void setupAdapter() {
        if (questions != null) {
            // Built over the still-empty list; real data arrives later through setNewData.
            adapter = new ProblemConsultationAdapter(questions);
            rvProblemConsultation.setAdapter(adapter);
            // 添加事件
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                // The item URL is the API base URL, then the item's qaUrl, then the login user id,
                // joined with no separator.
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ((BaseActivity) getActivity()).openActivity(HealthArticleActivity.class, new Intent()
                                    .putExtra("url", ApiClient.getBaseUrl() + questions.get(position).getQaUrl() + AppContext.getInstance2().getLoginUserId())
                                    .putExtra("titleBarName", "问题详情"),
                            false, 0);
                }
            });

            // 初始化加载更多事件
            adapter.setLoadMoreView(new LoadMoreView());
            // 设置加载更多事件
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadNextPage();
                }
            }, rvProblemConsultation);
        }
    }

    /**
     * Requests the current page. On failure the page counter is left unchanged, so the adapter's
     * retry asks for the same page again.
     */
    private void loadNextPage() {
        ApiClient.getInstance().getQuestionInfos(AppContext.getInstance2().getLoginUserId()
                , "", "", qaStatus, String.valueOf(page), String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<List<ExpQuestionInfo>>() {
                    @Override
                    protected void onSuccess(List<ExpQuestionInfo> data) {
                        handleResult(false, data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        adapter.loadMoreFail();
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * Example: the first page returns 10 items, so page goes from 1 to 2 and load-more stays
     * enabled. The next page returns 4 items, which are appended, page becomes 3 and loading ends.
     * A null list counts as zero items.
     */
    private void handleResult(boolean isRefresh, List data) {
        page++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < pageSize) {
            // Passing isRefresh hides the load-more footer when even the first page was short, and
            // shows the end-of-list footer after later pages.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility drives the first load rather than initData, so data is fetched only for a
        // page the user actually opens.
        if (isVisibleToUser && !loaded) {
           loadFirstPage();
        }
    }
    
    /**
     * Assigned by ProblemConsultationFragment_ViewBinding from the same package, so it must not be
     * private.
     */
    @BindView(R.id.rv_problem_consultation)
    RecyclerView rvProblemConsultation;

}
