/*
 * Lists health subjects as an icon and a name, and can show only the first few items. The
 * two-argument constructor turns the cap on. The one-argument form leaves limited false, so every
 * item is shown.
 */
package com.valvalio.healthlady.adapter;

import android.view.View;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.ListSpecial;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HealthSubjectAdapter extends BaseQuickAdapter<ListSpecial.ListSpecialBean, AutoViewHolder> {
    /**
     * The maximum number of rows shown; it is read only while limited is true.
     */
    private int limit;
    private Boolean limited=false;
    public HealthSubjectAdapter(List<ListSpecial.ListSpecialBean> dataList,int limit) {
        super(R.layout.item_health_subject, dataList);
        this.limited=true;
        this.limit=limit;
    }

    public HealthSubjectAdapter(List<ListSpecial.ListSpecialBean> dataListBean) {
        super(R.layout.item_health_subject, dataListBean);
    }

    @Override
    protected void convert(AutoViewHolder helper, ListSpecial.ListSpecialBean item) {
        bindSpecial(helper, item);
    }

    @Override
    protected AutoViewHolder createBaseViewHolder(View view) {
        return newViewHolder(view);
    }

    protected AutoViewHolder newViewHolder(View view) {
        return new AutoViewHolder(view);
    }

    protected void bindSpecial(AutoViewHolder holder, ListSpecial.ListSpecialBean bean) {
        holder.setText(R.id.tv_health_suject_name, bean.getSpecialName());
        SimpleDraweeView sdvIconImage = holder.getView(R.id.sdv_icon_image);
        sdvIconImage.setImageURI(ApiClient.downloadUrl(bean.getIconUrl()));
    }

    /**
     * This calls super.getItem directly, because going through getItem would loop back here
     * through the override below.
     */
    public ListSpecial.ListSpecialBean getSpecialBean(int position) {
        return (ListSpecial.ListSpecialBean) super.getItem(position);
    }

    @Override
    public ListSpecial.ListSpecialBean getItem(int position) {
        return getSpecialBean(position);
    }

    @Override
    public int getItemCount() {
        // With a cap of 4, seven items report 4 rows and three items report 3, so the result is
        // the smaller of the item count and limit.
        return limited?( super.getItemCount() >= limit ? limit : super.getItemCount()): super.getItemCount();
    }

}
