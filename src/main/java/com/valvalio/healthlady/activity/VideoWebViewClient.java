package com.valvalio.healthlady.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the given activity's video page inside its WebView.
 */
class VideoWebViewClient extends WebViewClient {

    VideoWebViewClient(HealthSquareVideoActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
