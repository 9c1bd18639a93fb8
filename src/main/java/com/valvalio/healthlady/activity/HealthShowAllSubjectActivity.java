/*
 * Shows the topic list handed over in the launching bundle as a three-column grid, and turns a tap
 * on a cell into a doctor-list request for that topic through ApiClient. When a non-null result
 * arrives, it opens HealthSubjectListActivity with the result and the topic's id and name. A
 * failure shows its message as a toast. initData expects initExtras to have filled specialList
 * already, since the adapter is built from it.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.HealthSubjectAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.ListDoctorFactory;
import com.valvalio.healthlady.api.response.bean.ListSpecial;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 健康专题
 */
public class HealthShowAllSubjectActivity extends BaseActivity {
    @BindView(R.id.rv_health_subject)
    RecyclerView rvHealthSubject;
    HealthSubjectAdapter adapter;
    /**
     * Stays null when the activity starts without a bundle, and the adapter is then built with
     * null.
     */
    List<ListSpecial.ListSpecialBean> specialList;

    @Override
    protected void initExtras(Bundle bundle) {
        if (bundle != null) {
            // Unchecked cast: the listSpecial extra must hold ListSpecialBean elements, or reading
            // them later throws ClassCastException.
            specialList = (List<ListSpecial.ListSpecialBean>) bundle.getSerializable("listSpecial");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_show_all_subject;
    }

    @Override
    protected void initData() {
        showTitle("健康专题");
        rvHealthSubject.setLayoutManager(new GridLayoutManager(this, 3));
        // A second call reuses the attached adapter and only swaps its data.
        if (adapter == null) {
            adapter = new HealthSubjectAdapter(specialList);
            rvHealthSubject.setAdapter(adapter);
        } else {
            adapter.setNewData(specialList);
        }
        rvHealthSubject.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field is reached through the outer this because the callback's own adapter
                // parameter shadows it; page 1 with a page size of 100 is requested.
                ApiClient.getInstance().getDoctorList(HealthShowAllSubjectActivity.this.adapter.getData().get(position).getId(), 1, 100)
                        .subscribe(new ProgressSubscriber<ListDoctorFactory>(HealthShowAllSubjectActivity.this, true) {
                            @Override
                            protected void onSuccess(ListDoctorFactory listDoctorFactory) {
                                // A null result opens nothing and shows no toast.
                                if (listDoctorFactory != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("listDoctorFactory", listDoctorFactory);
                                    // These keys match what HealthSubjectListActivity.initExtras
                                    // reads.
                                    bundle.putString("specialId", HealthShowAllSubjectActivity.this.adapter.getData().get(position).getId());
                                    bundle.putString("specialName", HealthShowAllSubjectActivity.this.adapter.getData().get(position).getSpecialName());
                                    openActivity(HealthSubjectListActivity.class, new Intent().putExtras(bundle), false, 0);
                                }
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
