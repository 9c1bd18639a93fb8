/*
 * Lists diary entries, each row showing the diary title and time. For diary types "1" and "2", one
 * of two fixed packaged images is shown as the head image; any other type sets no image.
 */
package com.valvalio.healthlady.adapter;

import android.view.View;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.DiaryInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 日记列表描述
 */
public class HealthDiaryDescAdapter extends BaseQuickAdapter<DiaryInfo, AutoViewHolder> {

    public HealthDiaryDescAdapter(List data) {
        super(R.layout.item_health_diary, data);
    }

    /**
     * Creates AutoViewHolder so the row holders match the holder type this adapter is declared
     * with.
     */
    @Override
    protected AutoViewHolder createBaseViewHolder(View view) {
        return new AutoViewHolder(view);
    }

    @Override
    protected void convert(AutoViewHolder holder, DiaryInfo item) {
        bindDiary(holder, item);
    }

    protected void bindDiary(AutoViewHolder holder, DiaryInfo item) {
        holder.setText(R.id.tv_title, item.getDiaryTitle())
                .setText(R.id.tv_time, item.getDiayrTime());
        // 设置头像
        SimpleDraweeView sdvHeadImage = holder.getView(R.id.sdv_head_image);
        // Calling equals on the literal means a null diary type simply matches neither case.
        if ("1".equals(item.getDiaryType())) {
            sdvHeadImage.setImageURI("res://com.valvalio.healthlady/2130837939");
        } else if ("2".equals(item.getDiaryType())) {
            sdvHeadImage.setImageURI("res://com.valvalio.healthlady/2130837923");
        }
    }
}
