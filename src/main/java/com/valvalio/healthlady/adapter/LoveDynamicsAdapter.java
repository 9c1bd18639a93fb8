/*
 * Lists donation activity as a name, a time, an amount and a head image.
 */
package com.valvalio.healthlady.adapter;

import android.view.View;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.LoveDynamics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class LoveDynamicsAdapter extends BaseQuickAdapter<LoveDynamics, AutoViewHolder> {
    public LoveDynamicsAdapter(List<LoveDynamics> dataListBean) {
        super(R.layout.item_love_dynamics, dataListBean);
    }

    @Override
    protected void convert(AutoViewHolder holder, LoveDynamics bean) {
        bindDynamics(holder,bean);
    }

    @Override
    protected AutoViewHolder createBaseViewHolder(View view) {
        return newViewHolder(view);
    }

    protected AutoViewHolder newViewHolder(View view) {
        return new AutoViewHolder(view);
    }
    protected void bindDynamics(AutoViewHolder holder, LoveDynamics lovedynamics) {
        holder.setText(R.id.tv_name,lovedynamics.getDonName())
                .setText(R.id.tv_start_time,lovedynamics.getDonTime())
                .setText(R.id.tv_amount,lovedynamics.getDonMoney());
        SimpleDraweeView sdvHeadImage = holder.getView(R.id.sdv_head_image);
        // funPic is handed to Fresco as is, without being resolved through ApiClient, so it has to
        // be a complete URI to load.
        sdvHeadImage.setImageURI(lovedynamics.getFunPic());
    }
}
