/*
 * Shows every question type from a cached dictionary as a four-column grid. Tapping a type queries
 * experts for that type and opens the doctor selection screen with the result. initData reads the
 * dictionary and hands the list to setupRecyclerView, which sets up the layout, the adapter and a
 * touch-based click listener.
 */
package com.valvalio.healthlady.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.DiseaseTypeAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.ExpExpertInfo;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;
import java.util.List;

/**
 * 查看所有的问题类型界面
 */

public class DiseaseTypeActivity extends BaseActivity {

    @BindView(R.id.rv_disease_type)
    RecyclerView rvDiseaseType;

    DiseaseTypeAdapter diseaseTypeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disease_type;
    }

    @Override
    protected void initData() {
        showTitle("所有问题类型");

        // The dictionary's child entries become the adapter's rows, and each entry's dic value is
        // later sent as the expert filter.
        List<Dic.ChisBean> diseaseTypeList = DicCache.getInstance().getDic("com.soho.exp.dictinary.expType.dic").getChis();

        diseaseTypeAdapter = new DiseaseTypeAdapter(diseaseTypeList);

        setupRecyclerView(this, diseaseTypeList, rvDiseaseType, diseaseTypeAdapter);
    }

    public void setupRecyclerView(Context context, List<Dic.ChisBean> datas, RecyclerView mRecyclerView, DiseaseTypeAdapter mAdapter) {
        // Four columns, so 10 types fill two full rows and two cells of a third.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // Clicks are detected by a touch listener on the RecyclerView, so the tapped row is
        // resolved from the adapter's current data at tap time.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final List<Dic.ChisBean> datas = adapter.getData();

                // The tapped type's dic value goes in as the third filter argument, with "1" and
                // "4" as the last two strings; the other filters are sent empty.
                ApiClient.getInstance().queryExperts(AppContext.getInstance2().getUserName(),
                        "", datas.get(position).getDicValue(), "", "", "", "", "1", String.valueOf(4))
                        .subscribe(new ProgressSubscriber<ExpExpertInfo>(true) {
                            @Override
                            protected void onSuccess(ExpExpertInfo data) {
                                // The expert list is cast to Serializable for the extra, which
                                // throws ClassCastException if the returned list type does not
                                // implement it. The same dic value is passed on as qaType, and
                                // comDis is left empty.
                                Intent intent = new Intent()
                                        .putExtra("expInfoList", (Serializable) data.getLsExpInfo())
                                        .putExtra("qaType", datas.get(position).getDicValue())
                                        .putExtra("comDis", "");

                                openActivity(SelectDoctorActivity.class, intent, true, 0);
                            }

                            @Override
                            protected void onFailure(String msg) {
                                ToastUtil.show(msg);
                            }
                        });
            }
        });
    }
}
