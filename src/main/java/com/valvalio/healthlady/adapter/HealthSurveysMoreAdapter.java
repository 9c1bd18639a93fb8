/*
 * Lists survey project images as a picture, resolved through ApiClient.downloadUrl, and a
 * single-line title.
 */
package com.valvalio.healthlady.adapter;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.ComCoopProjectImages;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HealthSurveysMoreAdapter extends BaseQuickAdapter<ComCoopProjectImages, AutoViewHolder> {
    public HealthSurveysMoreAdapter(List<ComCoopProjectImages> dataListBean) {
        super(R.layout.item_health_surveys_more, dataListBean);
    }

    @Override
    protected void convert(AutoViewHolder holder, ComCoopProjectImages bean) {
      bindImages(holder,bean);
    }

    protected void bindImages(AutoViewHolder holder, ComCoopProjectImages item) {
        // Both real line breaks and the literal two-character sequence backslash-n are removed, so
        // "A\\nB" becomes "AB".
        holder.setText(R.id.tv_title,item.getTitleName().replace("\n","").replace("\\n",""));
        SimpleDraweeView sdvPicture=holder.getView(R.id.sdv_picture);
        sdvPicture.setImageURI(ApiClient.downloadUrl(item.getPhotoUrl()));
    }

}
