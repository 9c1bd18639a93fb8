/*
 * Shows dictionary items as a multi-select list of checkbox rows. Selection lives in each item's
 * selectd flag: a tap on a row flips the flag and redraws the list. Each bind then sets the
 * checkbox and the text color from that flag.
 */
package com.valvalio.healthlady.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.DicResponse;
import com.valvalio.healthlady.util.CompoundDrawableUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MultiselecAdapter extends BaseQuickAdapter<DicResponse.ItemsBean, AutoViewHolder> {
    public MultiselecAdapter(List<DicResponse.ItemsBean> dataListBean) {
        super(R.layout.item_multiselec, dataListBean);
    }

    @Override
    protected void convert(AutoViewHolder holder, DicResponse.ItemsBean bean) {
        bindItem(holder, bean);
    }

    @Override
    protected AutoViewHolder createBaseViewHolder(View view) {
        return newViewHolder(view);
    }

    protected AutoViewHolder newViewHolder(View view) {
        return new AutoViewHolder(view);
    }

    protected void bindItem(AutoViewHolder holder, final DicResponse.ItemsBean item) {
        int position = holder.getLayoutPosition();
        holder.setText(R.id.tv_name, item.getText());
        TextView tvName = holder.getView(R.id.tv_name);
        RelativeLayout rlBg = holder.getView(R.id.rl_bg);
        CheckBox cb = holder.getView(R.id.cb);
        // The drawable is reapplied on every bind, and 14 is passed through to
        // CompoundDrawableUtil as given.
        CompoundDrawableUtil.setCheckBoxDrawable(cb, R.drawable.check_multiselec, 14);
        // The checked state and the color are set from the item every time, so a recycled row
        // doesn't keep another item's look. Selected rows use pink text and the others use gray.
        cb.setChecked(item.getSelectd());
        if (item.getSelectd()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.pink_ff71a7));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
        }
        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag and then calling notifyDataSetChanged rebinds every row, and
                // that rebind is what updates the checkbox. The click listener sits on the row
                // background, not on the checkbox itself.
                item.setSelectd(!item.getSelectd());
                notifyDataSetChanged();
            }
        });
    }
}
