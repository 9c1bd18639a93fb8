/*
 * Binds each SummaryCard to one item_health_activity row, filling the five text views from the
 * card's id, title, content, image URL and date fields. The card's count is used as a drawable
 * resource for the head image background.
 */
package com.valvalio.healthlady.adapter;

import android.view.View;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.model.SummaryCard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 健康沙龙-沙龙活动
 */
public class HealthActivityAdapter extends BaseQuickAdapter<SummaryCard, AutoViewHolder> {

    public HealthActivityAdapter(List data) {
        super(R.layout.item_health_activity, data);
    }

    /**
     * Returns AutoViewHolder so each row is wrapped in the holder type this adapter is declared
     * with.
     */
    @Override
    protected AutoViewHolder createBaseViewHolder(View view) {
        return new AutoViewHolder(view);
    }

    @Override
    protected void convert(AutoViewHolder holder, SummaryCard activity) {

        // 设置活动名称和专家名称
        holder.setText(R.id.tv_health_activity_name, activity.getId())
                .setText(R.id.tv_expert_name, activity.getTitle())

                // 设置专家简介
                .setText(R.id.tv_expert_desc, activity.getContent())

                // 设置开始时间
                .setText(R.id.tv_start_time, activity.getImageUrl())

                // 设置地点
                .setText(R.id.tv_map, activity.getDate());
        // 设置头像
        holder.<SimpleDraweeView> getView(R.id.sdv_head_image).setBackgroundResource(activity.getCount());
    }
}
