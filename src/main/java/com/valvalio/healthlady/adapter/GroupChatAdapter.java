/*
 * Lists group chats, each row with name, member count, description and an icon from the URL that
 * ApiClient.downloadUrl builds.
 */
package com.valvalio.healthlady.adapter;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.ExpGroupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GroupChatAdapter extends BaseQuickAdapter<ExpGroupBean, AutoViewHolder> {

    public GroupChatAdapter(List<ExpGroupBean> data) {
        super(R.layout.item_group_chat, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, ExpGroupBean item) {
        bindGroupChat(helper, item);
    }

    /**
     * 绑定每一项
     */
    protected void bindGroupChat(AutoViewHolder h, ExpGroupBean t) {
        // The count gets the 人 suffix inside parentheses, so a group number of 12 shows as (12人).
        h.setText(R.id.tv_group_name, t.getGroupName()).setText(R.id.tv_count, "(" + t.getGroupNum() + "人)").
                setText(R.id.tv_group_desc, t.getGroupDesc());
        SimpleDraweeView picture = h.getView(R.id.sdv_picture);
        picture.setImageURI(ApiClient.downloadUrl(t.getGroupIcon()));
    }

}
