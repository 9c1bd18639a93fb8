/*
 * Feeds a ViewPager a fixed list of fragments and a parallel array of titles, one per position.
 * FragmentPagerAdapter asks getItem for each page and getCount for the total, and a tab strip asks
 * getPageTitle for labels. createTabView inflates a custom tab_layout view and needs the Context
 * from the four-argument constructor.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvalio.healthlady.R;

import java.util.List;

/**
 * 适配ViewPager
 */

public class SectionsPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> fragments;
    private String[] titles;

    /**
     * This constructor leaves context null, and LayoutInflater.from needs a real Context. So
     * createTabView cannot be used on an adapter built this way.
     */
    public SectionsPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public SectionsPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, String[] mTitles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * titles needs at least as many entries as fragments. With three fragments and two titles,
     * asking for the title at position 2 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        SpannableString content = new SpannableString(titles[position]);
        content.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return titles[position];
    }

    public View createTabView(final int position) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.tab_layout, null);
        TextView tvTabText = (TextView) tabView.findViewById(R.id.tv_tab);
        TextView tvCount = (TextView) tabView.findViewById(R.id.tv_count);
        tvTabText.setText(titles[position]);
        tvCount.setText("(39+)");

        return tabView;
    }
}
