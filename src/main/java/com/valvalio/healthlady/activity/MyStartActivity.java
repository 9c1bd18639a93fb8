/*
 * Shows the user's saved items from a ListStart object passed in the launching intent, with no
 * network request. initState reads that object, and initData builds the list from its
 * getListFactory() entries. Tapping a row opens ArticleActivity for a result with request code 1.
 * When that activity returns RESULT_OK with a new listStart extra, onActivityResult swaps it in,
 * so both the adapter and the click handler read the refreshed entries.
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
import com.valvalio.healthlady.adapter.MyStartAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.ListStart;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class MyStartActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    MyStartAdapter adapter;
    /**
     * Single source for the adapter data and for row lookups on click; it is replaced in
     * onActivityResult.
     */
    ListStart listStart;

    @Override
    protected void initState(Bundle savedInstanceState) {
        // Both the intent and its extras are null-checked before the ListStart is read.
        if (getIntent() != null && getIntent().getExtras() != null) {
            listStart = (ListStart) getIntent().getExtras().getSerializable("listStart");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_start;
    }

    @Override
    protected void initData() {
        showTitle("我的收藏");

        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.white))
                .sizeResId(R.dimen.size_3px)
                .build());
        adapter = new MyStartAdapter(listStart.getListFactory());
        rv.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The no_data layout is shown when the list has no entries.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.no_data, null));

        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries are looked up in listStart at click time, so positions match the list
                // currently shown, including after a refresh.
                String id = listStart.getListFactory().get(position).getId();
                String titleName = listStart.getListFactory().get(position).getTitle();
                // ApiClient.fdoctorUrl builds the article URL from the item id and the login user
                // id.
                String url = ApiClient.fdoctorUrl(id, AppContext.getInstance2().getLoginUserId());
                Intent intent = new Intent(MyStartActivity.this, ArticleActivity.class)
                        .putExtra("url", url)
                        .putExtra("backIsUpdateStartList", true)
                        .putExtra("titleName", titleName)
                        .putExtra("isShowShare", true);
                // Request code 1 ties this launch to the case 1 branch of onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //RESULT_OK = -1 ; RESULT_CANCELED = 0;
            case 1:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    // Only a non-null listStart extra replaces the data; otherwise the current
                    // list stays.
                    if (extras.getSerializable("listStart") != null) {
                        listStart = (ListStart) extras.getSerializable("listStart");
                        adapter.setNewData(listStart.getListFactory());
                    }
                }
                break;
            default:
                break;
        }
    }
}
