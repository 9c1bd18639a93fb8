/*
 * Lists conference topics in a RecyclerView and opens the chosen one as a web page. initExtras
 * takes the HealthSalon list from the "healthSalonList" extra, and initData builds the adapter
 * over it with a divider. An item click builds a URL with the current user name and the salon id,
 * then starts HealthArticleActivity with it.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.HealthConferenceSpecialAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.HealthSalon;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class ConferenceSpecialActivityActivity extends BaseActivity{
    @BindView(R.id.rv_conference_special)
    RecyclerView rvConferenceSpecial;

    HealthConferenceSpecialAdapter adapter;
    List<HealthSalon> salonList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conference_special_activity;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);
        // The cast is unchecked. A missing extra leaves salonList null, and it is handed to the
        // adapter as is.
        salonList=(List<HealthSalon>)bundle.getSerializable("healthSalonList");
    }

    @Override
    protected void initData() {
        showTitle("会议专题");
        rvConferenceSpecial.setLayoutManager(new LinearLayoutManager(this));
        rvConferenceSpecial.setItemAnimator(new DefaultItemAnimator());
        adapter = new HealthConferenceSpecialAdapter(salonList);
        rvConferenceSpecial.setLayoutManager(new LinearLayoutManager(this));
        // Adds gray dividers of the divider dimension, inset by 38 on the left and right.
        rvConferenceSpecial.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(ContextCompat.getColor(this, R.color.gray_e0e0e0))
                        .sizeResId(R.dimen.divider)
                        .margin(38, 38)
                        .build());
        rvConferenceSpecial.setAdapter(adapter);
        //需要传入的参数：用户id、专题id
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Does nothing while the adapter holds no items; otherwise position indexes the
                // adapter data directly.
                if (ConferenceSpecialActivityActivity.this.adapter!=null&&ConferenceSpecialActivityActivity.this.adapter.getData()!=null&&ConferenceSpecialActivityActivity.this.adapter.getData().size()>0){
                    // Nothing is inserted between the salon URL and "userId=", so any "?" or "&"
                    // must already end getSalonUrl. For example, base "B", salon URL "s?", user
                    // "u" and id 7 give "Bs?userId=u&salonId=7".
                    String url= ApiClient.getBaseUrl()+((HealthSalon)ConferenceSpecialActivityActivity.this.adapter.getData().get(position)).getSalonUrl()+"userId="+ AppContext.getInstance2().getUserName()+"&salonId="+((HealthSalon)ConferenceSpecialActivityActivity.this.adapter.getData().get(position)).getSalonId();
                    // The item title becomes the title bar text. isReturnToUrl false and
                    // isShowShare true are passed as extras for HealthArticleActivity to read.
                    openActivity(HealthArticleActivity.class,
                            new Intent().putExtra("url", url).putExtra("titleBarName",((HealthSalon)ConferenceSpecialActivityActivity.this.adapter.getData().get(position)).getSalonTitle()).putExtra("isReturnToUrl",false).putExtra("isShowShare",true),
                            false, 0);
                }
            }
        });
        adapter.notifyDataSetChanged();
    }
}
