package com.valvalio.healthlady.fragment;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the survey pages inside the WebView. Leaving the list page shows the return button; a
 * load error swaps the WebView for the load hint (loadExamineUrl swaps them back).
 */
class ExamineWebViewClient extends WebViewClient {
    private final HealthExamineFragment fragment;

    ExamineWebViewClient(HealthExamineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        fragment.ivReturn.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        view.setVisibility(View.GONE);
        fragment.tvLoadHint.setVisibility(View.VISIBLE);
    }
}
