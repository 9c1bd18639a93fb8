/*
 * Fills a list with one row per health-square topic. Each row shows the topic name, the author,
 * the new and total counts, and a cover image loaded from a URL built from the topic's file id.
 * The topic list is held by reference. A null list gives zero rows, and so does the no-argument
 * constructor, which leaves it null. Rows are inflated once and reuse a ViewHolder kept in the
 * view tag.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.HealthSquareTopicsBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HealthSquareAdapter extends BaseAdapter {

    private Context context;
    private List<HealthSquareTopicsBean> topics;

    public HealthSquareAdapter(Context context, List<HealthSquareTopicsBean> topics) {
        this.context = context;
        this.topics = topics;
    }

    public HealthSquareAdapter() {
    }

    @Override
    public int getCount() {
        return topics == null ? 0 :topics.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_health_square,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // This runs only on freshly inflated rows, so a recycled row is not processed a second
            // time.
            com.zhy.autolayout.utils.AutoUtils.auto(convertView);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        if (topics != null) {
            holder.tvSpecialSubjectName.setText(topics.get(position).getTopicName());
            holder.tvLecturerName.setText(topics.get(position).getAuthorName());
            // Concatenating with an empty string turns the count into text. That makes setText use
            // its CharSequence overload rather than an int one, which TextView would read as a
            // string resource id.
            holder.tvNumerator.setText("" + topics.get(position).getNewCount());
            holder.tvDenominator.setText("" + topics.get(position).getTotalCount());
            // The topic's file id is turned into a download URL, and the drawee view loads the
            // image from that URI string. A recycled row gets a new URI here on every bind.
            String imageUrl = ApiClient.downloadUrl(topics.get(position).getTopicFileId());
            holder.sdvImage.setImageURI(imageUrl);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_special_subject_name)
        TextView tvSpecialSubjectName;
        @BindView(R.id.tv_lecturer_name)
        TextView tvLecturerName;
        @BindView(R.id.tv_numerator)
        TextView tvNumerator;
        @BindView(R.id.tv_denominator)
        TextView tvDenominator;
        @BindView(R.id.sdv_image)
        SimpleDraweeView sdvImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
