/*
 * Shows system messages in item_notice rows, each with a title, a time and a description, and
 * chooses the text colours from the read flag. createBaseViewHolder is overridden to produce
 * AutoViewHolder, and convert forwards every row to bindMessage.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.SystemMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 系统消息
 *
 */

public class NoticeAdapter extends BaseQuickAdapter<SystemMessage, AutoViewHolder> {
    public NoticeAdapter(@Nullable List<SystemMessage> data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected AutoViewHolder createBaseViewHolder(View view) {
        return createAutoViewHolder(view);
    }

    @Override
    protected void convert(AutoViewHolder helper, SystemMessage item) {
        bindMessage(helper, item);
    }

    protected AutoViewHolder createAutoViewHolder(View view) {
        return new AutoViewHolder(view);
    }

    protected void bindMessage(AutoViewHolder holder, SystemMessage notice) {
        holder.setText(R.id.tv_title, notice.getTitle())//标题
                .setText(R.id.tv_time, notice.getInsertTime())//时间
                .setText(R.id.tv_desc, notice.getMessageDesc());//描述

        // A flag of "0" gives a dark title, a light time and a mid-grey description. Any value
        // other than "0" or "1" sets no colours, so the row keeps those of its recycled view. A
        // null flag throws NullPointerException because equals is called on it.
        if (notice.getIsRead().equals("0")) {
            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black_333333))
                    .setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.gray_bbbbbb))
                    .setTextColor(R.id.tv_desc, mContext.getResources().getColor(R.color.gray_999999));
        } else if (notice.getIsRead().equals("1")) {
            // The time stays gray_bbbbbb in both states. Only the title turns grey and the
            // description turns lighter.
            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_999999))
                    .setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.gray_bbbbbb))
                    .setTextColor(R.id.tv_desc, mContext.getResources().getColor(R.color.gray_bbbbbb));
        }
    }

}
