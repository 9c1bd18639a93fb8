/*
 * Displays a web page in a WebView, with the URL and title passed as extras and an optional share
 * button. A loading dialog is shown in initData and dismissed when the page finishes or fails.
 * onInitFinished loads the URL, enables JavaScript and exposes ShareJsInterface to the page under
 * the name Share. The back key first walks back through the WebView's history before leaving the
 * activity.
 */
package com.valvalio.healthlady.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.LoadingDialog;
import com.valvalio.healthlady.util.ShareUtil;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_square_article;
    }

    String url = "";
    String titleBarName = "";
    /**
     * Assigned only when extras exist; initData reads it to decide whether the share icon appears.
     */
    Boolean showShare;// 是否显示分享按钮

    @Override
    protected void initExtras(Bundle state) {
        if (state != null) {
            url = state.getString("url", "");
            // Without extras for them, the title falls back to 文章详情 and url falls back to an empty
            // string.
            titleBarName = state.getString("titleBarName", "文章详情");
            showShare = state.getBoolean("isShowShare", false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back key only while the WebView has history to return to; otherwise the
        // default handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webview.canGoBack()) {
            webview.goBack();// 返回上一页面
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        LoadingDialog.show(this);
        showTitle(titleBarName);
        if (showShare) {
            ivShare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onInitFinished() {
        webview.loadUrl(url);
        //设置webView Javascript接口
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new ShareJsInterface(), "Share");
        settings.setAllowFileAccess(true);
        //WebView加载web资源
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // 响应完成
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //隐藏进度框
                LoadingDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //出现错误时，显示加载失败提示
                webview.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                //隐藏进度框
                LoadingDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.iv_share)
    public void onClick() {
        String desc = "女性更健康，世界更美好，了解更多的健康资讯";


        //分享功能
        ShareUtil.share(titleBarName, desc, ApiClient.appendFlag(url));
    }

    public class ShareJsInterface {

        /**
         * Page script calls this on a WebView background thread, so the share is posted to the
         * main looper through a one-off Handler before ShareUtil runs.
         */
        @JavascriptInterface
        public void show(String title, String desc,  String share_url, String mImageUrl) {
            Handler mHandler = new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    super.handleMessage(message);
                    //分享功能
                    ShareUtil.shareWithImage(title, desc, share_url, mImageUrl);
                }
            };

            // The empty message only triggers handleMessage; its contents are not read.
            mHandler.sendEmptyMessage(0);
        }
    }
}
