/*
 * Shows hot entries as a title beside a tag icon chosen from the item's hotType.
 */
package com.valvalio.healthlady.adapter;

import android.view.View;
import android.widget.ImageView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.HealthHotFdoctor;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class HealthHotFdoctorAdapter extends BaseQuickAdapter<HealthHotFdoctor, AutoViewHolder> {
    public HealthHotFdoctorAdapter(List<HealthHotFdoctor> dataListBean) {
        super(R.layout.item_health_hot_fdoctor, dataListBean);
    }

    @Override
    protected void convert(AutoViewHolder holder, HealthHotFdoctor bean) {
        bindFdoctor(holder, bean);
    }

    @Override
    protected AutoViewHolder createBaseViewHolder(View view) {
        return newViewHolder(view);
    }

    protected AutoViewHolder newViewHolder(View view) {
        return new AutoViewHolder(view);
    }

    protected void bindFdoctor(AutoViewHolder holder, HealthHotFdoctor item) {
        holder.setText(R.id.tv_name, item.getFdoctorTitle());
        ImageView imageView = holder.getView(R.id.iv_img);
        // A switch on a String calls hashCode on it, so hotType must be non-null. Codes "1" to "4"
        // select the question, view, recommend and hot icons. Any other code sets nothing, which
        // leaves a recycled view with the previous item's icon.
        switch (item.getHotType()) {
            case "1":
                imageView.setBackgroundResource(R.drawable.tip_question);
                break;
            case "2":
                imageView.setBackgroundResource(R.drawable.tip_view);
                break;
            case "3":
                imageView.setBackgroundResource(R.drawable.tip_recommend);
                break;
            case "4":
                imageView.setBackgroundResource(R.drawable.tip_hot);
                break;
        }
    }
}
