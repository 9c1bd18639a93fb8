/*
 * Shows a list of CommonwealProject entries in a RecyclerView, one item_commonweal_project row per
 * entry. onCreateViewHolder inflates a row and wraps it in a ViewHolder whose fields ButterKnife
 * binds, and onBindViewHolder copies the entry's name, goal, amount, donor count, deadline and
 * background into those views. Click and long-click listeners are stored on the adapter and
 * attached to each row at bind time, and they report the row's current layout position.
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
import com.valvalio.healthlady.model.CommonwealProject;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class CommonwealProjectAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference as given to the constructor, so changes to the caller's list show up on
     * the next bind; a null list gives zero rows.
     */
    private ArrayList<CommonwealProject> items;
     /**
      * Read when the row is clicked, so replacing a non-null listener takes effect without
      * rebinding rows.
      */
     OnItemClickListener onItemClickListener;
     OnItemLongClickListener onItemLongClickListener;



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public CommonwealProjectAdapter(ArrayList<CommonwealProject> items) {
        this.items = items;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent, which RecyclerView does itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_commonweal_project, parent, false));
    }


    /**
     * A listener is attached only if it is already set when the row binds, so the setters should
     * be called before rows appear; rows bound earlier get it on their next bind.
     */
    public void bindItem(final ViewHolder holder, final int position) {
        if (null != holder) {
            holder.tvCommonwealProjectName.setText(items.get(position).getName());
            holder.tvFundraisingGoal.setText(items.get(position).getFundraisingGoal());
            holder.tvAmount.setText(items.get(position).getAmount());
            holder.tvDonorNumber.setText(items.get(position).getDonorNumber());
            holder.tvDeadline.setText(items.get(position).getDeadline());
            holder.sdvBackgroud.setBackgroundResource(items.get(position).getBackgroundRes());
            if(onItemClickListener!=null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than taken from the bound
                        // position, which can be stale after items move without a rebind.
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView,pos);
                    }
                });
            }
            if(onItemLongClickListener!=null){
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemLongClickListener.onItemLongClick(holder.itemView,pos);
                        //返回true 表示消耗了事件 事件不会继续传递
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_commonweal_project_name)
        TextView tvCommonwealProjectName;
        @BindView(R.id.tv_fundraising_goal)
        TextView tvFundraisingGoal;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_donor_number)
        TextView tvDonorNumber;
        @BindView(R.id.tv_deadline)
        TextView tvDeadline;
        @BindView(R.id.sdv_backgroud)
        SimpleDraweeView sdvBackgroud;

        /**
         * Resizes the inflated row through the autolayout helper, then binds the annotated views.
         */
        ViewHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.utils.AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Receives the tapped row view and its layout position.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
    public interface OnItemLongClickListener{
        void onItemLongClick(View view,int position);
    }
}
