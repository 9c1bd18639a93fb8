/*
 * Shows the user's health evaluation score on a ring progress view and lists evaluation items in a
 * recycler view. If the launching bundle carries a prepared item list, it is shown with the score
 * cached in the static AppPaths.counter; otherwise the user's review status is loaded from the
 * server, the items are built locally and then merged with the returned statuses. The merge method
 * is also an RxBus subscriber, so later status maps posted under its tag refresh the score and
 * rows on the main thread.
 */
package com.valvalio.healthlady.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.model.HealthEvaluation;
import com.valvalio.healthlady.adapter.HealthEvaluatingAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.FemaleGetReviewUserHisStatus;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.RingProgressAnimator;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.HealthEvaluatingUtils;
import com.valvalio.healthlady.views.ColorfulRingProgressView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthEvaluationDetailsActivity extends BaseActivity {


    @BindView(R.id.crpv)
    ColorfulRingProgressView crpv;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.rv_health_evaluating)
    RecyclerView rvHealthEvaluating;
    List<HealthEvaluation> evaluatingList;
    HealthEvaluatingAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_evaluation_details;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        if (bundle != null) {
            // The list stays null when there is no bundle or no such extra, and that null is what
            // sends onInitFinished down the network path.
            evaluatingList = (List<HealthEvaluation>) bundle.getSerializable("healthEvaluatingList");
        }
    }

    @Override
    protected void initData() {
        showTitle("健康管理");
    }

    @Override
    protected void onInitFinished() {
        if (evaluatingList != null) {
            // Shows the score last stored in the shared static counter, which
            // updateHealthEvaluatingInfo writes whenever it receives a nonzero total.
            showScore(AppPaths.counter);
            adapter = new HealthEvaluatingAdapter(this, evaluatingList);
            HealthEvaluatingUtils.setupRecyclerView(this, evaluatingList, rvHealthEvaluating, adapter, true, 3);
        } else {
            ApiClient.getInstance().loadReviewUserStatus(new ProgressSubscriber<Map<String, FemaleGetReviewUserHisStatus>>(this) {
                @Override
                protected void onSuccess(Map<String, FemaleGetReviewUserHisStatus> map) {
                    // Items and adapter are built before the merge, because
                    // updateHealthEvaluatingInfo iterates evaluatingList and notifies adapter and
                    // would fail on null fields.
                    evaluatingList = HealthEvaluatingUtils.buildEvaluatingItems(HealthEvaluationDetailsActivity.this, 100);
                    adapter = new HealthEvaluatingAdapter(HealthEvaluationDetailsActivity.this, evaluatingList);
                    HealthEvaluatingUtils.setupRecyclerView(HealthEvaluationDetailsActivity.this, evaluatingList, rvHealthEvaluating, adapter, true, 3);
                    updateHealthEvaluatingInfo(((HashMap<String, FemaleGetReviewUserHisStatus>)map));
                }

                @Override
                protected void onFailure(String msg) {
                    Log.v("", msg);
                    Toast.makeText(HealthEvaluationDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Merges a map of statuses keyed by item tag, plus an optional "totalHealthInfo" entry
     * carrying the overall score, into the screen. It needs evaluatingList and adapter, which are
     * only assigned in onInitFinished, so a bus event arriving before they are set cannot be
     * handled.
     */
    @Subscribe(
            tags = {@Tag("UPDATE_HEALTH_EVALUATING_INFO")},
            thread = EventThread.MAIN_THREAD
    )
    public void updateHealthEvaluatingInfo(HashMap<String, FemaleGetReviewUserHisStatus> map) {
        boolean isChange = false;
        if(map.get("totalHealthInfo") != null){
            FemaleGetReviewUserHisStatus femaleGetReviewUserHisStatus = map.get("totalHealthInfo");
            // A score of 0 counts as absent: it neither overwrites the cached counter nor redraws
            // the ring.
            if(femaleGetReviewUserHisStatus.getReviewScore() != 0){
                AppPaths.counter = femaleGetReviewUserHisStatus.getReviewScore();
                showScore(AppPaths.counter);
            }
        }
        // Example: with items tagged A, B and C and a map holding A and C, rows A and C get the
        // new status and full record, B keeps its old values, and the adapter is refreshed once.
        for (int i = 0; i < evaluatingList.size(); i++) {
            if(map.get(evaluatingList.get(i).getTag()) != null){
                evaluatingList.get(i).setStatus(map.get(evaluatingList.get(i).getTag()).getStatus());
                evaluatingList.get(i).setFemaleGetReviewUserHisStatus(map.get(evaluatingList.get(i).getTag()));
                isChange = true;
            }
        }
        // The list is only redrawn when at least one row matched, so a map carrying just the total
        // score causes no rebind.
        if (isChange) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示分数
     */
    private void showScore(int score) {
        // A new animator is made on every call; it drives both the ring and the percentage text to
        // the given score.
        new RingProgressAnimator().setProgress(score,crpv,tvPercent);
    }
}
