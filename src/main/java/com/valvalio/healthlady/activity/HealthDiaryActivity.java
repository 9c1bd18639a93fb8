/*
 * Drives the health diary screen, which shows either a calendar of diary days or a list of diaries
 * in the container `fl_container`. `initData` fetches the user's diary days from 2010-01 through
 * the current month into `diaryDates` and shows the calendar fragment. The same list is shared
 * with every calendar fragment and updated by the `ADD_NEW_HEALTH_DIARY` bus event.
 * `showListFragment` and `showCalendarFragment` swap the two fragments, and each drops its
 * reference to the fragment it removes. The header buttons open the add-diary flow or the diary
 * history.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.ResponseTransformers;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.api.response.bean.DiaryDate;
import com.valvalio.healthlady.api.response.bean.DiaryOtherBaseInfoQuery;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.fragment.HealthDiaryFragment;
import com.valvalio.healthlady.fragment.HealthDiaryListFragment;
import com.valvalio.healthlady.util.DialogUtil3;
import com.valvalio.healthlady.util.LogUtil;
import com.valvalio.healthlady.util.ResultCallback;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.views.calendar.CalendarDateView;
import com.valvalio.healthlady.views.calendar.CalendarDay;
import com.valvalio.healthlady.views.calendar.CalendarLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HealthDiaryActivity extends BaseActivity {


    @BindView(R.id.calendarDateView)
    CalendarDateView mCalendarDateView;
    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    /**
     * Diary days with their type. The same list object is handed to each new
     * `HealthDiaryFragment`, so later additions and type changes are kept when the calendar is
     * rebuilt.
     */
    ArrayList<CalendarDay> diaryDates = new ArrayList<>();
    /**
     * Null while the list fragment is showing. `showCalendarFragment` and the add flow test for
     * null to decide whether to build a new one or read its selected date.
     */
    HealthDiaryFragment diaryFragment ;
    HealthDiaryListFragment diaryListFragment ;

    @BindView(R.id.iv_top_add)
    ImageView ivTopAdd;
    android.support.v4.app.FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_diary;
    }

    @Override
    protected void initData() {
        showTitle("健康日记");
        fragmentManager = getSupportFragmentManager();
        // Only diary months from 2010-01 through the current month are requested.
        ApiClient.getApiService()
                .getDiaryDates(new DataRequest<>("DiaryBaseTypeInfoQuery",ApiClient.mapOf(new String[]{"user",AppContext.getInstance2().getLoginUserId(),"beginMonth","2010-01","endMonth",new SimpleDateFormat("yyyy-MM").format(new Date())})))
                .compose(ResponseTransformers.<List<DiaryDate>>transformSimpleResponse())
                .subscribe(new ProgressSubscriber<List<DiaryDate>>() {
                    @Override
                    protected void onSuccess(List<DiaryDate> dates) {
                        // Each date is split on "-" into year, month and day, and its type string
                        // is parsed as an int. For example, "2015-3-8" with type "1" becomes the
                        // day (2015, 3, 8, 1). A date without three numeric parts throws here.
                        for(DiaryDate date:dates){
                            String[] times = date.getDate().split("-");
                            diaryDates.add(new CalendarDay(Integer.parseInt(times[0]),Integer.parseInt(times[1]),Integer.parseInt(times[2]),Integer.parseInt(date.getType())));
                        }
                        // The fragment is built only if none exists yet, so a calendar already in
                        // place is reused and shown again.
                        if(diaryFragment==null)
                            diaryFragment = HealthDiaryFragment.newInstance("","",diaryDates,null);
                        fragmentManager.beginTransaction().replace(R.id.fl_container, diaryFragment).commitAllowingStateLoss();
                    }

                    @Override
                    protected void onFailure(String message) {
                        ToastUtil.show(message);
                        // On failure the calendar is still shown, using whatever days are in
                        // `diaryDates`, which may be none.
                        if(diaryFragment==null)
                            diaryFragment = HealthDiaryFragment.newInstance("","",diaryDates,null);
                        fragmentManager.beginTransaction().replace(R.id.fl_container, diaryFragment).commitAllowingStateLoss();
                    }
                });

    }

    @OnClick({R.id.rl_right, R.id.rl_right_history_diary})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                // The add icon switches to a close icon while the type dialog is open, and the
                // callback switches it back.
                ivTopAdd.setBackgroundResource(R.drawable.top_close);
                DialogUtil3.showDiaryTypeDialog(HealthDiaryActivity.this, new ResultCallback() {
                    @Override
                    public void onResult(Object obj) {
                        ivTopAdd.setBackgroundResource(R.drawable.top_add);
                        LogUtil.debug("refresh", obj.toString());
                        // The dialog reports the chosen type as text. A type of 0 opens nothing,
                        // and any other value opens the add screen for that type.
                        int type = Integer.parseInt(obj.toString());
                        if(type != 0){
                            openActivity(HealthDiaryAddActivity.class,new Intent().putExtra("diaryType",type)
                                    .putExtra("diaryIndex",1)
                                    .putExtra("selectDay",diaryFragment != null ? diaryFragment.getSelectedDate() : new SimpleDateFormat("yyyy-M-d").format(new Date())),false,0);
                        }
                    }
                });

                break;
            case R.id.rl_right_history_diary:
                // The history list is fetched first, and the history screen opens only after the
                // fetch succeeds, carrying the whole result as a serializable extra.
                ApiClient.getInstance().getDiaryList("", "3")
                        .subscribe(new ProgressSubscriber<List<DiaryOtherBaseInfoQuery>>(true) {
                            @Override
                            protected void onSuccess(List<DiaryOtherBaseInfoQuery> diaryOtherBaseInfoQueries) {
                                openActivity(HealthDiaryLogListActivity.class, new Intent()
                                        .putExtra("diaryOtherBaseInfoQueryList", (Serializable) diaryOtherBaseInfoQueries)
                                .putExtra("userName","我"), false, 0);
                            }

                            @Override
                            protected void onFailure(String message) {
                                ToastUtil.show(message);
                            }
                        });
                break;
        }

    }
    /**
     * Runs on the main thread when a diary is added elsewhere, and rebuilds the calendar so it
     * shows the updated days with the new day selected.
     */
    @Subscribe(tags = {@Tag("ADD_NEW_HEALTH_DIARY")}, thread = EventThread.MAIN_THREAD)
    public void updateHealthDiary(CalendarDay day){
        boolean isExsit = false;
        for (int i = 0; i < diaryDates.size(); i++) {
            // Days are matched by their text form. A known day of the other type becomes type 3; a
            // new day is appended with its own type.
            if(diaryDates.get(i).toString().equals(day.toString())){
                isExsit = true;
                // For example, a stored day of type 1 that receives type 2 becomes type 3. A
                // repeat of the same type leaves the day unchanged.
                if(diaryDates.get(i).getType() != day.getType()) diaryDates.get(i).setType(3);
                break;
            }
        }
        if(!isExsit){
            diaryDates.add(day);
        }
        //移除原来的fragment创建一个新的fragment
        String[] times = day.toString().split("-");
        Calendar c = Calendar.getInstance();
        // `Calendar` months start at 0, so a text of year-5-7 sets `MONTH` to 4. Hours and minutes
        // are left at the current time.
        c.set(Calendar.MONTH, Integer.parseInt(times[1])-1);
        c.set(Calendar.YEAR, Integer.parseInt(times[0]));
        c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(times[2]));
        Date date = c.getTime();
        if (diaryFragment != null)
            fragmentManager.beginTransaction().remove(diaryFragment).commitAllowingStateLoss();
        diaryFragment = HealthDiaryFragment.newInstance("","",diaryDates,date);
        fragmentManager.beginTransaction().replace(R.id.fl_container, diaryFragment).commitAllowingStateLoss();
    }
    public void showListFragment(int type){
        // The calendar is removed and its reference cleared, so the next `showCalendarFragment`
        // creates a new one with the requested date.
        fragmentManager.beginTransaction().remove(diaryFragment).commitAllowingStateLoss();
        diaryFragment = null;
        if(diaryListFragment==null)
            diaryListFragment = HealthDiaryListFragment.newInstance("","",type);
        // An existing list fragment is reused. However, `showCalendarFragment` clears the
        // reference, so switching back here after showing the calendar builds a new one with the
        // given type.
        fragmentManager.beginTransaction().replace(R.id.fl_container, diaryListFragment).commitAllowingStateLoss();
    }
    public void showCalendarFragment(Date selectDate){
        fragmentManager.beginTransaction().remove(diaryListFragment).commitAllowingStateLoss();
        diaryListFragment = null;
        // A new calendar fragment is created only when none exists. An existing one keeps its own
        // selected date, and `selectDate` is then ignored.
        if(diaryFragment==null) {
            diaryFragment = HealthDiaryFragment.newInstance("", "", diaryDates, selectDate);
        }
        fragmentManager.beginTransaction().replace(R.id.fl_container, diaryFragment).commitAllowingStateLoss();
    }
}
