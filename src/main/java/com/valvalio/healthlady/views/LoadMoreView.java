/*
 * Load-more footer for BaseRecyclerViewAdapterHelper. It names the view_load_more layout and the
 * ids of its loading, failed and ended views, which the base class switches between as the load
 * state changes.
 */
package com.valvalio.healthlady.views;

import com.valvalio.healthlady.R;

public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
