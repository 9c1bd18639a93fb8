/*
 * Lists key salon topics, each row showing the HealthSalon's title and time. Each row also shows
 * the salon's icon, whose path ApiClient.downloadUrl turns into the URI loaded into the picture
 * view.
 */
package com.valvalio.healthlady.adapter;

import android.view.View;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.HealthSalon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 健康会议-重点专题
 */
public class HealthConferenceSpecialAdapter extends BaseQuickAdapter<HealthSalon, AutoViewHolder> {

    public HealthConferenceSpecialAdapter(List data) {
        super(R.layout.item_health_conference_special, data);
    }

    /**
     * Creates AutoViewHolder instances so convert receives the holder type the adapter is declared
     * with.
     */
    @Override
    protected AutoViewHolder createBaseViewHolder(View view) {
        return new AutoViewHolder(view);
    }

    @Override
    protected void convert(AutoViewHolder holder, HealthSalon salon) {
        holder.setText(R.id.tv_title, salon.getSalonTitle())
                .setText(R.id.tv_salonTime, salon.getSalonTime());

        // 设置专题图片
        SimpleDraweeView sdv_picture = holder.getView(R.id.sdv_picture);
        sdv_picture.setImageURI(ApiClient.downloadUrl(salon.getSalonIcon()));
    }
}
