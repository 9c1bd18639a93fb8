/*
 * Shows a month calendar of diary days above a two-page tab pager: one page for the user's own
 * diary entries and one for other people's. The host passes in the days that have entries and a
 * start date. initData builds the pager and then calls showDate, which renders the month, marks
 * each entry day by its type and wires up day clicks. Picking a day with an entry fetches both
 * lists for that date. Picking a day without one switches to the others' page and hides part of
 * the calendar layout. Days are matched as unpadded "y-M-d" strings, while server queries use
 * zero-padded "yyyy-MM-dd".
 */
package com.valvalio.healthlady.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.HealthDiaryActivity;
import com.valvalio.healthlady.adapter.HealthDiaryLogSectionsPagerAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.DiaryDetailLatestQuery;
import com.valvalio.healthlady.api.response.bean.DiaryOtherBaseInfoQuery;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseFragment;
import com.valvalio.healthlady.views.AutoTabLayout;
import com.valvalio.healthlady.views.calendar.CalendarAdapter;
import com.valvalio.healthlady.views.calendar.CalendarDateView;
import com.valvalio.healthlady.views.calendar.CalendarDay;
import com.valvalio.healthlady.views.calendar.CalendarLayout;
import com.valvalio.healthlady.views.calendar.CalendarView;
import com.valvalio.healthlady.util.DensityUtil;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class HealthDiaryFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    /**
     * Year last shown in the title, passed to the host when the title is tapped.
     */
    int year;
    CalendarAdapter calendarAdapter;
    /**
     * selectedDay, selectedView and hasSelectedDay together track the one highlighted entry day,
     * so its type style can be restored when another day is picked.
     */
    CalendarDay selectedDay;
    View selectedView;
    HealthDiaryLogSectionsPagerAdapter pagerAdapter;
    /**
     * Days that have entries; the getType of each chooses its cell background (1, 2, 3 or other).
     * onCreate replaces this list with the one passed in.
     */
    ArrayList<CalendarDay> diaryDays = new ArrayList<>();
    Boolean hasSelectedDay = false;
    /**
     * Unpadded "y-M-d" form of the current day, read by getSelectedDate.
     */
    String selectedDate = "";
    DiaryLogFragment1 ownLogFragment;
    DiaryLogFragment2 othersLogFragment;
    Date date;
    @BindView(R.id.calendarDateView)
    CalendarDateView mCalendarDateView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.id_stickynavlayout_indicator)
    AutoTabLayout tabs;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;

    private String argument1;
    private String argument2;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The titles, subtitles and icons are indexed like the fragments list, so all four must stay
     * in the same order: own diary first, others second.
     */
    private String[] tabTitles = new String[]{"我的健康日记", "其他人的健康日记"};
    private String[] tabSubtitles = new String[]{"", ""};
    private int[] tabIcons = {
            R.drawable.diary_log_icon1_selector,
            R.drawable.diary_log_icon2_selector
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param argument1 Parameter 1.
     * @param argument2 Parameter 2.
     * @param diaryDays Days that have diary entries.
     * @param date      Date to show initially.
     * @return A new instance of fragment HealthDiaryFragment.
     */
    public static HealthDiaryFragment newInstance(String argument1, String argument2, ArrayList<CalendarDay> diaryDays, Date date) {
        // The day list and the date travel as Serializable arguments; a null date is replaced by
        // the current time in initData.
        HealthDiaryFragment fragment = new HealthDiaryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, argument1);
        args.putString(ARG_PARAM2, argument2);
        args.putSerializable(ARG_PARAM3, diaryDays);
        args.putSerializable(ARG_PARAM4, date);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument1 = getArguments().getString(ARG_PARAM1);
            argument2 = getArguments().getString(ARG_PARAM2);
            diaryDays = (ArrayList<CalendarDay>) getArguments().getSerializable(ARG_PARAM3);
            date = (Date) getArguments().getSerializable(ARG_PARAM4);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_diary;
    }


    /**
     * Existing child fragments are reused and the list is cleared before re-adding, so repeated
     * calls keep exactly two pages in tab order.
     */
    @Override
    protected void initData() {
        if (ownLogFragment == null) {
            ownLogFragment = DiaryLogFragment1.newInstance("", "");
        }
        if (othersLogFragment == null) {
            othersLogFragment = DiaryLogFragment2.newInstance("", "");
        }
        fragments.clear();
        fragments.add(ownLogFragment);
        fragments.add(othersLogFragment);
        pagerAdapter = new HealthDiaryLogSectionsPagerAdapter(getActivity(), getChildFragmentManager(), fragments, tabTitles, tabIcons, tabSubtitles);

        mViewPager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(mViewPager);
        // Custom tab views are set after setupWithViewPager, because that call rebuilds the tabs
        // from the adapter and would drop earlier custom views.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i));
            }
        }
        Calendar calendar = GregorianCalendar.getInstance();
        if (date == null) date = calendar.getTime();
        showDate(date);
    }

    /**
     * Renders the month containing the date, loads data for that day when it has an entry, and
     * installs the cell adapter and the click handler.
     */
    private void showDate(Date date) {

        Calendar c = GregorianCalendar.getInstance();
        c.setTime(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        mTitle.setText(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月");
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1; the key is unpadded so indexOfDay can match
        // it.
        selectedDate = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        int index = indexOfDay(diaryDays, c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH));
        // Only an entry day triggers the two queries, with the padded format; otherwise the
        // calendar layout is hidden and nothing is loaded.
        if (index != -1) {
            getDiaryDetailLatestQuery(sdf.format(date));
            loadOtherDiaryInfo(sdf.format(date), "2");
        } else {
            calendarLayout.setHide(true);
        }
        calendarAdapter = new CalendarAdapter() {
            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarDay today) {

                if (convertView == null) {
                    // New cells get a fixed 36dp square size; recycled cells keep theirs.
                    convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_calendar, null);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            DensityUtil.dp2px(36.0F), DensityUtil.dp2px(36.0F));
                    convertView.setLayoutParams(params);
                }
                TextView textView = (TextView) convertView.findViewById(R.id.text);
                textView.setText(today.day + "");

                // Cells with a nonzero mothFlag are drawn in the hint gray and get no entry
                // styling; clicks on them are ignored below.
                if (today.mothFlag != 0) {
                    textView.setTextColor(getResources().getColor(R.color.hint_color_gray));
                } else {
                    textView.setTextColor(getResources().getColorStateList(R.color.diary_text_color_selector));
                }
                if (today.mothFlag == 0) {
                    // Every branch of applyDayStyle sets a background, so a recycled cell never
                    // keeps the previous day's background.
                    applyDayStyle(diaryDays, today, textView, true);
                }
                return convertView;
            }
        };

        mCalendarDateView.setDate(date);
        mCalendarDateView.setAdapter(calendarAdapter);
        mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position, CalendarDay day) {
                // Padded query form for the server: month 3 and day 5 become "03" and "05".
                String questionDate = day.year + "-" + padTwoDigits(day.moth) + "-" + padTwoDigits(day.day);

                if (day.mothFlag == 0) {
                    year = day.year;
                    mTitle.setText(day.year + "年" + day.moth + "月");
                    // Restore the style of the previously selected diary day
                    if (selectedView != null && selectedDay != null && hasSelectedDay) {
                        TextView selectedTextView = (TextView) selectedView.findViewById(R.id.text);
                        applyDayStyle(diaryDays, selectedDay, selectedTextView, false);
                        hasSelectedDay = false;
                        selectedDay = null;
                    }
                    TextView curTextView = (TextView) view.findViewById(R.id.text);
                    // The tapped cell always gets the plain selected background. A type 3 day is
                    // also shrunk from its 36x28dp type size to 28x28dp.
                    curTextView.setBackgroundResource(R.drawable.background_item);
                    selectedView = view;
                    selectedDate = day.year + "-" + day.moth + "-" + day.day;
                    int index = indexOfDay(diaryDays, day.year + "-" + day.moth + "-" + day.day);
                    if (index != -1) {
                        if (diaryDays.get(index).getType() == 3) {
                            setViewSize(curTextView, 28, 28);
                        }
                        hasSelectedDay = true;
                        selectedDay = day;

                        getDiaryDetailLatestQuery(questionDate);
                        loadOtherDiaryInfo(questionDate, "2");

                    } else {
                        // A day with no entry shows the others' page, refreshes the own page,
                        // loads the others' list for the date and hides the calendar layout.
                        mViewPager.setCurrentItem(1);
                        ownLogFragment.refresh();
                        loadOtherDiaryInfo(questionDate, "2");
                        calendarLayout.setHide(true);
                    }
                }

            }
        });
    }

    /**
     * Looks the day up in days. Types 1 and 2 get their own backgrounds, and type 3 is also
     * widened to 36x28dp. Any other type, or a day that is not found, gets background_item.
     */
    private void applyDayStyle(List<CalendarDay> days, CalendarDay day, TextView textView, Boolean select) {
        int index = indexOfDay(days, day.year + "-" + day.moth + "-" + day.day);
        new SimpleDateFormat("yyyy/M/dd").format(date);
        if (index != -1) {
            switch (days.get(index).getType()) {
                case 1:
                    textView.setBackgroundResource(R.drawable.diary_psychology);
                    break;
                case 2:
                    textView.setBackgroundResource(R.drawable.diary_physiology);
                    break;
                case 3:
                    setViewSize(textView, 36, 28);
                    textView.setBackgroundResource(R.drawable.diary_physiology_psychology);
                    break;
                default:
                    textView.setBackgroundResource(R.drawable.background_item);
                    break;
            }


        } else {
            textView.setBackgroundResource(R.drawable.background_item);
        }
    }
    /**
     * Compares the string forms of year, moth and day with the '-' separated parts of dateStr.
     * Because the ints are not padded, the key must be unpadded: "-03-05" never matches month 3,
     * day 5. Returns the first match, or -1 for no match or an empty list.
     */
    private int indexOfDay(List<CalendarDay> days, String dateStr) {
        String[] ds = dateStr.split("-");
        int index = -1;
        for (int i = 0; i < days.size(); i++) {
            if ((days.get(i).year + "").equals(ds[0]) && (days.get(i).moth + "").equals(ds[1]) && (days.get(i).day + "").equals(ds[2])) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Converts dp to pixels and needs the view to already have layout params, which cells get when
     * they are inflated.
     */
    private void setViewSize(TextView textView, int w, int h) {
        ViewGroup.LayoutParams lps = textView.getLayoutParams();
        lps.width = DensityUtil.dp2px((float) w);
        lps.height = DensityUtil.dp2px((float) h);
        textView.setLayoutParams(lps);
    }

    /**
     * The title opens the host's year list at the shown year, so the host must be a
     * HealthDiaryActivity. Previous and next page the calendar by one, but only while
     * CalendarLayout.state is not 1.
     */
    @OnClick({R.id.ll_title_pre, R.id.ll_title_next, R.id.title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title:
                HealthDiaryActivity activity = (HealthDiaryActivity) getActivity();
                activity.showListFragment(year);
                break;
            case R.id.ll_title_pre:

                if (CalendarLayout.state != 1) {
                    int index = mCalendarDateView.getCurrentItem();
                    mCalendarDateView.setCurrentItem(index - 1, true);

                }
                break;
            case R.id.ll_title_next:
                if (CalendarLayout.state != 1) {
                    int index = mCalendarDateView.getCurrentItem();
                    mCalendarDateView.setCurrentItem(index + 1, true);
                    mCalendarDateView.getCurrentSelectPositon();
                }
                break;

        }
    }
    /**
     * Pads to two digits: 7 gives "07", 12 stays "12".
     */
    private String padTwoDigits(int num) {
        return num < 10 ? "0" + num : "" + num;
    }

    //触发事件函数，更新日记状态
    @Subscribe(tags = {@Tag("UPDATE_HEALTH_DIARY")}, thread = EventThread.MAIN_THREAD)
    public void getDiaryDetailLatestQuery(String date) {
        // Also subscribed to the "UPDATE_HEALTH_DIARY" bus tag on the main thread, so posting a
        // date string on that tag reloads the own entries. On a non-empty result it shows page 0
        // and un-hides the layout; on a null or empty result it shows page 1, refreshes and hides.
        // Failures change nothing.
        ApiClient.getInstance().getDiaryDetails(AppContext.getInstance2().getUserName(), date, "")
                .subscribe(new ProgressSubscriber<List<DiaryDetailLatestQuery>>(getActivity(), true) {

                    @Override
                    protected void onSuccess(List<DiaryDetailLatestQuery> data) {
                        if (data != null && data.size() > 0) {
                            mViewPager.setCurrentItem(0);
                            ownLogFragment.showDiaries(data);
                            calendarLayout.setHide(false);
                        } else {
                            mViewPager.setCurrentItem(1);
                            ownLogFragment.refresh();
                            calendarLayout.setHide(true);
                        }

                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }

    /**
     * Loads the others' list for the date and passes the result on unchanged, including null or
     * empty lists; failures change nothing.
     */
    private void loadOtherDiaryInfo(String date, String pageSize) {
        ApiClient.getInstance().getDiaryList(date, pageSize)
                .subscribe(new ProgressSubscriber<List<DiaryOtherBaseInfoQuery>>() {

                    @Override
                    protected void onSuccess(List<DiaryOtherBaseInfoQuery> data) {
                        othersLogFragment.showOtherDiaries(data);
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }


    //获取日期
    public String getSelectedDate() {
        // The value is updated by showDate and by clicks on current-month days.
        return selectedDate;
    }

}
