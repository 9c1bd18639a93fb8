package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.views.NestedScrollWebView;

/**
 * Connects an ArticleActivity to its layout. It stores the WebView, the no-data layout and the
 * share icon in the activity, and makes the share icon call onClick. unbind clears all three
 * fields and detaches the icon's listener through the reference kept here. The views must already
 * be inflated, and a second unbind throws.
 */
public class ArticleActivity_ViewBinding implements Unbinder {
    private ArticleActivity target;
    private View viewIvShare;

    @UiThread
    public ArticleActivity_ViewBinding(ArticleActivity target) {
        // The decor view is the search root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
        this.target = target;

        View view;
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", NestedScrollWebView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        // The share icon is both a field and a click target. It is found once, cast into ivShare,
        // and kept in viewIvShare for unbind.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleActivity target = this.target;
        // Copying target before nulling it lets the fields below be cleared, while a repeated
        // unbind sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.llNoData = null;
        target.ivShare = null;

        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
    }
}
