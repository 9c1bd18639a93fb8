/*
 * Lists health evaluations as cards with a name, a cover image and a participation label. Each
 * bind resolves the image through ApiClient.downloadUrl and sets the label's text, color and
 * visibility from the item's status and tag. The colors come from the library-held mContext rather
 * than the context field.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.view.View;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.model.HealthEvaluation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HealthEvaluatingAdapter extends BaseQuickAdapter<HealthEvaluation, AutoViewHolder> {
    private Context context;

    public HealthEvaluatingAdapter(List<HealthEvaluation> dataListBean) {
        super(R.layout.item_health_evaluating, dataListBean);
    }
    public HealthEvaluatingAdapter(Context context, List<HealthEvaluation> dataList) {
        super(R.layout.item_health_evaluating, dataList);
        this.context = context;
    }
    @Override
    protected void convert(AutoViewHolder holder, HealthEvaluation bean) {
        bindEvaluating(holder, bean);
    }

    /**
     * Overriding the holder factory makes the library build AutoViewHolder instances;
     * newViewHolder is a separate hook so subclasses can supply their own holder.
     */
    @Override
    protected AutoViewHolder createBaseViewHolder(View view) {
        return newViewHolder(view);
    }

    protected AutoViewHolder newViewHolder(View view) {
        return new AutoViewHolder(view);
    }

    protected void bindEvaluating(AutoViewHolder holder, HealthEvaluation item) {
        // The server text may hold the two characters backslash and n; they are turned into real
        // line breaks, so "A\\nB" shows on two lines.
        holder.setText(R.id.tv_ecaluating_name,item.getHealthEvaluatingName().replace("\\n","\n"));
        SimpleDraweeView sdvMedicalCover = holder.getView(R.id.sdv_img);
        sdvMedicalCover.setImageURI(ApiClient.downloadUrl(item.getImg()));
        // -1 means not joined, 0 or 1 means joined, and 2 means in progress. Other values set
        // nothing. Those rows keep what the recycled view last showed.
        if(item.getStatus()==-1){
            holder.setText(R.id.tv_is_join,"未参与");
            holder.setTextColor(R.id.tv_is_join,mContext.getResources().getColor(R.color.gray_999999));
        }else if(item.getStatus()==0||item.getStatus()==1){
            holder.setText(R.id.tv_is_join,"已参与");
            holder.setTextColor(R.id.tv_is_join,mContext.getResources().getColor(R.color.blue_2d89f0));
        }else if(item.getStatus()==2){
            holder.setText(R.id.tv_is_join,"加油ing");
            holder.setTextColor(R.id.tv_is_join,mContext.getResources().getColor(R.color.blue_2d89f0));
        }
        // Visibility is set in both branches because rows are recycled: without the else, a view
        // hidden for an "otherone" item would stay hidden for the next item bound to it. INVISIBLE
        // keeps the label's space so the layout doesn't shift.
        if("otherone".equals(item.getTag())){
            holder.getView(R.id.tv_is_join).setVisibility(View.INVISIBLE);
        }else {
            holder.getView(R.id.tv_is_join).setVisibility(View.VISIBLE);
        }

    }
}
