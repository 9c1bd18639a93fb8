/*
 * Lists expert groups by name and icon, optionally capped to the first limit rows of the data.
 */
package com.valvalio.healthlady.adapter;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.ExpGroupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ExpMyGroupInfoAdapter extends BaseQuickAdapter<ExpGroupBean, AutoViewHolder> {

    /**
     * -1 means no cap; only the two-argument constructor sets any other value.
     */
    private int limit = -1;

    public ExpMyGroupInfoAdapter(List<ExpGroupBean> data) {
        super(R.layout.item_exp_my_group_info, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, ExpGroupBean item) {
        bindGroup(helper, item);
    }

    public ExpMyGroupInfoAdapter(List<ExpGroupBean> data, int limit) {
        super(R.layout.item_exp_my_group_info, data);
        this.limit = limit;
    }

    /**
     * 给每一项绑定数据
     */
    protected void bindGroup(AutoViewHolder h, ExpGroupBean t) {
        h.setText(R.id.tv_name, t.getGroupName());
        SimpleDraweeView img = h.getView(R.id.iv_img);
        img.setImageURI(ApiClient.downloadUrl(t.getGroupIcon()));
    }

    @Override
    public int getItemCount() {
        // The cap never raises the count: with 5 items, a limit of 3 gives 3 rows and a limit of 8
        // gives 5. A limit of 0 shows no rows.
        if (limit == -1) {
            return super.getItemCount();
        } else {
            if (limit > super.getItemCount()) {
                return super.getItemCount();
            } else {
                return limit;
            }
        }
    }
}
