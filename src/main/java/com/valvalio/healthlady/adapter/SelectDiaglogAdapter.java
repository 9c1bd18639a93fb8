/*
 * Backs a dialog list of strings with BaseAdapter. Each row shows its string, a check mark when
 * its index is the selected one and a divider below every row except the last. getView reuses rows
 * through a ViewHolder kept in the view's tag. The selected index is set only at construction.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalio.healthlady.R;

import java.util.List;

/**
 * Dialog 适配器
 */

public class SelectDiaglogAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    /**
     * Defaults to 0, so with the two-argument constructor the first row shows the check mark. An
     * index outside 0 to size-1 marks no row.
     */
    private int selectedIndex;

    public SelectDiaglogAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public SelectDiaglogAdapter(Context context, List<String> items, int selectedIndex) {
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // Dereferences items, so a null list throws here before getView is ever reached.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow rows, not strings, when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A holder is created and tagged only for a fresh view, and AutoUtils.auto runs only then. Recycled
        // views reuse the holder stored in their tag.
        if (convertView == null) {
            // Inflating with a null parent means the root layout params of item_select_value are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_value, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (items != null) {
            holder.tvName.setText(items.get(position));

            // Both branches are needed because a recycled row may still show the mark from the
            // position it last held.
            if (selectedIndex == position) {
                holder.ivSelect.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelect.setVisibility(View.GONE);
            }

            // hide the divider below the last item
            if (position == items.size() - 1) {
                holder.lin.setVisibility(View.GONE);
            } else {
                // This restores the divider on a recycled view that was last used for the final
                // row. For example, with three items only position 2 hides it.
                holder.lin.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;
        @BindView(R.id.lin)
        View lin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
