/*
 * Feeds a ListView of diary entries, showing the author's name along with type, title and update
 * time. getView inflates or recycles a row, keeps its ViewHolder in the tag, then fills it. A row
 * gets a nested detail list through HealthDiaryLogDeatilAdapter, a type-dependent background and
 * label colour, an optional mood chart, and an optional four-column attachment grid. The detail
 * adapter is created once per row view and afterwards only given new data, while the attachment
 * grid gets a new adapter on every bind. getView uses the context for layout managers, colours and
 * the chart, so it relies on the two-argument constructor.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.DiaryDetailLatestQuery;
import com.valvalio.healthlady.util.MoodChartHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HealthDiaryLogListDeatilAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference with no setter here, so the row count follows whatever the caller's list
     * contains.
     */
    private List<DiaryDetailLatestQuery> diaryList;

    public HealthDiaryLogListDeatilAdapter(List<DiaryDetailLatestQuery> diaryList) {
        this.diaryList = diaryList;
    }

    public HealthDiaryLogListDeatilAdapter(Context context, List<DiaryDetailLatestQuery> diaryList) {
        this.context = context;
        this.diaryList = diaryList;
    }

    @Override
    public int getCount() {
        return diaryList.size();
    }

    @Override
    public Object getItem(int position) {
        return diaryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not ids tied to the entries.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder and AutoUtils scaling are set up only when a row is first inflated; recycled
        // rows take the holder from the tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_health_diary_list, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (diaryList != null) {
            final String diaryType = diaryList.get(position).getDiaryType();
            holder.tvTitle.setText(diaryList.get(position).getDiaryTitle());
            // "1" picks one label text and anything else the other, while the colours below are
            // set only for "1" and "2".
            if (diaryType.equals("1")) {
                holder.tvDiaryType.setText("心理健康日记");
            } else {
                holder.tvDiaryType.setText("生理健康日记");
            }
            holder.tvTime.setText(diaryList.get(position).getDiaryUpdateTime());
            holder.tvDiaryUserName.setText(diaryList.get(position).getDiaryUser() );

            // The cast holds because only HealthDiaryLogDeatilAdapter is ever set on rv here; a
            // null adapter means the row view has not been bound before.
            HealthDiaryLogDeatilAdapter detailAdapter = (HealthDiaryLogDeatilAdapter) holder.rv.getAdapter();
            if (detailAdapter == null) {
                detailAdapter = new HealthDiaryLogDeatilAdapter(diaryList.get(position).getItemInfo());
                holder.rv.setLayoutManager(new LinearLayoutManager(context));
                holder.rv.setHasFixedSize(true);
                holder.rv.setAdapter(detailAdapter);
            } else {
                // A reused row keeps its adapter and layout manager and only swaps the item list.
                detailAdapter.setNewData(diaryList.get(position).getItemInfo());
            }
            //根据类型设置背景和文字颜色
            if ("1".equals(diaryType)) {
                holder.llMain.setBackgroundResource(R.drawable.layout_frame_yellow_corner_light);
                // Colours are read through the context, so it must be non-null once an entry of
                // type "1" or "2" is bound.
                holder.tvDiaryType.setTextColor(context.getResources().getColor(R.color.oranage_eba000));
            } else if ("2".equals(diaryType)) {
                holder.llMain.setBackgroundResource(R.drawable.layout_frame_blue_corner_light);
                holder.tvDiaryType.setTextColor(context.getResources().getColor(R.color.blue_1f9ccd));
            }

            // Chart visibility is set on every bind so that a recycled row does not keep the
            // previous entry's chart.
            if (diaryList.get(position).getMoodList() != null && diaryList.get(position).getMoodList().size() > 0) {
                holder.lineChart.setVisibility(View.VISIBLE);
                MoodChartHelper.showMoodChart(holder.lineChart, diaryList.get(position).getMoodList(), context);
            } else {
                holder.lineChart.setVisibility(View.GONE);
            }

            if (diaryList.get(position).getFileNameList() != null && diaryList.get(position).getFileNameList().size() > 0) {
                holder.rvFile.setVisibility(View.VISIBLE);
                // The download URL is a constructor argument, so every bind gives the row's grid
                // its own adapter.
                if (holder.rvFile.getAdapter() == null) {
                    // The layout manager and fixed size are set only while the grid has no adapter
                    // yet, that is, on its first bind with files.
                    holder.rvFile.setLayoutManager(new GridLayoutManager(context, 4));
                    holder.rvFile.setHasFixedSize(true);
                }
                holder.rvFile.setAdapter(new HealthDiaryShowFileAdapter(context, diaryList.get(position).getDownloadURL(), diaryList.get(position).getFileNameList()));
            } else {
                holder.rvFile.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Holder for one row. HealthDiaryLogListDeatilAdapter$ViewHolder_ViewBinding fills its fields
     * via ButterKnife.bind, and they keep pointing at the same views while the row is recycled.
     */
    static class ViewHolder {
        @BindView(R.id.sdv_head_image)
        SimpleDraweeView sdvHeadImage;
        @BindView(R.id.tv_diary_type)
        TextView tvDiaryType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_diary_time)
        TextView tvTime;
        @BindView(R.id.rv_health_diary_deatil)
        RecyclerView rv;
        @BindView(R.id.ll_main)
        LinearLayout llMain;
        @BindView(R.id.tv_diary_user_name)
        TextView tvDiaryUserName;

        @BindView(R.id.rv_file_upload)
        RecyclerView rvFile;

        @BindView(R.id.line_chart)
        LineChart lineChart;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
