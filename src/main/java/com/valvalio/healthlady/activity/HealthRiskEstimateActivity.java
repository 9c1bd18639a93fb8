/*
 * Shows the completion state of two health sections and opens each section's editor with the
 * current server data. On start, refreshCompletion asks the server for progress and sets the
 * personal-info label. Tapping a row fetches the health map and starts either the questionnaire
 * (request 1) or HealthInfoActivity (request 2). When either screen returns RESULT_OK,
 * onActivityResult updates that row's label from the data it returns.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.SchedulerTransformer;
import com.valvalio.healthlady.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class HealthRiskEstimateActivity extends BaseActivity {
    @BindView(R.id.tv_complete1)
    TextView tvComplete1;
    @BindView(R.id.tv_complete2)
    TextView tvComplete2;
    /**
     * These start from the launching intent, and refreshCompletion overwrites all three once the
     * server replies.
     */
    int percent = 0;
    int personComplete = 0;
    int healthStatus = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_risk_estimate;
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras();
            percent = b.getInt("percent");
            personComplete = b.getInt("personComplete");
            healthStatus = b.getInt("healthStatus");
        }
    }

    @Override
    protected void initViews() {
        initTitleBar(getResources()
                        .getString(R.string.health_risk_estimate), true, new ok(),
                false);
        refreshCompletion();
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen.
        super.onBackPressed();
    }

    /**
     * Passed to the title bar; its click does nothing.
     */
    protected class ok implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }


    @OnClick({R.id.rl_health_survey, R.id.rl_health_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_health_survey: //健康调查问卷
                // The returned health map becomes the prefill for HealthEstimateDetailActivity.
                ApiClient.getInstance().getHealthInfo()
                        .subscribe(new ProgressSubscriber<Map<String, String>>(this) {
                            @Override
                            protected void onSuccess(Map<String, String> healthMap) {
                                Intent intent = new Intent(HealthRiskEstimateActivity.this, HealthEstimateDetailActivity.class);
                                Bundle b = new Bundle();
                                b.putSerializable("healthInfo", (Serializable) healthMap);
                                intent.putExtras(b);
                                // Request code 1 sends the result to the first case in
                                // onActivityResult.
                                startActivityForResult(intent, 1);
                            }

                            @Override
                            protected void onFailure(String msg) {
                                showToast(msg);
                            }
                        });
                break;
            case R.id.rl_health_info:
                // Same fetch as above, but it opens HealthInfoActivity with fromActIdx 0 and
                // request code 2.
                ApiClient.getInstance().getHealthInfo()
                        .compose(SchedulerTransformer.<Map<String, String>>applySchedulers()).subscribe(
                        new ProgressSubscriber<Map<String, String>>(this) {
                            @Override
                            protected void onSuccess(Map<String, String> rb) {
                                Intent intent = new Intent(HealthRiskEstimateActivity.this, HealthInfoActivity.class);
                                Bundle b = new Bundle();
                                b.putInt("fromActIdx", 0);
                                b.putSerializable("healthInfo", (Serializable) rb);
                                intent.putExtras(b);
                                startActivityForResult(intent, 2);
                            }

                            @Override
                            protected void onFailure(String msg) {
                                showToast(msg);
                            }
                        });
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // data is read only after RESULT_OK, and it must then carry a healthInfo extra.
                if (resultCode == RESULT_OK) {
                    Map<String, String> map = (Map<String, String>) data.getExtras().getSerializable("healthInfo");
                    int per = 0;
                    if (map != null) {
                        // Completion arrives as a percentage string: "80%" becomes 80 and shows
                        // 未完善 in orange, while "100%" shows 已完善 in gray.
                        per = Integer.parseInt(map.get("complete").replace("%", ""));
                    }
                    if (per == 100) {
                        tvComplete1.setText("已完善");
                        tvComplete1.setTextColor(getResources().getColor(R.color.gray_666666));
                    } else if (per != 0 || map == null) {
                        tvComplete1.setText("未完善");
                        tvComplete1.setTextColor(getResources().getColor(R.color.oranage_fc724c));
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // Only the text changes here; the color set by refreshCompletion stays as it
                    // is.
                    int persoRV = data.getExtras().getInt("personComplete");
                    if (persoRV == 100) {
                        tvComplete2.setText("已完善");
                    } else {
                        tvComplete2.setText("未完善");
                    }
                }
                break;
        }

    }

    public void refreshCompletion() {
        // Progress values arrive as numeric strings without a percent sign. Only personComplete
        // drives a label here: "100" gives 已完善 in gray and anything else 未完善 in orange.
        // tvComplete1 is updated only from the questionnaire's result.
        ApiClient.getInstance().healthProgress()
                .compose(SchedulerTransformer.<Map<String, String>>applySchedulers())
                .subscribe(new ProgressSubscriber<Map<String, String>>(this) {
                    @Override
                    protected void onSuccess(Map<String, String> rb) {
                        Map<String, String> info = rb;
                        percent = Integer.parseInt(info.get("complete").toString());
                        personComplete = Integer.parseInt(info.get("personComplete").toString());
                        healthStatus = Integer.parseInt(info.get("healthStatus").toString());
                        if (personComplete == 100) {
                            tvComplete2.setText("已完善");
                            tvComplete2.setTextColor(getResources().getColor(R.color.gray_666666));
                        } else {
                            tvComplete2.setText("未完善");
                            tvComplete2.setTextColor(getResources().getColor(R.color.oranage_fc724c));
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        showToast(msg);
                    }
                });
    }


}
