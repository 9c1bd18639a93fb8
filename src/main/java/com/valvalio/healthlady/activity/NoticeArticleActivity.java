/*
 * Shows one notice page in a WebView, with a title bar, an optional share icon and a no-data
 * panel. initExtras reads the url, the title and two flags from the bundle it receives. initData
 * shows a loading dialog and sets up the title and share icon, then onInitFinished loads the page.
 * The dialog closes when the page finishes or fails to load. When returnToMain is set, both the
 * title bar's back action and the back key open MainActivity instead of only closing this screen.
 * Page scripts can call Share.show, which runs the share on the main thread.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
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

public class NoticeArticleActivity extends BaseActivity  {
    String url = "";
    String titleBarName = "";
    /**
     * These flags are assigned only when initExtras receives a non-null bundle.
     */
    Boolean returnToMain;
    Boolean showShare;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url", "");
            // The title falls back to "系统消息" when the key is missing.
            titleBarName = savedInstanceState.getString("titleBarName", "系统消息");
            returnToMain = savedInstanceState.getBoolean("returnStartMainActivity", false);
            showShare = savedInstanceState.getBoolean("isShowShare", false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_article;
    }

    @Override
    protected void initData() {
        LoadingDialog.show(this);
        String shortTitleBarName = "";
        // Titles of 12 or more characters become their first 12 plus "..."; a 15-character title
        // shows 12 characters and "...", an 11-character title is shown whole.
        if(titleBarName.length() >= 12) {
            shortTitleBarName = titleBarName.substring(0, 12)+"...";
        }else {
            shortTitleBarName = titleBarName;
        }
        initTitleBar(shortTitleBarName, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (returnToMain) {
                    // The title bar's back action reopens MainActivity with isLoadDic set to true.
                    openActivity(MainActivity.class, new Intent().putExtra("isLoadDic", true), true, 0);
                } else {
                    finish();
                }
            }
        }, false);
        if(showShare) {
            ivShare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key opens MainActivity without the isLoadDic extra.
        if (returnToMain)
            openActivity(MainActivity.class);
        else
            super.onBackPressed();
    }

    @Override
    protected void onInitFinished() {
        webview.loadUrl(url);
        // JavaScript is enabled and the bridge is registered as "Share", so page scripts can call
        // Share.show(...).
        webview.getSettings().setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new ShareInterface(), "Share");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url2) {
                // Every link opens inside this WebView rather than being handed to another app.
                view.loadUrl(url2);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url2) {
                super.onPageFinished(view, url2);
                LoadingDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On a load error the WebView is hidden and the no-data panel is shown instead.
                webview.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                LoadingDialog.dismiss();
            }
        });
    }

    public class ShareInterface {
        @JavascriptInterface
        public void show(final String title, final String description, final String cover, final String url) {
            // WebView delivers bridge calls on a background thread, so the share runs through a
            // Handler on the main looper.
            Handler handler = new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    super.handleMessage(message);
                    ShareUtil.share(title, description, cover, url);
                }
            };
            handler.sendEmptyMessage(0);
        }
    }

    @OnClick(R.id.iv_share)
    public void onClick() {
        // The dialog uses the full, unshortened title and passes the page URL through
        // ApiClient.appendFlag.
        ShareUtil.showShareDialog(titleBarName, "女性更健康，世界更美好，了解更多的健康资讯", ApiClient.appendFlag(url));
    }
}
