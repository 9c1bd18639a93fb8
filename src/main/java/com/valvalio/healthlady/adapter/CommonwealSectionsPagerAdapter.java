/*
 * Pager adapter over a fixed list of fragments, with a title per page and, for custom tab views, a
 * count per page; pages, titles and counts are matched by position.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvalio.healthlady.R;

import java.util.List;

public class CommonwealSectionsPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;
    private String[] counts;
    private Context context;

    /**
     * Leaves context and counts null, so createTabView can't be used with this constructor.
     */
    public CommonwealSectionsPagerAdapter(FragmentManager fm, List<Fragment> fsList, String[] t) {
        super(fm);
        this.fragments = fsList;
        this.titles = t;
    }

    public CommonwealSectionsPagerAdapter(Context context, FragmentManager fm, List<Fragment> fsList, String[] t) {
        super(fm);
        this.context = context;
        this.fragments = fsList;
        this.titles = t;
    }

    public CommonwealSectionsPagerAdapter(Context context, FragmentManager fm, List<Fragment> fsList, String[] t, String[] c) {
        super(fm);
        this.context = context;
        this.fragments = fsList;
        this.titles = t;
        this.counts = c;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, since the pager may ask for a title
        // at every page position.
        return titles[position];
    }

    /**
     * Needs both context and counts, which only the five-argument constructor sets; the view is
     * inflated with no parent and returned for the caller to attach.
     */
    public View createTabView(int position) {//创建tab标签项,显示标题和数量
        View view = LayoutInflater.from(context).inflate(R.layout.tab_layout, null);
        TextView title = (TextView) view.findViewById(R.id.tv_tab);
        TextView count = (TextView) view.findViewById(R.id.tv_count);

        title.setText(titles[position]);
        count.setText(counts[position]);
        return view;
    }

}
