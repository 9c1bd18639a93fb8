/*
 * Serves a fixed list of fragments to a ViewPager, with page titles and, through getTabView,
 * custom tab views built from parallel arrays. A position indexes fragments, titles, icons and
 * counts alike, so each array must be at least as long as the fragment list. getTabView needs the
 * constructor that supplies context, icons and counts, because the other constructors leave the
 * fields they omit null.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvalio.healthlady.R;

import java.util.List;

public class HealthDiaryLogSectionsPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private String[] titles;
    private String[] counts;
    private int[] icons;

    public HealthDiaryLogSectionsPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public HealthDiaryLogSectionsPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    public HealthDiaryLogSectionsPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, String[] titles, String[] counts) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
        this.counts = counts;
    }

    /**
     * The only constructor that sets icons, which getTabView reads along with counts and context.
     */
    public HealthDiaryLogSectionsPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, String[] titles, int[] icons, String[] counts) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
        this.icons = icons;
        this.counts = counts;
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
        return titles[position];
    }

    public View getTabView(int position) {
        // Inflated without a parent, so each call returns a new standalone tab view filled with
        // the icon, title and count at that position.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_layout, null);
        ImageView ivTab = (ImageView) view.findViewById(R.id.iv_tab);
        TextView tvTab = (TextView) view.findViewById(R.id.tv_tab);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        ivTab.setImageResource(icons[position]);
        tvTab.setText(titles[position]);
        tvCount.setText(counts[position]);
        return view;
    }
}
