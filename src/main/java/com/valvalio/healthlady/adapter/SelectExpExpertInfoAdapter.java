/*
 * Lists experts in item_expert_info_select rows with name, post title, school plus specialty,
 * abstract and photo. It can also show a check icon on each row, chosen from each bean's select
 * flag. showCheck is set once at construction and applies to the whole list. The photo URL is
 * built from the icon value by ApiClient.downloadUrl and loaded by a Fresco SimpleDraweeView.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.ExpExpertInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 专家的相关信息
 */

public class SelectExpExpertInfoAdapter extends BaseQuickAdapter<ExpExpertInfo.LsExpInfoBean, AutoViewHolder> {

    Context context;
    /**
     * A boxed Boolean. If null is passed, the if in bindExpert throws NullPointerException when it
     * unboxes it.
     */
    Boolean showCheck;

    public SelectExpExpertInfoAdapter(Context context, @Nullable List<ExpExpertInfo.LsExpInfoBean> data, Boolean showCheck) {
        super(R.layout.item_expert_info_select, data);
        this.context = context;
        this.showCheck = showCheck;
    }

    @Override
    protected void convert(AutoViewHolder helper, ExpExpertInfo.LsExpInfoBean item) {
        bindExpert(helper, item);
    }

    /**
     * The school and specialty are joined with a space through string concatenation. A null school
     * with a specialty of X therefore shows "null X".
     */
    protected void bindExpert(AutoViewHolder holder, ExpExpertInfo.LsExpInfoBean expExpertInfo) {
        //专家姓名
        holder.setText(R.id.tv_expert_name, expExpertInfo.getExpertName())
                //职称
                .setText(R.id.tv_post_title, expExpertInfo.getPostTitle())
                //毕业院校 擅长
                .setText(R.id.tv_expert_abstract, expExpertInfo.getGraduateSchool() + " " + expExpertInfo.getSpecialSkill())
                //专家简介
                .setText(R.id.tv_expert_desc, expExpertInfo.getExpertAbstract());

        final ImageView iv_check = (ImageView) holder.getView(R.id.iv_check);

        // showCheck is fixed for the adapter, so every row takes the same branch. The icon that is
        // hidden in the else branch is never made visible again.
        if (showCheck) {
            if (expExpertInfo.getSelect()) {
                iv_check.setBackgroundResource(R.drawable.icon_expert_checked);
            } else {
                iv_check.setBackgroundResource(R.drawable.icon_expert_uncheck);
            }
        } else {
            iv_check.setVisibility(View.GONE);
        }

        //专家图片
        ((SimpleDraweeView) holder.getView(R.id.sdv_doctor_photo)).setImageURI(ApiClient.downloadUrl(expExpertInfo.getExpertIcon()));

    }
}
