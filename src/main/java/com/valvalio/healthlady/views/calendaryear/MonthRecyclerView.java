/*
 * Shows the twelve months of one fixed year as a three-column grid of tappable text cells, and
 * reports a tapped cell to a single listener as a year and month pair. The listener is kept in a
 * field and read at click time, so replacing it also affects cells that are already bound.
 */
package com.valvalio.healthlady.views.calendaryear;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvalio.healthlady.util.DensityUtil;

public class MonthRecyclerView extends RecyclerView {

    public interface OnMonthSelectedListener {
        void onMonthSelected(int year, int month);
    }

    private final int year;
    private OnMonthSelectedListener listener;

    public MonthRecyclerView(Context context, int year) {
        super(context);
        this.year = year;
        // Three columns over twelve items give four rows of 60 dp cells.
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(16);
                textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60F)));
                return new ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // Positions run from 0 to 11, so position 0 shows and reports month 1 and position
                // 11 reports month 12.
                final int month = position + 1;
                ((TextView) holder.itemView).setText(month + "月");
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onMonthSelected(year, month);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return 12;
            }
        });
    }

    /**
     * Package-private, because SelectLayout sets it on each page it creates; null stops the
     * reports.
     */
    void setOnMonthSelectedListener(OnMonthSelectedListener listener) {
        this.listener = listener;
    }
}
