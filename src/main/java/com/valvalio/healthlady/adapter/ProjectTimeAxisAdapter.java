/*
 * Draws a timeline of ProjectTimeAxisItem entries with a plain RecyclerView.Adapter. Each row
 * shows a time, a title and a detail, plus a top divider that is hidden only on the first row.
 * ViewHolder uses ButterKnife, so its fields are filled at construction by the matching
 * ViewBinding class. setItems replaces the list and redraws every row.
 */
package com.valvalio.healthlady.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.model.ProjectTimeAxisItem;

import java.util.List;

/**
 * 项目时间轴
 */

public class ProjectTimeAxisAdapter extends RecyclerView.Adapter<ProjectTimeAxisAdapter.ViewHolder>{
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never called
     * against a null list.
     */
    private List<ProjectTimeAxisItem> items;

    public ProjectTimeAxisAdapter(List<ProjectTimeAxisItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so that the layout params from the row XML take effect.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_time_axis, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTime.setText(items.get(position).getProTime());
        holder.tvTitle.setText(items.get(position).getProTitle());
        holder.tvDetail.setText(items.get(position).getProContent());
        // Both branches set visibility because holders are recycled; otherwise a holder first used
        // at position 0 would keep its divider hidden elsewhere. INVISIBLE keeps the divider's
        // space, so the first row lines up with the rest.
        if(position == 0) {
            holder.dividerTop.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerTop.setVisibility(View.VISIBLE);
        }
    }


    public void setItems(List<ProjectTimeAxisItem> items) {
        this.items = items;
        // The new list is not compared with the old one, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start_time) TextView tvTime;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_detail) TextView tvDetail;
        @BindView(R.id.divider_top)
        View dividerTop;
        ViewHolder(View view) {
            super(view);
            // The inflated view is scaled by AutoUtils before ButterKnife assigns the fields.
            com.zhy.autolayout.utils.AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }

    }
}
