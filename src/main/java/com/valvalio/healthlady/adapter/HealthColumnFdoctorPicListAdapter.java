/*
 * Shows the picture URLs of one health-column article, resolving each string through
 * ApiClient.downloadUrl and loading the result into a SimpleDraweeView. The constructor that is
 * called picks the row layout. The list-only constructor gives the default layout, the Boolean one
 * the single-picture layout, and the int one the two-picture layout.
 */
package com.valvalio.healthlady.adapter;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 健康专栏-图片列表
 */
public class HealthColumnFdoctorPicListAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

    public HealthColumnFdoctorPicListAdapter(List data) {
        super(R.layout.item_health_column_fdoctor_pic, data);
    }

    public HealthColumnFdoctorPicListAdapter(List<String> data, Boolean one) {
        super(R.layout.item_health_column_fdoctor_pic_one, data);
    }

    public HealthColumnFdoctorPicListAdapter(List<String> data, int two) {
        super(R.layout.item_health_column_fdoctor_pic_two, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        bindPic(helper, item);
    }

    protected void bindPic(AutoViewHolder holder, String str) {
        SimpleDraweeView sdvImage = holder.getView(R.id.sdv);
        sdvImage.setImageURI(ApiClient.downloadUrl(str));
    }
}
