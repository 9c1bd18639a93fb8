/*
 * Shows one health review's name, description and completion progress, with share and start
 * buttons. The review record and a type string come from the launching intent; initData renders
 * the record through loadData, which is also an RxBus subscriber, so an updated record posted
 * under its tag re-renders the screen and replaces the stored one. Sharing builds a shortened
 * description and a questionnaire link, and starting builds a result URL from the review's ids and
 * opens the article screen with the review attached.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.FemaleGetHealthReviewInfo;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.ShareUtil;
import com.valvalio.healthlady.util.htmlspanner.HtmlSpanner;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

public class HealthRiskEvaluationActivity extends BaseActivity {

    FemaleGetHealthReviewInfo reviewInfo;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_amout)
    TextView tvAmout;
    @BindView(R.id.pb_amount)
    ProgressBar pbAmount;
    @BindView(R.id.tv_pb_title)
    TextView tvPbTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_progress_bar)
    LinearLayout rlProgressBar;
    String type ;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_risk_evaluation;
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            this.reviewInfo = (FemaleGetHealthReviewInfo) bundle.getSerializable("femaleGetHealthReviewInfo");
            type = bundle.getString("type");
        }
    }

    @Override
    protected void initData() {
        // Renders the record read in initState; nothing here fetches it, so the screen depends on
        // the launching intent having carried it.
        loadData(reviewInfo);
        ivShare.setVisibility(View.VISIBLE);
    }

    @Subscribe(
            tags = {@Tag("UPDATE_HEALTH_REVIEW_INFO")},
            thread = EventThread.MAIN_THREAD
    )
    public void loadData(FemaleGetHealthReviewInfo femaleGetHealthReviewInfo) {
        // Stored so that onClick uses the latest record delivered through the bus, not only the
        // one from the intent.
        this.reviewInfo = femaleGetHealthReviewInfo;
        showTitle(femaleGetHealthReviewInfo.getReviewName());
        tvTitleName.setText( femaleGetHealthReviewInfo.getReviewName());
        // The HTML description is turned into styled text at the view's current text size, cast
        // from float pixels to int.
        tvDesc.setText(new HtmlSpanner().fromHtml(femaleGetHealthReviewInfo.getReviewDesc(), (int) tvDesc.getTextSize()));
        int progress = femaleGetHealthReviewInfo.getProgress();
        // Only a partly done review (1 to 99) relabels the button to continue; otherwise the text
        // set in the layout stays.
        if(progress > 0 && progress < 100){
            tvNext.setText("继续评测");
        }
        // The bar is hidden at both ends, not started (0) and finished (100). Example: progress 40
        // shows the bar at 40 with "40%" beside it.
        if( progress ==0 || progress ==100){
            rlProgressBar.setVisibility(View.GONE);
        }else{
            rlProgressBar.setVisibility(View.VISIBLE);
        }
        pbAmount.setProgress(progress);
        tvAmout.setText(progress+"%");

    }


    @OnClick({R.id.iv_share, R.id.rl_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share:
                String shareDesc =  reviewInfo.getReviewShareDesc();
                // Descriptions of 21 or more characters are cut to their first 21 and given "...",
                // so a text of exactly 21 also gets the ellipsis.
                if(shareDesc.length() >= 21 ){
                    shareDesc = shareDesc.substring(0,21)+"...";
                }
                ShareUtil.showShareDialog(reviewInfo.getReviewName(), shareDesc, ApiClient.paperQuestionsPlainUrl(reviewInfo.getMainPid()));
                break;
            case R.id.rl_next:      //开始评测
                Intent intent = new Intent();
                // The questionnaire ids are made into a comma-separated string by stripping
                // brackets and spaces from their printed form, so [3, 7, 9] becomes 3,7,9; the
                // review id is turned into a string by concatenation.
                String paperResultUrl = ApiClient.paperResultUrl("" + reviewInfo.getReviewId(), reviewInfo.getMainPid(), reviewInfo.getQuestionnaireIds().toString().replace("[", "").replace("]", "").replace(" ", ""),  "", reviewInfo.getUserReviewCode(), true,false);
                intent.putExtra("url",paperResultUrl);
                // The whole review record goes along as an extra, so the article screen receives
                // the same data this screen showed.
                intent.putExtra("femaleGetHealthReviewInfo",reviewInfo);
                intent.putExtra("titleBarName",reviewInfo.getReviewName());
                intent.putExtra("type", type);
                intent.putExtra("isShowShare",true);
                openActivity(HealthArticleActivity.class, intent,false,0);
                break;
        }
    }
}
