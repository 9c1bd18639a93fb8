/*
 * Year picker for the diary. It pages through years from minYear up to the current year, each page
 * showing a month grid. Tapping a month asks the host activity to show the calendar at the first
 * of that month, and the year label follows the current page.
 */
package com.valvalio.healthlady.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.HealthDiaryActivity;
import com.valvalio.healthlady.base.BaseFragment;
import com.valvalio.healthlady.views.calendaryear.MonthRecyclerView;
import com.valvalio.healthlady.views.calendaryear.SelectLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class HealthDiaryListFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * The bounds of the year range; page position 0 is minYear.
     */
    private int minYear;
    private int maxYear;
    private String argument1;
    private String argument2;
    /**
     * Year selected on start; it stays 0 if no arguments were given.
     */
    private int selectedYear;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.selectLayout)
    SelectLayout selectLayout;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param argument1    Parameter 1.
     * @param argument2    Parameter 2.
     * @param selectedYear Year to show initially.
     * @return A new instance of fragment HealthDiaryListFragment.
     */
    public static HealthDiaryListFragment newInstance(String argument1, String argument2,int selectedYear) {
        HealthDiaryListFragment fragment = new HealthDiaryListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, argument1);
        args.putString(ARG_PARAM2, argument2);
        args.putInt(ARG_PARAM3, selectedYear);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument1 = getArguments().getString(ARG_PARAM1);
            argument2 = getArguments().getString(ARG_PARAM2);
            selectedYear = getArguments().getInt(ARG_PARAM3);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_diary_list;
    }

    @Override
    protected void initData() {

        // The pages cover minYear..the current year, and page position 0 is minYear.
        minYear = 2010;
        // The upper bound is the current year, so the number of pages grows with the clock.
        maxYear = Calendar.getInstance().get(Calendar.YEAR);
        selectLayout.setYearRange(minYear, maxYear);
        // The page listener is added after selectYear, so the initial label is set directly on the
        // next line rather than through onPageSelected.
        selectLayout.selectYear(selectedYear);
        tvYear.setText(selectedYear + "年");
        selectLayout.setOnMonthSelectedListener(new MonthRecyclerView.OnMonthSelectedListener() {
            @Override
            public void onMonthSelected(int year, int month) {
                Calendar calendar = GregorianCalendar.getInstance();
                // The listener's month is one-based while Calendar wants zero-based: month 3
                // becomes index 2. The time of day stays at the current time.
                calendar.set(year, month - 1, 1);
                Date date = calendar.getTime();
                HealthDiaryActivity activity = (HealthDiaryActivity) getActivity();
                activity.showCalendarFragment(date);
            }
        });
        selectLayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page position is an offset from minYear, so position 3 shows minYear + 3.
                tvYear.setText(minYear + position + "年");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
