/*
 * Lists a topic's doctor entries from the ListDoctorFactory in the launching bundle, showing
 * PAGE_SIZE entries first and, when there are more, appending the rest as the adapter asks for
 * more. allItems, totalCount, loadedCount and currentPage form the paging state: initData sets
 * them, the load-more callback reads and advances them, and onActivityResult resets them when the
 * article screen returns a new ListDoctorFactory. Tapping an entry opens ArticleActivity with a
 * URL built from the entry id and the logged-in user id, under request code 1.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.HealthSquareSubjectListAdapter;
import com.valvalio.healthlady.adapter.HealthSubjectListAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.ListDoctorFactory;
import com.valvalio.healthlady.api.response.bean.ListFactoryBean;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.IOException;
import java.util.List;

public class HealthSubjectListActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    HealthSquareSubjectListAdapter squareAdapter;
    HealthSubjectListAdapter adapter;
    /**
     * Must be supplied: initData reads its list with no null check, so a launch without the
     * listDoctorFactory extra throws NullPointerException.
     */
    ListDoctorFactory doctorFactory;
    List<ListFactoryBean> pageItems;
    /**
     * Refers to doctorFactory's own list, not a copy; the load-more slices are taken from it.
     */
    List<ListFactoryBean> allItems;
    String specialId;
    String specialName;
    static final int PAGE_SIZE = 6;
    int loadedCount = 0;//已加载数目
    int totalCount = 0;//总数目
    int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_subject_list;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        if (bundle != null) {
            doctorFactory = (ListDoctorFactory) bundle.getSerializable("listDoctorFactory");
            specialId = bundle.getString("specialId");
            specialName = bundle.getString("specialName");
        }
    }

    @Override
    protected void initData() {
        showTitle(specialName);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.white))
                .sizeResId(R.dimen.size_3px).build());
        allItems = doctorFactory.getListFactory();
        totalCount = allItems.size();
        // With 10 entries this branch shows entries 0 to 5 and sets loadedCount to 6; with 4
        // entries the else branch shows all 4 and loadedCount is 4.
        if (doctorFactory.getListFactory().size() > PAGE_SIZE) {
            try {
                // The first page is cut from the list DateUtil.deepCopyList returns. On either
                // exception pageItems stays null, but loadedCount is still set to PAGE_SIZE.
                pageItems = DateUtil.deepCopyList(allItems).subList(0, PAGE_SIZE);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            loadedCount = PAGE_SIZE;
            squareAdapter = new HealthSquareSubjectListAdapter(pageItems);
        } else {
            loadedCount = allItems.size();
            squareAdapter = new HealthSquareSubjectListAdapter(allItems);
        }
        squareAdapter.openLoadAnimation(1);
        // Shown by the adapter while it holds no entries.
        squareAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.no_data, null));
        rv.setAdapter(squareAdapter);
        BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The paging step runs 100 ms later through the RecyclerView's main-thread queue
                // rather than inside the callback.
                rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        squareAdapter.loadMoreComplete();
                        // loadMoreEnd tells the adapter nothing is left, so it stops asking for
                        // more.
                        if (loadedCount >= totalCount) {
                            squareAdapter.loadMoreEnd();
                        } else {
                            List<ListFactoryBean> nextPageItems;
                            // Trace: 10 entries, 6 loaded and currentPage 1 give 6 > 10 false, so
                            // entries 6 to 9 are appended and loadedCount becomes 10, which ends
                            // paging on the next request.
                            if (currentPage * PAGE_SIZE > totalCount) {
                                nextPageItems = allItems.subList(loadedCount, loadedCount + currentPage * PAGE_SIZE);
                            } else {
                                nextPageItems = allItems.subList(loadedCount, totalCount);
                            }
                            squareAdapter.addData(nextPageItems);
                            // Taken from the adapter's size after the append rather than counted
                            // separately.
                            loadedCount = squareAdapter.getData().size();
                            squareAdapter.loadMoreComplete();
                            currentPage++;
                        }
                    }
                }, 100);
            }
        };
        // A list of PAGE_SIZE or fewer entries never gets a load-more listener.
        if (totalCount > PAGE_SIZE) {
            squareAdapter.setOnLoadMoreListener(requestLoadMoreListener);
        }
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes doctorFactory's list directly, in the order it was received.
                String subjectId = doctorFactory.getListFactory().get(position).getId();
                String titleName = doctorFactory.getListFactory().get(position).getTitle();
                String url = ApiClient.fdoctorUrl(subjectId, AppContext.getInstance2().getLoginUserId());
                Intent intent = new Intent(HealthSubjectListActivity.this, ArticleActivity.class);
                // Request code 1 is the only one onActivityResult handles.
                startActivityForResult(intent.putExtra("url", url).putExtra("specialId", specialId)
                                .putExtra("backIsUpdateSubjectList", true)
                                .putExtra("titleName", titleName)
                                .putExtra("isShowShare", true)
                        , 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK return must carry extras, since the bundle is used with no null
                    // check.
                    Bundle bundle = data.getExtras();
                    if (bundle.getSerializable("listDoctorFactory") != null) {
                        doctorFactory = (ListDoctorFactory) bundle.getSerializable("listDoctorFactory");
                        // The whole new list goes into the adapter at once, so loadedCount becomes
                        // its full size and equals totalCount; the next load-more request then
                        // ends paging.
                        squareAdapter.setNewData(doctorFactory.getListFactory());
                        allItems = doctorFactory.getListFactory();
                        totalCount = allItems.size();
                        loadedCount = squareAdapter.getData().size();
                    }
                }
                break;
        }
    }
}
