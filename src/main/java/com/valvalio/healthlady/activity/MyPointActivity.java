/*
 * Shows the user's points. The total, the description and the progress bar come from the
 * IntegralInfo singleton, and the history list comes from the serialized extra
 * femaleGetHistorIntegrallInfoList. initData fills the header through bindIntegralInfo, then sets
 * up the list with gray dividers, a no-data empty view and a divider footer. The shop row and the
 * rule row each open HealthArticleActivity on a page under ApiClient's base URL, with sharing, the
 * more menu and return-to-URL turned off.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.MyPointAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.FemaleGetHistorIntegrallInfo;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.manager.IntegralInfo;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 我的积分
 */
public class MyPointActivity extends BaseActivity {

	@BindView(R.id.tv_my_total_point)
	TextView tvMyTotalPoint;
	@BindView(R.id.rv_point)
	RecyclerView rvPoint;
    @BindView(R.id.tv_integral_desc)
    TextView tvIntegralDesc;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.pb_integral)
    ProgressBar pbIntegral;

	MyPointAdapter adapter;
	/**
	 * Null when the extras are absent or lack the key, and it is then handed to the adapter as is.
	 */
	List<FemaleGetHistorIntegrallInfo> historyList;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_point;
	}

	@Override
	protected void initExtras(Bundle extras) {
		if (extras != null) {
            historyList =(List<FemaleGetHistorIntegrallInfo>) extras.getSerializable("femaleGetHistorIntegrallInfoList");
		}
	}

	@Override
	protected void initData() {
		showTitle(getResources().getString(R.string.my_point));
        bindIntegralInfo();

        rvPoint.setHasFixedSize(true);
		rvPoint.setLayoutManager(new LinearLayoutManager(this));
		rvPoint.setItemAnimator(new DefaultItemAnimator());
        rvPoint.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.gray_e0e0e0))
                .sizeResId(R.dimen.divider)
                .build());

        adapter = new MyPointAdapter(historyList);
        // Shown by the adapter in place of rows when the history has no items.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.no_data, null));
        // Added as a footer, so the bottom divider sits after the last history row.
        adapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.divider, null));
		rvPoint.setAdapter(adapter);
	}

    /**
     * 绑定积分信息
     */
    private void bindIntegralInfo() {
        // Each value is read from the IntegralInfo singleton at this moment, and nothing in this
        // class refreshes the header later.
        tvMyTotalPoint.setText(IntegralInfo.getInstance().getTotalScore());
        tvIntegralDesc.setText(IntegralInfo.getInstance().getIntegralDesc());
        tvIntegral.setText(IntegralInfo.getInstance().getIntegralProgressDesc());
        pbIntegral.setProgress(IntegralInfo.getInstance().getProgress());
    }

    @OnClick({R.id.rl_shop, R.id.ll_point_rule})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_shop:
                // The shop URL carries fixed query parameters and ends with the current user's
                // name from AppContext as userId.
                openActivity(HealthArticleActivity.class, new Intent()
                        .putExtra("url", ApiClient.getBaseUrl()+"/soho-expert/app/book/go2BookLs.do?salonId=4&pageSize=12&bookShare=Y&ptitle=%e8%b5%a0%e4%b9%a6%e6%b4%bb%e5%8a%a8&pdesc=%e5%81%a5%e5%ba%b7%e4%b8%bd%e4%ba%ba%e5%85%8d%e8%b4%b9%e8%b5%a0%e4%b9%a6%e6%b4%bb%e5%8a%a8%e5%bc%80%e5%a7%8b%e5%95%a6&userId="+AppContext.getInstance2().getUserName())
                        .putExtra("titleBarName", "积分商城")
                        .putExtra("isReturnToUrl", false)
                        .putExtra("isShowMore", false)
                        .putExtra("isShowShare", false), false, 0);
                break;
            case R.id.ll_point_rule:
                // Unlike the shop page, the rules URL adds no user id; both calls pass the same
                // flags and differ only in URL and title.
                openActivity(HealthArticleActivity.class,
                    new Intent()
                        .putExtra("url", ApiClient.getBaseUrl()+"/soho-expert/app/go2IntegralRules.do")
                        .putExtra("titleBarName", "积分规则")
                        .putExtra("isReturnToUrl", false)
                        .putExtra("isShowMore", false)
                        .putExtra("isShowShare", false), false, 0);
                break;
        }
    }
}
