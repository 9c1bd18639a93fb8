/*
 * Shows another user's health diaries in a recycler list and, on a tap, fetches that diary's
 * details and opens the detail screen. The diary list and user name arrive as extras in
 * initExtras, initData puts the name in the title, and onInitFinished builds the adapter over
 * diaryList and wires the click handler. This relies on initExtras having run before
 * onInitFinished, because the adapter is built from whatever diaryList holds at that moment.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.HealthDiaryOtherAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.DiaryDetailLatestQuery;
import com.valvalio.healthlady.api.response.bean.DiaryOtherBaseInfoQuery;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HealthDiaryLogListActivity extends BaseActivity {

    @BindView(R.id.rv_other_health_diary)
    RecyclerView rv;
    HealthDiaryOtherAdapter adapter;
    List<DiaryOtherBaseInfoQuery> diaryList = new ArrayList<>();
    String userName = "";

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);
        // Replaces the empty default list with the extra; if the extra is absent diaryList becomes
        // null, which the click handler checks before use.
        diaryList = (List<DiaryOtherBaseInfoQuery>) bundle.getSerializable("diaryOtherBaseInfoQueryList");
        userName = bundle.getString("userName");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_diary_log_list;
    }

    @Override
    protected void initData() {
        showTitle(userName + "的健康日记");
    }

    @Override
    protected void onInitFinished() {
        super.onInitFinished();
        adapter = new HealthDiaryOtherAdapter(this, diaryList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The guard keeps a tap from indexing into a null or empty list.
                if(diaryList != null && diaryList.size() > 0){
                    // When the list is the current user's own (userName is the literal "我"), the
                    // logged-in user name is sent; for anyone else an empty string is sent, and
                    // the diary is always picked by the tapped item's oid.
                    ApiClient.getInstance().getDiaryDetails("我".equals(userName) ? AppContext.getInstance2().getUserName() : "", "",
                            diaryList.get(position).getOid())
                            .subscribe(new ProgressSubscriber<List<DiaryDetailLatestQuery>>(true) {
                                @Override
                                protected void onSuccess(List<DiaryDetailLatestQuery> list) {
                                    // Passes the fetched details as a Serializable extra and a
                                    // display name, which stays "我" for the current user and is
                                    // otherwise the tapped diary's owner; position is final so the
                                    // callback reads the row that was tapped.
                                    openActivity(HealthDiaryLogDeatilActivity.class,
                                            new Intent().putExtra("diaryDetailLatestQueries", (Serializable) list)
                                            .putExtra("userName", "我".equals(userName) ? userName : diaryList.get(position).getDiaryUser()),
                                            false, 0);
                                }

                                @Override
                                protected void onFailure(String msg) {
                                    ToastUtil.show(msg);
                                }
                            });
                }
            }
        });
    }
}
