/*
 * Plays a video by loading the server file path from a serialized bean into a WebView. initExtras
 * stores the bean, and onInitFinished turns its file path into a URL with ApiClient.downloadUrl,
 * enables JavaScript and file access, and installs a VideoWebViewClient tied to this activity.
 * onInitFinished depends on initExtras having run first, and onPause reloads the page.
 */
package com.valvalio.healthlady.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.HealthSquareVideoBean;
import com.valvalio.healthlady.base.BaseActivity;

/**
 * @ClassName: HealthSquareVideoActivity
 * @Description: 视频播放界面
 */
public class HealthSquareVideoActivity extends BaseActivity {
    /**
     * Stays null when the intent carries no "healthSquareVideoInfo" extra; onInitFinished then loads
     * nothing and the web view stays blank.
     */
    HealthSquareVideoBean videoInfo;

    @BindView(R.id.webview)
    WebView webview;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_square_video;
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        if(getIntent()!=null && getIntent().getExtras()!=null) {
            Bundle bundle = getIntent().getExtras();
            // A missing key yields null, and an extra of another Serializable type under this key
            // throws ClassCastException at the cast.
            videoInfo = (HealthSquareVideoBean) bundle.getSerializable("healthSquareVideoInfo");
        }
    }

    @Override
    protected void initViews() {

        initTitleBar("视频详情", true);
    }

    @Override
    protected void onPause() {
        webview.reload();
        super.onPause();
    }

    @Override
    protected void onInitFinished() {
        if(videoInfo!=null) {
            webview.loadUrl(ApiClient.downloadUrl(videoInfo.getFilePath()));
            //获得设置属性
            WebSettings settings = webview.getSettings();
            //使能JavaScript
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(true);
            // The client gets this activity, so page navigation inside the WebView is handled by
            // VideoWebViewClient rather than the default.
            webview.setWebViewClient(new VideoWebViewClient(this));
        }

    }

}
