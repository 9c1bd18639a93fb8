/*
 * Uses LoadMoreView's three view ids with another layout, so view_custom_load_more must hold those
 * same ids.
 */
package com.valvalio.healthlady.views;

import com.valvalio.healthlady.R;

public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }
}
