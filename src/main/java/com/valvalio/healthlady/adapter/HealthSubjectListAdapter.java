/*
 * Lists subject specials with a title, introduction, expert name and time, plus icons showing
 * whether the user follows and likes each one. The follow and like areas are registered as
 * child-click views, so taps on them are delivered to the adapter's child-click listener. Changing
 * the follow or like state is left to that listener.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.view.View;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.ListFactoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class HealthSubjectListAdapter extends BaseQuickAdapter<ListFactoryBean, AutoViewHolder> {
    private Context context;

    public HealthSubjectListAdapter(List<ListFactoryBean> dataListBean) {
        super(R.layout.item_health_subject_special, dataListBean);
    }

    public HealthSubjectListAdapter(Context context, List<ListFactoryBean> dataList) {
        super(R.layout.item_health_subject_special, dataList);
        this.context = context;
    }

    @Override
    protected void convert(AutoViewHolder holder, ListFactoryBean bean) {
        bindSubject(holder, bean);
    }

    @Override
    protected AutoViewHolder createBaseViewHolder(View view) {
        return newViewHolder(view);
    }

    protected AutoViewHolder newViewHolder(View view) {
        return new AutoViewHolder(view);
    }

    protected void bindSubject(AutoViewHolder holder, ListFactoryBean item) {
        holder.setText(R.id.tv_health_subject_special_title, item.getTitle())
                .setText(R.id.tv_health_subject_special_desc, item.getIntroduction())
                .setText(R.id.tv_health_subject_special_name, item.getExpertName())
                .setText(R.id.tv_health_subject_special_time, item.getCreateTime())
                .addOnClickListener(R.id.ll_start)
                .addOnClickListener(R.id.ll_favor);
        // getIsAttention and getIsLike must be non-null, since equals is called on them. "0" shows
        // the unset icon and "1" the set one. Other values change nothing, so a recycled row keeps
        // its previous icon.
        if (item.getIsAttention().equals("0")) {
            holder.setBackgroundRes(R.id.iv_start, R.drawable.start);
        } else if (item.getIsAttention().equals("1")) {
            holder.setBackgroundRes(R.id.iv_start, R.drawable.start2);
        }
        if (item.getIsLike().equals("0")) {
            holder.setBackgroundRes(R.id.iv_favor, R.drawable.favor);

        } else if (item.getIsLike().equals("1")) {
            holder.setBackgroundRes(R.id.iv_favor, R.drawable.favor2);
        }


    }
}
