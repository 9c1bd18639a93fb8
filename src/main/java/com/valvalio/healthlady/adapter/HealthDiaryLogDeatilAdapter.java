/*
 * Renders one DiaryDetailLatestQuery.ItemInfoBean per row as a title and a comma-joined value, for
 * the detail lists nested in diary rows. createBaseViewHolder builds every holder through
 * newAutoViewHolder, which is why convert can cast the helper to AutoViewHolder before passing it
 * to fillItem.
 */
package com.valvalio.healthlady.adapter;

import android.text.TextUtils;
import android.view.View;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.DiaryDetailLatestQuery;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.regex.Matcher;

public class HealthDiaryLogDeatilAdapter extends BaseQuickAdapter<DiaryDetailLatestQuery.ItemInfoBean, BaseViewHolder> {

    public HealthDiaryLogDeatilAdapter(List data) {
        super(R.layout.item_health_diary_deatil, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryDetailLatestQuery.ItemInfoBean item) {
        fillItem((AutoViewHolder) helper, (DiaryDetailLatestQuery.ItemInfoBean) item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return newAutoViewHolder(view);
    }
    protected AutoViewHolder newAutoViewHolder(View view) {
        return new AutoViewHolder(view);
    }
    protected void fillItem(AutoViewHolder helper, DiaryDetailLatestQuery.ItemInfoBean item) {
        View divider = helper.getView(R.id.divider);
        String value = "";
        // A value has each run of underscores replaced by its extra text, or is replaced by the
        // extra when it is empty; non-empty results are joined with commas. For example, values
        // "__ cm" and "" with extras "160" and "fine" give "160 cm,fine,".
        for (DiaryDetailLatestQuery.ItemInfoBean.DiaryBaseDetailBean DiaryBaseDetailBean : item.getDiaryBaseDetail()) {
            String itemvalue = DiaryBaseDetailBean.getValue();
            if (!TextUtils.isEmpty(itemvalue)) {
                if (itemvalue.contains("_")) {
                    itemvalue = itemvalue.replaceAll("[_]+", Matcher.quoteReplacement(DiaryBaseDetailBean.getExtra()));
                }
            } else {
                itemvalue = DiaryBaseDetailBean.getExtra();
            }
            if (!TextUtils.isEmpty(itemvalue)) {
                value = value + itemvalue + ",";
            }

        }
        value = value.trim();
        if (!TextUtils.isEmpty(value)) {
            // Drops the trailing comma; the trim before it cannot remove the comma because it is
            // not whitespace.
            value = value.substring(0, value.length() - 1);
        }
        helper.setText(R.id.tv_key, item.getTitle())
                .setText(R.id.tv_value, value);

        //最后一行隐藏底线
        if (helper.getLayoutPosition() == getData().size() - 1) {
            // The divider is hidden only on the row at the last data index and shown again
            // otherwise, since holders are reused across positions.
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }
}
