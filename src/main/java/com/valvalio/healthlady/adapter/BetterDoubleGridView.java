/*
 * Filter panel that lists three groups of Dic.ChisBean options under three titles in a four-column
 * grid and lets the user pick at most one option per group. Callers set the groups and titles
 * through the chained setters and then call build, which installs a DoubleGridAdapter that routes
 * every option tap back to onClick here. onClick tracks each group's pick in the three *Selected
 * fields; reset clears them and confirm reports their tagged values to the listeners.
 */
package com.valvalio.healthlady.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.Dic;

import java.util.ArrayList;
import java.util.List;

public class BetterDoubleGridView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<Dic.ChisBean> firstGroup;
    private List<Dic.ChisBean> secondGroup;
    private List<Dic.ChisBean> thirdGroup;


    /**
     * Starts empty, but DoubleGridAdapter reads indexes 0 to 2, so at least three titles must be
     * set before the grid binds.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * The option view currently picked in each group, or null when the group has none.
     */
    private TextView firstSelected;
    private TextView secondSelected;
    private TextView thirdSelected;
    private com.baiiu.filter.interfaces.OnFilterDoneListener filterListener;
    private com.baiiu.filter.interfaces.OnFilterSelectListener selectListener;

    public BetterDoubleGridView(Context context) {
        this(context, null);
    }

    public BetterDoubleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BetterDoubleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public BetterDoubleGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.WHITE);

        // Inflates the merge layout into this view itself; binding has to come after the inflate
        // because it looks up the recyclerView and the two buttons in that layout.
        inflate(context, R.layout.merge_filter_double_grid, this);
        ButterKnife.bind(this, this);
    }

    public BetterDoubleGridView setFirstGroup(List<Dic.ChisBean> firstGroup) {
        this.firstGroup = firstGroup;
        return this;
    }

    public BetterDoubleGridView setSecondGroup(List<Dic.ChisBean> secondGroup) {
        this.secondGroup = secondGroup;
        return this;
    }

    public BetterDoubleGridView setThirdGroup(List<Dic.ChisBean> thirdGroup) {
        this.thirdGroup = thirdGroup;
        return this;
    }

    public BetterDoubleGridView setTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    /**
     * All three groups must be non-null when build runs, since the span lookup and the adapter
     * read their sizes.
     */
    public BetterDoubleGridView build() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Uses the same title positions as DoubleGridAdapter.getItemViewType: titles fill
                // all four spans so each starts its own row, and options take one span, four to a
                // row. With groups of 2 and 3 options, positions 0, 3 and 7 are full-width titles.
                if (position == 0
                        || position == 1 + firstGroup.size()
                        || position == 2 + firstGroup.size() + secondGroup.size())
                    return 4;
                return 1;
            }
        });

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new DoubleGridAdapter(getContext(), firstGroup, secondGroup, thirdGroup, titles, this));
        return this;
    }


    @Override
    public void onClick(View v) {
        TextView tv = ((TextView) v);
        Dic.ChisBean vo = (Dic.ChisBean) tv.getTag();

        // Tapping a view that is already picked in any group unselects it and leaves that group
        // with no pick.
        if (tv == firstSelected) {
            firstSelected = null;
            tv.setSelected(false);
        }
        else if(tv == secondSelected) {
            secondSelected = null;
            tv.setSelected(false);
        }
        else if(tv == thirdSelected) {
            thirdSelected = null;
            tv.setSelected(false);
        }
        else if (firstGroup.contains(vo)) {
            if (firstSelected != null)
                firstSelected.setSelected(false);
            firstSelected = tv;
            tv.setSelected(true);
        }
        else if (secondGroup.contains(vo)) {
            if (secondSelected != null)
                secondSelected.setSelected(false);
            secondSelected = tv;
            tv.setSelected(true);
        }
        else {
            if (thirdSelected != null)
                thirdSelected.setSelected(false);
            thirdSelected = tv;
            tv.setSelected(true);
        }
    }

    public BetterDoubleGridView setFilterListener(com.baiiu.filter.interfaces.OnFilterDoneListener filterListener) {
        this.filterListener = filterListener;
        return this;
    }

    public BetterDoubleGridView setSelectListener(com.baiiu.filter.interfaces.OnFilterSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    /**
     * Unselects every current pick and forgets them; no listener is told.
     */
    @OnClick(R.id.bt_reset)
    public void clicReset() {
        if (firstSelected != null)
            firstSelected.setSelected(false);
        if (secondSelected != null)
            secondSelected.setSelected(false);
            if (thirdSelected != null)
            thirdSelected.setSelected(false);
        firstSelected = null;
        secondSelected = null;
        thirdSelected = null;
    }

    @OnClick(R.id.bt_confirm)
    public void clickDone() {
        // A group with no pick yields an empty string; the select listener gets the three values
        // first, then the done listener is notified.
        String firstResult = firstSelected == null ? "" : ((Dic.ChisBean)firstSelected.getTag()).getDicValue();
        String secondResult =secondSelected == null ? "" : ((Dic.ChisBean)secondSelected.getTag()).getDicValue();
        String thirdResult = thirdSelected == null ? "" : ((Dic.ChisBean)thirdSelected.getTag()).getDicValue();
        if (selectListener != null)
            selectListener.onFilterSelect(firstResult, secondResult, thirdResult);
        if (filterListener != null)
            filterListener.onFilterDone(3, "", "");
    }
}
