/*
 * List adapter for cooperation project images: each ComCoopProjectImages row in
 * item_cooperative_project shows only its image, loaded from the item's imageUrl.
 */
package com.valvalio.healthlady.adapter;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.ComCoopProjectImages;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 合作模块--项目列表适配器
 */
public class CooperativeProjectAdapter extends BaseQuickAdapter<ComCoopProjectImages, AutoViewHolder> {
    public CooperativeProjectAdapter(List<ComCoopProjectImages> data) {
        super(R.layout.item_cooperative_project, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, ComCoopProjectImages item) {
        bindProject(helper, item);
    }

    /**
     * 给每一项绑定数据
     */
    protected void bindProject(AutoViewHolder h, ComCoopProjectImages t) {
        SimpleDraweeView boxTop = h.getView(R.id.sdv_top);
        // The URL is used as given, whereas the other adapters here pass paths through
        // ApiClient.downloadUrl.
        boxTop.setImageURI(t.getImageUrl());
    }
}
