/*
 * Lists health-risk items for the user through HealthEvaluatingUtils.setupRecyclerView. If the
 * extras carried a list, it is shown directly. Otherwise the user's review statuses are loaded
 * first, the list is built from the cached evaluation dictionary, and the statuses are applied to
 * it. Items tagged otherone are removed on both paths. The bus handler later updates statuses on
 * the same list and adapter, so it depends on one of these paths having built them.
 */
package com.valvalio.healthlady.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.HealthEvaluatingAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.FemaleGetReviewUserHisStatus;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.model.HealthEvaluation;
import com.valvalio.healthlady.util.HealthEvaluatingUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionHealthRisksActivity extends BaseActivity {
    @BindView(R.id.rv_health_evaluating)
    RecyclerView rvHealthEvaluating;
    List<HealthEvaluation> healthEvaluatingList;
    HealthEvaluatingAdapter healthEvaluatingAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_health_risks;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        if (bundle != null) {
            // Unchecked cast: the extra must hold a List of HealthEvaluation. Without extras the
            // list stays null, which onInitFinished treats as the signal to load it.
            healthEvaluatingList = (List<HealthEvaluation>) bundle.getSerializable("healthEvaluatingList");
        }
    }

    @Override
    public void initData() {
        showTitle("您目前最关注什么健康风险");
    }

    @Override
    protected void onInitFinished() {
        if(healthEvaluatingList != null){
            removeOtherItems(healthEvaluatingList);
            healthEvaluatingAdapter = new HealthEvaluatingAdapter(this, healthEvaluatingList);
            HealthEvaluatingUtils.setupRecyclerView(this, healthEvaluatingList, rvHealthEvaluating, healthEvaluatingAdapter, false, 3);
        }else{
            ApiClient.getInstance().loadReviewUserStatus(new ProgressSubscriber<Map<String,FemaleGetReviewUserHisStatus>>(this) {
                @Override
                protected void onSuccess(Map<String,FemaleGetReviewUserHisStatus> map) {
                    // The items come from the dictionary's children, not from the response. The
                    // response map only supplies statuses once the list and adapter exist.
                    healthEvaluatingList = HealthEvaluatingUtils.buildItemsFromDic(AttentionHealthRisksActivity.this, DicCache.getInstance().getDic("com.soho.base.dictinary.evaluation.dic").getChis(), 100);
                    removeOtherItems(healthEvaluatingList);
                    healthEvaluatingAdapter = new HealthEvaluatingAdapter(AttentionHealthRisksActivity.this, healthEvaluatingList);
                    HealthEvaluatingUtils.setupRecyclerView(AttentionHealthRisksActivity.this, healthEvaluatingList, rvHealthEvaluating, healthEvaluatingAdapter, false, 3);
                    // The cast to the raw HashMap matches the bus handler's parameter, so the same
                    // method applies the statuses here.
                    updateHealthEvaluatingInfo((HashMap)map);
                }

                @Override
                protected void onFailure(String s) {
                    // Failures are logged and shown, and no list is built.
                    Log.v("",s);
                    showToast(s);
                }
            });
        }
    }

    /**
     * Removes every item tagged otherone in place. After a removal, i steps back so the item
     * shifted into that index is checked too: for tags a, otherone, otherone, b, both middle items
     * go and a, b remain.
     */
    private void removeOtherItems(List<HealthEvaluation> healthEvaluatingList){
        for(int i = 0; i < healthEvaluatingList.size(); i++){
            if("otherone".equals(healthEvaluatingList.get(i).getTag())){
                healthEvaluatingList.remove(i);
                i--;
            }
        }
    }

    /**
     * Runs on the main thread for bus posts with this tag and is also called directly after
     * loading. It needs healthEvaluatingList and healthEvaluatingAdapter to be set.
     */
    @Subscribe(
            tags = {@Tag("UPDATE_HEALTH_EVALUATING_INFO")},
            thread = EventThread.MAIN_THREAD
    )
    public void updateHealthEvaluatingInfo(HashMap<String,FemaleGetReviewUserHisStatus> map) {
        // Copies the status and the whole status object onto each item whose tag has a non-null
        // entry in the map; items whose tags are absent keep their status.
        Boolean flag = false;
        for(int i = 0; i < healthEvaluatingList.size(); i++){
            if(map.get(healthEvaluatingList.get(i).getTag()) != null){
                healthEvaluatingList.get(i).setStatus(map.get(healthEvaluatingList.get(i).getTag()).getStatus());
                healthEvaluatingList.get(i).setFemaleGetReviewUserHisStatus(map.get(healthEvaluatingList.get(i).getTag()));
                flag = true;
            }
        }
        // The adapter is refreshed only when at least one item was updated.
        if (flag)
            healthEvaluatingAdapter.notifyDataSetChanged();
    }
}
