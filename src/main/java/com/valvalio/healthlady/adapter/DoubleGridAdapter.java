/*
 * Flattens three option groups and their three titles into one RecyclerView sequence: title 0, the
 * first group, title 1, the second group, title 2, the third group. Every position method derives
 * its place from the first and second group sizes. Option rows get the click listener passed to
 * the constructor, so taps go straight to the owner.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.List;

public class DoubleGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;

    private Context context;

    private List<Dic.ChisBean> firstGroup;
    private List<Dic.ChisBean> secondGroup;
    private List<Dic.ChisBean> thirdGroup;
    /**
     * Read at indexes 0, 1 and 2, one per title row.
     */
    private List<String> titles;

    private View.OnClickListener itemClickListener;

    public DoubleGridAdapter(Context context,
                             List<Dic.ChisBean> firstGroup,
                             List<Dic.ChisBean> secondGroup,
                             List<Dic.ChisBean> thirdGroup,
                             List<String> titles,
                             View.OnClickListener itemClickListener) {
        this.context = context;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.titles = titles;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // With a first group of 2 and a second of 3, titles sit at 0, 3 and 7; every other
        // position is an option.
        if (position == 0
                || position == firstGroup.size() + 1
                || position == firstGroup.size() + secondGroup.size() + 2)
            return TYPE_TITLE;
        else
            return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these two types, so the holder is always set.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_TITLE:
                holder = new TitleViewHolder(context, parent);
                break;

            case TYPE_ITEM:
                holder = new ItemViewHolder(context, parent, itemClickListener);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;

                // The title is chosen by the same boundary positions that getItemViewType uses.
                if (position == 0)
                    titleViewHolder.setTitle(titles.get(0));
                else if (position == firstGroup.size() + 1)
                    titleViewHolder.setTitle(titles.get(1));
                else titleViewHolder.setTitle(titles.get(2));
                break;

            case TYPE_ITEM:
                ItemViewHolder viewHolder = (ItemViewHolder) holder;

                // Each group's index is the position minus the titles and earlier options before
                // it: with groups of 2, 3 and 1, position 5 is second-group index 5-2-2 = 1 and
                // position 8 is third-group index 8-3-2-3 = 0.
                if (position < firstGroup.size() + 1)
                    viewHolder.bindItem(firstGroup.get(position - 1));
                else if (position < firstGroup.size() + secondGroup.size() + 2)
                    viewHolder.bindItem(secondGroup.get(position - 2 - firstGroup.size()));
                else viewHolder.bindItem(thirdGroup.get(position - 3 - firstGroup.size() - secondGroup.size()));

                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per option plus three title rows, even when a group is empty; groups of 2, 3 and
        // 1 options give 9 rows.
        return firstGroup.size() + secondGroup.size()+thirdGroup.size() + 3;
    }


    /**********************
     * viewHolders
     **********************/

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up when the holder is constructed, after super has set itemView.
         */
        private final FilterCheckedTextView textView =
                ButterKnife.findById(itemView, R.id.tv_item);

        private View.OnClickListener clickListener;

        public ItemViewHolder(Context context, ViewGroup parent, View.OnClickListener clickListener) {
            super(UIUtil.infalte(context, R.layout.holder_item, parent));
            this.clickListener = clickListener;
        }

        /**
         * Tag and listener are reset on every bind, because a recycled holder still carries the
         * last item's tag.
         */
        public void bindItem(Dic.ChisBean item) {
            textView.setText(item.getDicNameCn());
            textView.setTag(item);
            textView.setOnClickListener(clickListener);
        }
    }


    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(Context context, ViewGroup parent) {
            super(UIUtil.infalte(context, R.layout.holder_title, parent));
        }

        /**
         * The title layout's root view is the TextView itself.
         */
        public void setTitle(String title) {
            ((TextView) itemView).setText(title);
        }

    }


}
