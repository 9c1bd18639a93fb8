/*
 * Feeds a ListView of health diary entries, one row per DiaryDetailLatestQuery in the list it is
 * given. getView inflates or recycles a row, keeps its ViewHolder in the view's tag, and fills it
 * from the entry at that position. A row shows the type label, title and update time, an optional
 * mood line chart, a nested list of detail items through HealthDiaryLogDeatilAdapter, and an
 * optional four-column attachment grid through HealthDiaryShowFileAdapter. Edit and share icons
 * get click handlers tied to that position, and the edit handler opens HealthDiaryAddActivity
 * through the context, treated as a BaseActivity. setDiaryList swaps in a new list and refreshes
 * the rows.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.HealthDiaryAddActivity;
import com.valvalio.healthlady.api.response.bean.DiaryDetailLatestQuery;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.model.FileAttachment;
import com.valvalio.healthlady.util.MoodChartHelper;
import com.valvalio.healthlady.util.ShareUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.util.List;

public class HealthDiaryLogAdapter extends BaseAdapter {

    /**
     * Null when built with the one-argument constructor; getView passes it to layout managers, the
     * chart and the file adapter, and the edit handler casts it to BaseActivity.
     */
    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear after the
     * next refresh.
     */
    private List<DiaryDetailLatestQuery> diaryList;
    private View.OnClickListener clickListener;

    public HealthDiaryLogAdapter(List<DiaryDetailLatestQuery> diaryList) {
        this.diaryList = diaryList;
    }

    public HealthDiaryLogAdapter(Context context, List<DiaryDetailLatestQuery> diaryList) {
        this.context = context;
        this.diaryList = diaryList;
    }

    //添加监听器
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * A null argument is ignored and the current list stays; otherwise the reference is replaced
     * and the ListView is told to rebind all rows.
     */
    public void setDiaryList(List<DiaryDetailLatestQuery> diaryList) {
        if (diaryList != null) {
            this.diaryList = diaryList;
            notifyDataSetChanged();
        }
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
        // Row ids are plain positions, so they shift whenever entries are inserted or the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HealthDiaryLogAdapter.ViewHolder holder;
        // Only a fresh inflation creates a holder and scales the view with AutoUtils; a recycled
        // view already carries its holder in the tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_health_diary, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (diaryList != null) {
            final String diaryType = diaryList.get(position).getDiaryType();
            // Type "1" gets one label and any other value the other, while the head image and
            // background further down check "1" and "2" separately.
            if (diaryType.equals("1")) {
                holder.tvDiaryType.setText("心理健康日志");
            } else {
                holder.tvDiaryType.setText("生理健康日志");
            }
            holder.tvTitle.setText(diaryList.get(position).getDiaryTitle());
            String updatetime = diaryList.get(position).getDiaryUpdateTime();
            holder.tvTime.setText(updatetime);
            // The chart is shown only when the entry has at least one mood value; visibility is
            // set on every bind because the row may be recycled from another entry.
            if (diaryList.get(position).getMoodList() != null && diaryList.get(position).getMoodList().size() > 0) {
                holder.lineChart.setVisibility(View.VISIBLE);
                MoodChartHelper.showMoodChart(holder.lineChart, diaryList.get(position).getMoodList(), context);
            } else {
                holder.lineChart.setVisibility(View.GONE);
            }

            // Handlers are replaced on every bind and capture this position, so a recycled row
            // acts on the entry it currently shows.
            holder.ivDiaryEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before the editor opens, each attachment's URL is rebuilt in place as the
                    // entry's download URL followed by its getBanchId value, e.g. "files/" and
                    // "42" give "files/42". The same attachment objects then go into the intent,
                    // together with the type parsed as an int and isAddDiary set to false.
                    if (diaryList.get(position).getFileNameList() != null) {
                        for (FileAttachment file : diaryList.get(position).getFileNameList()){
                            file.setFileUrl(diaryList.get(position).getDownloadURL()+file.getBanchId());
                        }
                    }
                    ((BaseActivity) context).openActivity(HealthDiaryAddActivity.class, new Intent()
                            .putExtra("diaryType", Integer.parseInt(diaryType))
                            .putExtra("diaryIndex", diaryList.get(position).getDiaryIndex())
                            .putExtra("selectDay", diaryList.get(position).getDiaryTime())
                            .putExtra("isAddDiary", false)
                            .putExtra("fileNameList", (Serializable) diaryList.get(position).getFileNameList())
                            .putExtra("diaryDetailLatestQuery",(Serializable)diaryList.get(position))
                            ,false,0);
                }
            });
            holder.ivDiaryshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares a fixed title, the entry's diary time and title joined by one space,
                    // and the entry's address as the third argument.
                    ShareUtil.share("健康日记",diaryList.get(position).getDiaryTime()+" "+diaryList.get(position).getDiaryTitle(),diaryList.get(position).getDiaryAddress());
                }
            });

            // A new detail adapter and layout manager are created on every bind, whereas
            // HealthDiaryLogListDeatilAdapter reuses the row's existing detail adapter.
            HealthDiaryLogDeatilAdapter adapter = new HealthDiaryLogDeatilAdapter(diaryList.get(position).getItemInfo());
            holder.rv.setLayoutManager(new LinearLayoutManager(context));
            holder.rv.setHasFixedSize(true);
            holder.rv.setAdapter(adapter);
            // The attachment grid appears only for a non-empty file list; its adapter receives the
            // entry's download URL along with the file list.
            if (diaryList.get(position).getFileNameList()!=null && diaryList.get(position).getFileNameList().size()>0){
                holder.rvFile.setVisibility(View.VISIBLE);
                HealthDiaryShowFileAdapter fileAdapter = new HealthDiaryShowFileAdapter(context,diaryList.get(position).getDownloadURL(), diaryList.get(position).getFileNameList());
                holder.rvFile.setAdapter(fileAdapter);
                holder.rvFile.setLayoutManager(new GridLayoutManager(context, 4));
                holder.rvFile.setHasFixedSize(true);
                fileAdapter.notifyDataSetChanged();
            }else {
                holder.rvFile.setVisibility(View.GONE);
            }
            //根据类型设置头象和背景
            if ("1".equals(diaryType)) {
                // Types "1" and "2" each set a head image and a rounded frame background; any
                // other type changes neither.
                holder.sdvHeadImage.setImageURI("res://com.valvalio.healthlady/2130837939");
                holder.llMain.setBackgroundResource(R.drawable.layout_frame_yellow_corner_light);
            } else if ("2".equals(diaryType)) {
                holder.sdvHeadImage.setImageURI("res://com.valvalio.healthlady/2130837923");
                holder.llMain.setBackgroundResource(R.drawable.layout_frame_blue_corner_light);
            }
        }
        return convertView;
    }

    /**
     * Holds the views of one row. HealthDiaryLogAdapter$ViewHolder_ViewBinding fills its fields
     * through ButterKnife.bind, and the holder is reused for every entry the row later shows.
     */
    static class ViewHolder {
        @BindView(R.id.sdv_head_image)
        SimpleDraweeView sdvHeadImage;
        @BindView(R.id.tv_diary_type)
        TextView tvDiaryType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rv_health_diary_deatil)
        RecyclerView rv;
        @BindView(R.id.rv_file_upload)
        RecyclerView rvFile;
        @BindView(R.id.ll_main)
        LinearLayout llMain;
        @BindView(R.id.iv_share_diary)
        ImageView ivDiaryshare;
        @BindView(R.id.iv_edit_diary)
        ImageView ivDiaryEdit;

        @BindView(R.id.line_chart)
        LineChart lineChart;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
