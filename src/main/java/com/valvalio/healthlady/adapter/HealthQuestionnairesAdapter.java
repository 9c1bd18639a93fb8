/*
 * Lists questionnaires as cards with a title, a foreword, a participant count and a picture.
 * Unlike the other image cards, the picture path is resolved through ApiClient.toPathUrl instead
 * of downloadUrl.
 */
package com.valvalio.healthlady.adapter;

import android.view.View;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.QuestionnaireListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HealthQuestionnairesAdapter extends BaseQuickAdapter<QuestionnaireListBean, AutoViewHolder> {
    public HealthQuestionnairesAdapter(List<QuestionnaireListBean> dataListBean) {
        super(R.layout.item_health_questionnaires, dataListBean);
    }

    @Override
    protected void convert(AutoViewHolder holder, QuestionnaireListBean bean) {
        bindQuestionnaire(holder, bean);

    }

    @Override
    protected AutoViewHolder createBaseViewHolder(View view) {
        return newViewHolder(view);
    }

    protected AutoViewHolder newViewHolder(View view) {
        return new AutoViewHolder(view);
    }

    protected void bindQuestionnaire(AutoViewHolder holder, QuestionnaireListBean item) {
        // getTotal is joined to a suffix meaning "people took part", so a total of 12 displays as
        // "12人参与".
        holder.setText(R.id.tv_title, item.getPTitle())
                .setText(R.id.tv_foreword, item.getForeword())
                .setText(R.id.tv_total, item.getTotal() + "人参与");
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.sdv_picture);
        simpleDraweeView.setImageURI(ApiClient.toPathUrl(item.getPicture()));

    }


}
