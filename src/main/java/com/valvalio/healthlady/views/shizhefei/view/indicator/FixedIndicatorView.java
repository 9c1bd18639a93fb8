/*
 * A row of equally wide tabs built from an indicator adapter, with one tab marked selected and
 * taps reported by position. The selected index is remembered, so a selection made before the tabs
 * exist, or before a color listener is set, is applied once the tabs or the listener arrive.
 */
package com.valvalio.healthlady.views.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.valvalio.healthlady.views.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class FixedIndicatorView extends LinearLayout {

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    private OnTransitionTextListener transitionListener;
    private OnItemSelectListener itemSelectListener;
    private int currentItem;

    public FixedIndicatorView(Context context) {
        super(context);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        transitionListener = listener;
        // Recolors the current tabs at once with the new listener.
        setCurrentItem(currentItem);
    }

    void setOnItemSelectListener(OnItemSelectListener listener) {
        itemSelectListener = listener;
    }

    void setAdapter(IndicatorViewPager.IndicatorAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No view is offered for reuse, so the adapter builds each tab new.
            View tab = adapter.getViewForTab(i, null, this);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // IndicatorViewPager installs this listener and turns a tap into a page
                    // change.
                    itemSelectListener.onItemSelected(position);
                }
            });
            // Zero width with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentItem(currentItem);
    }

    void setCurrentItem(int position) {
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            // Sets the selected state on every tab, so only the tab at position is on; an index
            // beyond the tabs leaves none selected.
            tab.setSelected(i == position);
            if (transitionListener != null) {
                transitionListener.onTransition(tab, i == position);
            }
        }
    }
}
