/*
 * Shows one user's health diaries in a list. The caller passes the diaries and the user's name as
 * extras, and initData sets a title built from that name and fills the ListView through an
 * adapter.
 */
package com.valvalio.healthlady.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.HealthDiaryLogListDeatilAdapter;
import com.valvalio.healthlady.api.response.bean.DiaryDetailLatestQuery;
import com.valvalio.healthlady.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:  用户健康日记列表
 */

public class HealthDiaryLogDeatilActivity extends BaseActivity {
    HealthDiaryLogListDeatilAdapter adapter;

    @BindView(R.id.list)
    ListView mList;
    List<DiaryDetailLatestQuery> diaryDetails=new ArrayList<>();
    String userName="";

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);
        // A missing extra replaces the empty list set above with null, and that null is passed on
        // to the adapter.
        diaryDetails= (List<DiaryDetailLatestQuery>) bundle.getSerializable("diaryDetailLatestQueries");
        userName=bundle.getString("userName");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_diary_log_deatil;
    }

    @Override
    protected void initData() {
        // The title is the user name followed by fixed text; a missing name appears as null in the
        // concatenated string.
        showTitle(userName+"\u7684\u5065\u5eb7\u65e5\u8bb0");
        adapter = new HealthDiaryLogListDeatilAdapter(this,diaryDetails);
        mList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }
}
