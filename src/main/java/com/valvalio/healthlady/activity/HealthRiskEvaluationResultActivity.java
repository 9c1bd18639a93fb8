/*
 * Shows a finished review's result: a ring animation of the score against its total, and the
 * result web page in a WebView with a JavaScript bridge for sharing. initExtras reads the status,
 * review info and type; onNewIntent reruns it and initData so a reused instance shows the new
 * result. onClick either opens the full paper result in HealthArticleActivity or shares a summary
 * link built from the review info.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.FemaleGetHealthReviewInfo;
import com.valvalio.healthlady.api.response.bean.FemaleGetReviewUserHisStatus;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.RingProgressAnimator;
import com.valvalio.healthlady.util.ShareUtil;
import com.valvalio.healthlady.views.ColorfulRingProgressView;

public class HealthRiskEvaluationResultActivity extends BaseActivity {

  @BindView(R.id.crpv)
  ColorfulRingProgressView crpv;
  @BindView(R.id.tv_percent)
  TextView tvPercent;
  @BindView(R.id.webview)
  WebView webview;
  @BindView(R.id.iv_share)
  ImageView ivShare;

  @BindView(R.id.tv_right)
  TextView tvRight;
  FemaleGetHealthReviewInfo reviewInfo;
  /**
   * Source of the score, the total and the result URL; without it only the title and share icon
   * are set up.
   */
  FemaleGetReviewUserHisStatus reviewStatus;
  String type;

  @Override
  protected void initExtras(Bundle bundle) {
    if (bundle != null) {
      reviewStatus = (FemaleGetReviewUserHisStatus) bundle.getSerializable("femaleGetReviewUserHisStatus");
      reviewInfo = (FemaleGetHealthReviewInfo) bundle.getSerializable("femaleGetHealthReviewInfo");
      type = bundle.getString("type", "");
    }
  }
  
  @Override
  protected int getLayoutId() {
    return R.layout.activity_health_risk_evaluation_result;
  }
  
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    initExtras(intent.getExtras());
    initData();
  }

  @Override
  protected void initData() {
    showTitle(reviewInfo != null ? reviewInfo.getReviewName() : "风险评测结果");
    ivShare.setVisibility(View.VISIBLE);
    if (reviewStatus != null) {
      // The total defaults to 100; an empty value or "0" keeps 100, while "80" gives 80.
      int totalScaler = 100;
      if (reviewStatus.getReviewScoreTotal() != null && !"".equals(reviewStatus.getReviewScoreTotal())) {
        if (!"0".equals(reviewStatus.getReviewScoreTotal())) {
          totalScaler = Integer.parseInt(reviewStatus.getReviewScoreTotal());
        }
      }
      showScore(reviewStatus.getReviewScore(), totalScaler);

      // webview
      int dpi = getResources().getDisplayMetrics().densityDpi;
      // Density 240 gets FAR zoom, 160 gets MEDIUM, and any other density gets CLOSE.
      if (dpi == 240) {
        webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
      } else if (dpi == 160) {
        webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
      } else {
        webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
      }
      webview.loadUrl(ApiClient.withUserUrl(reviewStatus.getResultUrl()));
      webview.getSettings().setJavaScriptEnabled(true);
      // Exposes JsShareBridge to the page's scripts as "Share", so the page can call
      // Share.show(title, desc, url, thumb).
      webview.addJavascriptInterface(new JsShareBridge(), "Share");
      webview.setWebViewClient(new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          view.loadUrl(url);
          return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
          super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
          super.onReceivedError(view, errorCode, description, failingUrl);
        }
      });
    }
  }

  private void showScore(int score, int total) {
    RingProgressAnimator animator = new RingProgressAnimator();
    animator.setProgress(score, total, crpv, tvPercent);
  }

  @OnClick({R.id.rl_next, R.id.iv_share})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_next:
        String reviewId = reviewInfo.getReviewId() + "";
        String mainPid = reviewInfo.getMainPid();
        // Flattens the list text the same way the list screen does, so "[3, 7]" becomes "3,7".
        String questionnaireIds = reviewInfo.getQuestionnaireIds().toString().replace("[", "").replace("]", "").replace(" ", "");
        String userForm = "";
        String code = "";
        // Unlike the list screen, this passes no form or code and both flags are false.
        String reviewUrl = ApiClient.paperResultUrl(reviewId, mainPid, questionnaireIds, userForm, code, false, false);

        openActivity(HealthArticleActivity.class, new Intent().putExtra("url", reviewUrl).putExtra("titleBarName", reviewInfo.getReviewName()).putExtra("femaleGetHealthReviewInfo", reviewInfo).putExtra("type", type).putExtra("isShowShare", true), false, 0);
        break;
      case R.id.iv_share:
        mainPid = reviewInfo.getMainPid();
        String reviewName = reviewInfo.getReviewName();
        String desc = reviewInfo.getReviewShareDesc();
        // Descriptions of 21 or more characters keep their first 21 characters plus "..."; a
        // 30-character text becomes 21 characters followed by the ellipsis.
        if (desc.length() >= 21) {
          desc = desc.substring(0, 21) + "...";
        }

        ShareUtil.share(reviewName, desc, ApiClient.paperQuestionsPlainUrl(mainPid));
        break;
    }
  }

  public class JsShareBridge {
    @JavascriptInterface
    public void show(final String title, final String desc, final String url, final String thumb) {
      Handler handler = new Handler(getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          ShareUtil.shareWithThumb(title, desc, url, thumb);
        }
      };
      handler.sendEmptyMessage(0);
    }
  }
}
