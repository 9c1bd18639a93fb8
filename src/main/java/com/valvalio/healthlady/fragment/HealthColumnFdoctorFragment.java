/*
 * Shows a paged list of columns and loads the first page from the server as soon as initData runs.
 * initData configures the RecyclerView, creates the adapter through setList, then calls
 * loadFirstPage. loadFirstPage resets pageIndex to 1 and disables load-more while page 1 is
 * fetched; showPage then replaces the adapter data and sets the paging state. Later pages come
 * through loadMore, which appends. Tapping an item builds an article URL from the API base URL,
 * the item's path, the logged-in user id and the item's id, and opens it in HealthArticleActivity.
 */
package com.valvalio.healthlady.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.HealthArticleActivity;
import com.valvalio.healthlady.adapter.HealthColumnFdoctorListAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.HealthColumnFdoctor;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.base.BaseFragment;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.views.LoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 健康专栏名医专栏子fragment层
 */

public class HealthColumnFdoctorFragment extends BaseFragment {

    @BindView(R.id.rv_health_column_fdoctor_list)
    RecyclerView rvHealthColumnFdoctorList;

    /**
     * Page to request next. loadFirstPage sets it to 1, and each successful showPage call moves it
     * forward by one.
     */
    private int pageIndex = 1; // 当前页码数
    private final int pageSize = 10; // 每页条数

    HealthColumnFdoctorListAdapter columnAdapter;
    List<HealthColumnFdoctor> columnList;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    public HealthColumnFdoctorFragment() {
        // Required empty public constructor
    }

    public static HealthColumnFdoctorFragment newInstance(String param1, String param2) {
        HealthColumnFdoctorFragment fragment = new HealthColumnFdoctorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The two strings from newInstance are only copied into fields here.
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_column_fdoctor;
    }

    @Override
    protected void initData() {

        rvHealthColumnFdoctorList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHealthColumnFdoctorList.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(ContextCompat.getColor(getActivity(), R.color.gray_f9fafe)).sizeResId(R.dimen.size_20px).build());

        // On first setup this creates the adapter with columnList as its initial data, before the
        // first page arrives.
        setList(columnList);

        // Must follow setList, because loadFirstPage calls columnAdapter directly and would fail
        // if no adapter existed yet.
        loadFirstPage();
    }

    // 设置专栏数据
    public void setList(List<HealthColumnFdoctor> fdoctor) {
        // The first call builds the adapter, listeners and RecyclerView binding. Later calls only
        // replace the items, keeping the listeners and the current pageIndex.
        if (columnAdapter == null) {
            columnAdapter = new HealthColumnFdoctorListAdapter(getActivity(), fdoctor);
            columnAdapter.setLoadMoreView(new LoadMoreView());
            columnAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, rvHealthColumnFdoctorList);

            columnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Plain concatenation: the item's path must already end where query parameters
                    // can follow. For example, a path ending "detail?" for user 5 and item 9
                    // yields base + "detail?userId=5&fdoctorId=9". The host must be a BaseActivity
                    // for the cast below.
                    String url = ApiClient.getBaseUrl() + columnAdapter.getData().get(position).getUrl() +
                            "userId=" + AppContext.getInstance2().getLoginUserId() + "&fdoctorId=" + columnAdapter.getData().get(position).getFdoctorId();
                    ((BaseActivity) getActivity()).openActivity(HealthArticleActivity.class, new Intent().putExtra("url", url)
                            .putExtra("titleBarName", columnAdapter.getData().get(position).getFdoctorTitle())
                            .putExtra("isReturnToUrl", false)
                            .putExtra("isShowShare", true), false, 0);
                }
            });

            rvHealthColumnFdoctorList.setAdapter(columnAdapter);
        } else {
            columnAdapter.setNewData(fdoctor);
        }
    }

    // 第一页专栏
    private void loadFirstPage() {
        pageIndex = 1;
        // While page 1 is in flight, load-more is off, so a scroll cannot start a second request
        // for the same pageIndex. Both callbacks turn it back on.
        columnAdapter.setEnableLoadMore(false); // 禁用上拉加载更多
        ApiClient.getInstance()
                .getColumnFdoctors(String.valueOf(pageIndex),
                        String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<List<HealthColumnFdoctor>>() {
                    @Override
                    protected void onSuccess(List<HealthColumnFdoctor> fdoctor) {
                        // With isRefresh true, the response replaces all items rather than
                        // appending, and pageIndex moves from 1 to 2.
                        showPage(true, fdoctor);
                        columnAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // On failure the list keeps its earlier contents and pageIndex stays 1.
                        // Load-more is re-enabled, so scrolling requests page 1 again through
                        // loadMore, which appends it.
                        ToastUtil.show(msg);
                        columnAdapter.setEnableLoadMore(true);
                    }
                });
    }

    // 加载更多专栏
    private void loadMore() {
        ApiClient.getInstance()
                .getColumnFdoctors(String.valueOf(pageIndex),
                        String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<List<HealthColumnFdoctor>>() {
                    @Override
                    protected void onSuccess(List<HealthColumnFdoctor> fdoctor) {
                        showPage(false, fdoctor);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // pageIndex is unchanged, so the next load-more retries the same page.
                        columnAdapter.loadMoreFail();
                        ToastUtil.show(msg);
                    }
                });
    }

    // 展示加载的数据
    private void showPage(boolean isRefresh, List news) {
        // pageIndex increments on every successful response, including an empty one.
        pageIndex++;
        int num = news == null ? 0 : news.size();
        if (isRefresh) {
            columnAdapter.setNewData(news);
        } else {
            if (num > 0) {
                columnAdapter.addData(news);
            }
        }

        // isRefresh is passed to loadMoreEnd, so a short first page and a short later page end
        // paging with different argument values. Example: the first page returns 3 items, so
        // loadMoreEnd(true) runs; a later page returns 10 items, so loadMoreComplete runs.
        if (num < pageSize) {
            columnAdapter.loadMoreEnd(isRefresh);
        } else {
            columnAdapter.loadMoreComplete();
        }
    }
}
