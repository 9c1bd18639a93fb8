/*
 * Lists expert profiles: each LsExpInfoBean row shows name, title, a summary line, a description
 * and a photo loaded from the URL that ApiClient.downloadUrl builds from the icon value.
 */
package com.valvalio.healthlady.adapter;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.ExpExpertInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ExpExpertInfoAdapter extends BaseQuickAdapter<ExpExpertInfo.LsExpInfoBean, AutoViewHolder> {

    public ExpExpertInfoAdapter(List<ExpExpertInfo.LsExpInfoBean> data) {
        super(R.layout.item_expert_info, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, ExpExpertInfo.LsExpInfoBean item) {
        bindExpert(helper, item);
    }

    /**
     * 给每一项绑定数据
     */
    protected void bindExpert(AutoViewHolder h, ExpExpertInfo.LsExpInfoBean t) {
        // The summary line joins graduate school and special skill with a space; a null value
        // becomes the text "null" through string concatenation.
        h.setText(R.id.tv_expert_name, t.getExpertName())
                .setText(R.id.tv_post_title, t.getPostTitle())
                .setText(R.id.tv_expert_abstract, t.getGraduateSchool() + " " + t.getSpecialSkill())
                .setText(R.id.tv_expert_desc, t.getExpertAbstract());
        ((SimpleDraweeView) h.getView(R.id.sdv_doctor_photo)).setImageURI(ApiClient.downloadUrl(t.getExpertIcon()));

    }

}
