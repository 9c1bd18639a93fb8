/*
 * Shows an article page in a WebView and decides what the back action returns. Extras supply the
 * URL, titles, share flag and two flags that make back fetch a fresh list instead of just
 * finishing. That list is either the doctor list for specialId or the start list, and it is handed
 * back as the activity result. The page is loaded in onInitFinished, and each WebView load sends a
 * Referer header. Links with certain external schemes go to other apps, and a load error replaces
 * the WebView with a no-data view. The loading dialog opened in initData closes when a page
 * finishes or fails.
 */
package com.valvalio.healthlady.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.ListDoctorFactory;
import com.valvalio.healthlady.api.response.bean.ListStart;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.LoadingDialog;
import com.valvalio.healthlady.util.ShareUtil;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.views.NestedScrollWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 文章详情页
 */

public class ArticleActivity extends BaseActivity {
    @BindView(R.id.webview)
    NestedScrollWebView webview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @BindView(R.id.iv_share)
    ImageView ivShare;


    String url = "";

    String titleBarName = "";

    String titleName = "";

    String specialId;


    Boolean backIsUpdateSubjectList = false;
    Boolean backIsUpdateStartList = false;

    /**
     * Shared by the first load and every in-page navigation, so each load sends the same Referer
     * header.
     */
    Map<String, String> headers = new HashMap<>();

    /**
     * The last external-scheme URL passed to the system; tapping that same URL again is consumed
     * without opening another app.
     */
    String lastExternalUrl = "";

    Boolean isShowShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        // Missing keys fall back to an empty URL and default title texts, and both back-refresh
        // flags default to false.
        if (bundle != null) {
            url = bundle.getString("url", "");
            titleBarName = bundle.getString("titleBarName", "文章详情");
            specialId = bundle.getString("specialId");
            backIsUpdateSubjectList = bundle.getBoolean("backIsUpdateSubjectList", false);
            backIsUpdateStartList = bundle.getBoolean("backIsUpdateStartList", false);
            // initData reads isShowShare, so it must be set here from the bundle before the title
            // bar is built.
            isShowShare = bundle.getBoolean("isShowShare", false);
            titleName=bundle.getString("titleName","文章分享");
        }
    }

    /**
     * Both return helpers put the loaded list into the result Intent as a Serializable extra, set
     * RESULT_OK, and finish, so the caller receives fresh data instead of a plain close.
     */
    private void returnDoctorFactory(ListDoctorFactory listDoctorFactory) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("listDoctorFactory", listDoctorFactory);
        intent.putExtras(b);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void returnStartList(ListStart listStart) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("listStart", listStart);
        intent.putExtras(b);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {
        LoadingDialog.show(this);
        // The title bar's back button goes through handleBack, so it behaves like the system back
        // key.
        initTitleBar(titleBarName, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBack();
            }
        }, false);
        if (isShowShare) {
            ivShare.setVisibility(View.VISIBLE);
        }
    }

    private void handleBack() {
        // Hides the soft keyboard first when a view has focus, so it does not stay open after the
        // page closes.
        if (this.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // If both flags are set, the subject-list refresh wins. With neither, the activity
        // finishes without setting a result.
        if (backIsUpdateSubjectList) {
            loadDoctorList();
        } else if (backIsUpdateStartList) {
            loadStartList();
        } else {
            finish();
        }
    }

    private void loadDoctorList() {
        // On failure only a toast is shown and the activity stays open, so back can be pressed
        // again to retry.
        ApiClient.getInstance().getDoctorList(specialId, 1, 100).subscribe
                (new ProgressSubscriber<ListDoctorFactory>(this) {
                    @Override
                    protected void onSuccess(ListDoctorFactory listDoctorFactory) {
                        returnDoctorFactory(listDoctorFactory);
                    }

                    @Override
                    protected void onFailure(String s) {
                        ToastUtil.show(s);
                    }
                });
    }

    private void loadStartList() {
        ApiClient.getInstance().getStartList().subscribe(new ProgressSubscriber<ListStart>(this, false) {
            @Override
            protected void onSuccess(ListStart listStart) {
                returnStartList(listStart);
            }

            @Override
            protected void onFailure(String s) {
                ToastUtil.show(s);
            }
        });
    }


    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onPause() {
        webview.reload();
        super.onPause();
    }

    @OnClick(R.id.iv_share)
    public void onClick() {
        // Shares the article URL after passing it through ApiClient.appendFlag, with titleName as
        // the title and a fixed description.
        ShareUtil.share(titleName,"女性更健康，世界更美好，了解更多的健康资讯", ApiClient.appendFlag(url));
    }

    @Override
    protected void onInitFinished() {
        headers.put("Referer", "http://www.healthportal.example");
        webview.loadUrl(url, headers);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);

        // shouldOverrideUrlLoading returns true for every non-null URL, so the WebView never
        // navigates on its own. Each link is either sent to another app or reloaded here with the
        // Referer header.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    // A null URL returns false and leaves the load to the WebView.
                    return false;
                }
                try {
                    // 外部协议交给系统处理，同一地址不重复打开
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith("tel:")) {
                        // Example: tapping the same tel: link twice in a row opens the dialer
                        // once, and the second tap returns true without action.
                        if (!"".equals(lastExternalUrl) && lastExternalUrl.equals(url)) return true;
                        lastExternalUrl = url;
                        Intent intent = new Intent();
                        intent.setAction(android.content.Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // startActivity throws when no app handles the scheme. The catch then
                        // shows a message and keeps the WebView on the current page.
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    ToastUtil.show("未找到可以打开该链接的应用");
                    return true;
                }

                // Ordinary links are loaded explicitly so they carry the same Referer header as
                // the first page.
                headers.put("Referer", "http://www.healthportal.example");
                webview.loadUrl(url, headers);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialog.dismiss();
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A reported error hides the WebView and shows the no-data layout, and the loading
                // dialog is closed here, as onPageFinished would.
                webview.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                LoadingDialog.dismiss();
            }
        });
    }
}
