/*
 * Lists saved ListStart.ListFactoryBean entries in the item_health_square_subject_special layout.
 * Each row has a title, a cover picture loaded by a Fresco SimpleDraweeView and a type badge.
 * BaseQuickAdapter builds rows through createBaseViewHolder, which is overridden to return
 * AutoViewHolder, and binds them through convert, which forwards to bindSpecial.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.ListStart;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 我的收藏列表
 *
 */

public class MyStartAdapter extends BaseQuickAdapter<ListStart.ListFactoryBean, AutoViewHolder> {
    public MyStartAdapter(@Nullable List<ListStart.ListFactoryBean> data) {
        super(R.layout.item_health_square_subject_special, data);
    }

    @Override
    protected AutoViewHolder createBaseViewHolder(View view) {
        return createAutoViewHolder(view);
    }

    @Override
    protected void convert(AutoViewHolder helper, ListStart.ListFactoryBean item) {
        bindSpecial(helper, item);
    }

    protected AutoViewHolder createAutoViewHolder(View view) {
        return new AutoViewHolder(view);
    }

    protected void bindSpecial(AutoViewHolder holder, ListStart.ListFactoryBean specialBean) {
        holder.setText(R.id.tv_title, specialBean.getTitle());
        ((SimpleDraweeView) holder.getView(R.id.sdv_backgroud)).setImageURI(specialBean.getCoverPic());

        // The null check comes first because calling equals on a null type would throw. Type "1"
        // gets the text badge and "2" the video badge. Any other value, or null, sets no
        // background, so the badge stays as the recycled row left it.
        if (specialBean.getSpecialType() != null) {
            if (specialBean.getSpecialType().equals("1")) {
                holder.setBackgroundRes(R.id.iv_type, R.drawable.health_square_list_text);
            } else if (specialBean.getSpecialType().equals("2")) {
                holder.setBackgroundRes(R.id.iv_type, R.drawable.health_square_list_video);
            }
        }

    }
}
