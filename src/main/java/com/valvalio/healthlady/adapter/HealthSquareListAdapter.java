/*
 * Fills a list with one row per health-square content entry, showing its title, its author and an
 * icon picked by the entry's category code. The contents list is held by reference. A null list
 * gives zero rows, and so does the no-argument constructor, which leaves it null. Rows are
 * inflated once and reuse a ViewHolder stored in the view tag.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.HealthSquareContentBean;

import java.util.List;

public class HealthSquareListAdapter extends BaseAdapter {

    private Context context;
    private List<HealthSquareContentBean> contents;

    public HealthSquareListAdapter(Context context, List<HealthSquareContentBean> contents) {
        this.context = context;
        this.contents = contents;
    }

    public HealthSquareListAdapter() {
    }

    @Override
    public int getCount() {
        return contents == null ? 0 :contents.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_health_square_detail,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.auto(convertView);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        if (contents != null) {
            holder.tvTitleName.setText(contents.get(position).getContentName());
            holder.tvAuthorName.setText(contents.get(position).getAuthorName());
            // Category codes map to icons: "01" gives the text icon, "02" the video icon and "03"
            // the rar icon. Any other code sets nothing, so a recycled row keeps the icon of the
            // entry it last showed. A null code throws NullPointerException from the string
            // switch.
            switch (contents.get(position).getContentCatagory()){
                case "01":
                    holder.ivIconImage.setBackgroundResource(R.drawable.health_square_text);
                    break;
                case "02":
                    holder.ivIconImage.setBackgroundResource(R.drawable.health_square_video);
                    break;
                case "03":
                    holder.ivIconImage.setBackgroundResource(R.drawable.health_square_rar);
                    break;
            }
        }

        return convertView;
    }

    /**
     * ButterKnife fills the annotated icon, title and author fields by view id when the
     * constructor binds them against the row view.
     */
    static class ViewHolder {
        @BindView(R.id.iv_icon_image)
        ImageView ivIconImage;
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.tv_authorName)
        TextView tvAuthorName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
