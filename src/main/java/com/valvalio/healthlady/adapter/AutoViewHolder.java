package com.valvalio.healthlady.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Each item view is passed once through com.zhy.autolayout.utils.AutoUtils.autoSize, when its holder is created.
 */
public class AutoViewHolder extends BaseViewHolder {
    public AutoViewHolder(View view) {
        super(view);
        com.zhy.autolayout.utils.AutoUtils.autoSize(view);
    }
}
