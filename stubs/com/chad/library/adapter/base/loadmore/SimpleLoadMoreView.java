// Stand-in for library BaseRecyclerViewAdapterHelper 2.9.x (default load-more footer, built in code).
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        // 0 because this footer has no layout resource and createView builds it in code; the
        // library's SimpleLoadMoreView inflates its own layout instead.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return android.R.id.progress;
    }

    @Override
    protected int getLoadFailViewId() {
        return android.R.id.text1;
    }

    @Override
    protected int getLoadEndViewId() {
        return android.R.id.text2;
    }

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progress = new ProgressBar(context);
        progress.setId(android.R.id.progress);
        layout.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        layout.addView(text(context, android.R.id.text1, "加载失败，请点我重试"));
        layout.addView(text(context, android.R.id.text2, "没有更多数据"));
        return layout;
    }

    private static TextView text(Context context, int id, String text) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 30, 0, 30);
        return view;
    }
}
