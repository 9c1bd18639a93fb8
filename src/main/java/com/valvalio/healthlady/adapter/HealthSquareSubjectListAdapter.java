/*
 * Lists square subjects as a cover image, resolved through ApiClient.downloadUrl, with a title and
 * a small type badge.
 */
package com.valvalio.healthlady.adapter;

import android.view.View;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.ListFactoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HealthSquareSubjectListAdapter extends BaseQuickAdapter<ListFactoryBean, AutoViewHolder> {
    public HealthSquareSubjectListAdapter(List<ListFactoryBean> dataListBean) {
        super(R.layout.item_health_square_subject_special, dataListBean);
    }

    @Override
    protected void convert(AutoViewHolder holder, ListFactoryBean bean) {
        bindSubjectList(holder, bean);
    }

    @Override
    protected AutoViewHolder createBaseViewHolder(View view) {
        return newViewHolder(view);
    }

    protected AutoViewHolder newViewHolder(View view) {
        return new AutoViewHolder(view);
    }

    protected void bindSubjectList(AutoViewHolder holder, ListFactoryBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        SimpleDraweeView sdvBackgroud = holder.getView(R.id.sdv_backgroud);
        sdvBackgroud.setImageURI(ApiClient.downloadUrl(item.getCoverPic()));
        // The null check comes first so that a missing type skips the badge instead of throwing.
        // Type "1" uses the text badge and "2" the video badge. Other values set nothing, so a
        // recycled row keeps its earlier badge.
        if (item.getSpecialType() != null) {
            if (item.getSpecialType().equals("1")) {
                holder.setBackgroundRes(R.id.iv_type, R.drawable.health_square_list_text);
            } else if (item.getSpecialType().equals("2")) {
                holder.setBackgroundRes(R.id.iv_type, R.drawable.health_square_list_video);
            }
        }
    }

}
