/*
 * Lists featured recommendations page by page, with pull-to-refresh and load-more. The first page
 * arrives through the launching extras and is shown without a request; later pages come from
 * getColumnFdoctors. Refresh and load-more share pageIndex. Each success advances it, a failed
 * refresh restores it, and a failed load-more leaves it unchanged so the same page is requested
 * again.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.HealthColumnFdoctorListAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.HealthColumnFdoctor;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.views.LoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class FeaturedRecommendActivity extends BaseActivity {

    @BindView(R.id.rv_health_column_fdoctor_list)
    RecyclerView rvHealthColumnFdoctorList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The first page, taken from the extras; it stays null if no bundle was given.
     */
    List<HealthColumnFdoctor> fdoctorList;
    HealthColumnFdoctorListAdapter adapter;

    /**
     * Number of the next page to request, counting from 1.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_featured_recommend;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        if(bundle != null) {
            fdoctorList = (List<HealthColumnFdoctor>) bundle.getSerializable("healthColumnFdoctorList");
        }
    }

    @Override
    public void initData() {
        showTitle(getResources().getString(R.string.featured_recommend));

        // The layout starts out not refreshing, since the first page is already in hand.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_2d89f0);
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        rvHealthColumnFdoctorList.setLayoutManager(new LinearLayoutManager(this));
        rvHealthColumnFdoctorList.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .color(ContextCompat.getColor(this, R.color.gray_f9fafe))
                .sizeResId(R.dimen.size_20px)
                .build());

        showData(fdoctorList);
    }

    public void showData(final List<HealthColumnFdoctor> apiHealthLiveTypeList) {
        // Only the first call builds the adapter and raises pageIndex from 1 to 2, treating the
        // passed-in list as page 1. Later calls only swap in the new list.
        if (adapter == null) {
            pageIndex++;
            adapter = new HealthColumnFdoctorListAdapter(this, apiHealthLiveTypeList);
            adapter.setLoadMoreView(new LoadMoreView());
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMoreData();
                }
            }, rvHealthColumnFdoctorList);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Built by concatenation: base URL, the item's url, then the userId and
                    // fdoctorId parameters. No '?' or '&' is added before userId, so any separator
                    // has to come from the item's url.
                    String url = ApiClient.getBaseUrl() + FeaturedRecommendActivity.this.adapter.getData().get(position).getUrl()
                            + "userId=" + AppContext.getInstance2().getUserName()
                            + "&fdoctorId=" + FeaturedRecommendActivity.this.adapter.getData().get(position).getFdoctorId();
                    openActivity(HealthArticleActivity.class, new Intent()
                            .putExtra("url", url)
                            .putExtra("titleBarName", FeaturedRecommendActivity.this.adapter.getData().get(position).getFdoctorTitle())
                            .putExtra("isReturnToUrl", false)
                            .putExtra("isShowShare", true), false, 0);

                }
            });

            rvHealthColumnFdoctorList.setAdapter(adapter);
        } else {
            adapter.setNewData(apiHealthLiveTypeList);
        }

    }

    private void refreshData() {
        // Kept so a failed refresh puts pageIndex back; for example, 4 stays 4 rather than
        // dropping to 1.
        final int previousPageIndex = pageIndex;
        pageIndex = 1;
        // Load-more is switched off while the refresh runs, so a load-more request cannot run
        // alongside it.
        adapter.setEnableLoadMore(false);
        ApiClient.getInstance().getColumnFdoctors(String.valueOf(pageIndex), String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<List<HealthColumnFdoctor>>() {
                    @Override
                    protected void onSuccess(List<HealthColumnFdoctor> data) {
                        onDataLoaded(true, data);
                        adapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.show(msg);
                        pageIndex = previousPageIndex;
                        adapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Requests the page in pageIndex. The index moves only in onDataLoaded, so after a failure the
     * next load-more asks for the same page again.
     */
    private void loadMoreData() {
        ApiClient.getInstance().getColumnFdoctors(String.valueOf(pageIndex), String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<List<HealthColumnFdoctor>>() {
                    @Override
                    protected void onSuccess(List<HealthColumnFdoctor> data) {
                        onDataLoaded(false, data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        adapter.loadMoreFail();
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * Advances pageIndex on every success, including an empty or null page, then replaces or
     * appends the rows. Example: a refresh with 10 rows sets pageIndex to 2 and completes
     * normally. A later load-more of 4 rows appends them, raises pageIndex again, and ends loading
     * with the end view shown.
     */
    private void onDataLoaded(boolean isRefresh, List data) {
        pageIndex++;
        // Null data counts as zero rows, which ends loading.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

}
