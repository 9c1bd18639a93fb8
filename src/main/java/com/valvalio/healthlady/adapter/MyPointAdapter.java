/*
 * Shows a history of point changes, one item_my_point row per FemaleGetHistorIntegrallInfo, with
 * the project name, the time and a signed score. createBaseViewHolder is overridden so that
 * BaseQuickAdapter builds AutoViewHolder rows through createAutoViewHolder. convert passes each
 * row on to bindPoint.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.FemaleGetHistorIntegrallInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 我的积分列表
 */

public class MyPointAdapter extends BaseQuickAdapter<FemaleGetHistorIntegrallInfo, AutoViewHolder> {

    public MyPointAdapter(@Nullable List<FemaleGetHistorIntegrallInfo> data) {
        super(R.layout.item_my_point, data);
    }

    @Override
    protected AutoViewHolder createBaseViewHolder(View view) {
        return createAutoViewHolder(view);
    }

    @Override
    protected void convert(AutoViewHolder helper, FemaleGetHistorIntegrallInfo item) {
        bindPoint(helper, item);
    }

    protected AutoViewHolder createAutoViewHolder(View view) {
        return new AutoViewHolder(view);
    }

    protected void bindPoint(AutoViewHolder holder, FemaleGetHistorIntegrallInfo point) {
        holder.setText(R.id.tv_integral_project, point.getIntegralProject())//积分项目
                .setText(R.id.tv_insert_time, point.getInsertTime());//积分时间
        //积分：
        if (point.getScore() > 0) {
            // The sign is written explicitly. A score of 5 shows "+5", and -5 is rebuilt from its
            // absolute value as "-5". Zero falls to the last branch and shows "0" with no sign.
            holder.setText(R.id.tv_score, "+" + point.getScore());
        } else if (point.getScore() < 0) {
            holder.setText(R.id.tv_score, "-" + Math.abs(point.getScore()));
        } else {
            holder.setText(R.id.tv_score, "" + point.getScore());
        }
    }
}
