/*
 * Drives the management tab and the health diary screens end to end under Robolectric. Each test
 * logs in with a phone number of its own through manageTab, then moves between screens by tapping
 * views and taking the activity just started with follow. The diary form is a RecyclerView of
 * HealthDiaryAdd rows that row finds by item type: 10 title, 11 free text, 20 single choice, 30
 * flow options, 40 to 42 ratings, 80 upload and 100 finish. Server answers arrive later, so every
 * read goes through Harness.waitUntil. save needs a loaded form, and pick needs a selection dialog
 * already showing.
 */
package com.valvalio.healthlady;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.valvalio.healthlady.adapter.HealthDiaryAddAdapter;
import com.valvalio.healthlady.api.response.bean.HealthDiaryAdd;
import com.valvalio.healthlady.manager.IntegralInfo;
import com.valvalio.healthlady.util.LoadingDialog;
import com.valvalio.healthlady.views.NumberSeekBar;
import com.valvalio.healthlady.views.calendar.CalendarDateView;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The management tab and the health diary, from login on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone screen: the default 320x470 one cuts the diary cards' item lists
public class DiaryJobsTest {
    /**
     * Read once when the class loads and used to find today's calendar cell; tests that need a day
     * other than today take day 1, or day 2 when today is the 1st.
     */
    private static final int TODAY = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    /**
     * A user with no points and no diary sees the score 0/100, the empty diary panel, the top
     * expert with two article titles, and a two-page banner whose first page opens the ad page for
     * this user.
     */
    @Test
    public void managementTabShowsScoreBannerNoDiaryPanelAndTopExperts() throws Exception {
        // Every test logs in with a different number, so diaries written in one test never count
        // as this user's own.
        Activity main = manageTab("13840000001");
        // The score arrives after the tab opens; waiting for the progress text first means the
        // level description read next is already filled.
        Harness.waitUntil("the score", () -> "0/100".equals(IntegralInfo.getInstance().getIntegralProgressDesc()));
        assertEquals("还差100分升级到2级会员", IntegralInfo.getInstance().getIntegralDesc());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_latest_diary_introduction_none).getVisibility());
        assertEquals("王芳", text(main, R.id.tv_doctor_name));
        assertEquals("乳腺健康交流群", text(main, R.id.tv_doctor_article_title1));
        assertEquals("孕期妈妈群", text(main, R.id.tv_doctor_article_title2));
        // The banner's first child is its ViewPager, and its pages exist only once the banner data
        // is bound, hence the wait before counting.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_bottom)).getChildAt(0);
        Harness.waitUntil("the banner", () -> banner.getChildCount() > 0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertEquals(Harness.server().baseUrl() + "/soho-app/page/ad?id=121&userId=13840000001",
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    /**
     * A psychological diary keeps a chosen option, a rating, a flow option with extra text, free
     * text and an uploaded photo, all shown again on the detail screen opened from the
     * latest-diary card.
     */
    @Test
    public void writingADiaryFromTheManagementTabKeepsEveryValueAndAttachment() throws Exception {
        Activity main = manageTab("13840000002");
        // Index 0 in the type dialog is the psychological diary.
        Activity form = newDiary(main, 0);
        assertEquals("心理健康日记", text(form, R.id.tv_title));
        // Choosing option 1 of the single choice reloads the form, so choose waits for the new
        // adapter before the next row is read.
        choose(form, 20, 1);
        assertEquals("家庭", text(row(form, 20), R.id.tv_value));
        ((NumberSeekBar) row(form, 40).findViewById(R.id.number_seek_bar)).setProgress(3);
        ((ViewGroup) ((ViewGroup) row(form, 30).findViewById(R.id.flow_layout)).getChildAt(1)).getChildAt(0).performClick();
        // Tapping the second flow option opens a dialog for extra text; the detail later shows it
        // after that option, as in "开心,焦虑有点".
        TextView extra = Harness.dialog().findViewById(R.id.et_value);
        extra.requestFocus();
        extra.setText("有点");
        Harness.dialog().findViewById(R.id.btn_save).performClick();
        ((TextView) row(form, 11).findViewById(R.id.et_value)).setText("加班到很晚");
        // The photo is only 3 bytes, and the success toast has to appear before saving so that the
        // attachment belongs to the saved diary.
        attach(form, R.id.rl_from_photo, file("photo.png", 3));
        Harness.waitUntil("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        save(form, "周一心情");
        // The management tab refreshes its latest-diary card after the form closes, so the card's
        // title is polled.
        Harness.waitUntil("the latest diary card", () -> "周一心情".equals(text(main, R.id.tv_diary_title)));
        assertEquals("[心理健康日记]", text(main, R.id.tv_diary_type));
        main.findViewById(R.id.rl_latest_diary_introduction).performClick();
        Activity detail = follow(main);
        assertEquals("我的健康日记", text(detail, R.id.tv_title));
        // Each value must be a whole view text, so the rating 3 is not matched inside a longer
        // number.
        shows(detail, "周一心情", "今日心情", "3", "家庭", "开心,焦虑有点", "记录", "加班到很晚", "photo.png");
    }

    /**
     * Another user's physiological diary and this user's own psychological diary are both written
     * for today. The calendar marks today, and tapping a day switches between the own and others'
     * tabs. A second diary of the other kind changes the mark, and the year list leads back to
     * this month with its marks kept.
     */
    @Test
    public void calendarMarksDiaryDaysAndAChosenDayShowsItsOwnAndOthersDiaries() throws Exception {
        // The first user's diary is written only so that the second user sees it under others'
        // diaries.
        save(newDiary(manageTab("13840000003"), 1), "别人的日记");
        Activity main = manageTab("13840000004");
        save(newDiary(main, 0), "我的日记");
        Activity diary = calendar(main);
        // Cells are told apart by the drawable resource their background was created from; only
        // today has a diary, so only today carries the psychological mark.
        Harness.waitUntil("the psychological mark", () -> background(cell(diary, TODAY)) == R.drawable.diary_psychology);
        int otherDay = TODAY == 1 ? 2 : 1;
        assertEquals(R.drawable.background_item, background(cell(diary, otherDay)));
        // A day without an own diary makes the pager show page 1, the others' tab.
        cell(diary, otherDay).performClick();
        assertEquals(1, page(diary));
        cell(diary, TODAY).performClick();
        // Today has an own diary, so selecting it brings the pager back to page 0.
        Harness.waitUntil("my tab", () -> page(diary) == 0);
        shows(diary, "我的日记");
        Harness.waitUntil("the others' diary", () -> othersRow(diary, "别人的日记") != null);
        addFromCalendar(diary, R.id.rl_physiology, "我的第二篇");
        // With a physiological and a psychological diary on the same day, the cell takes the
        // combined drawable instead of either single one.
        Harness.waitUntil("the double mark", () -> background(cell(diary, TODAY)) == R.drawable.diary_physiology_psychology);
        Harness.waitUntil("the others' list", () -> othersRow(diary, "别人的日记") != null);
        othersRow(diary, "别人的日记").performClick();
        Activity detail = follow(diary);
        // Another user's diary opens with a title built from that user's number.
        assertEquals("13840000003的健康日记", text(detail, R.id.tv_title));
        shows(detail, "别人的日记");
        // Tapping the month title replaces the calendar with the year list, a ViewPager of month
        // lists.
        diary.findViewById(R.id.fl_container).findViewById(R.id.title).performClick();
        Calendar now = Calendar.getInstance();
        Harness.waitUntil("the year list", () -> diary.findViewById(R.id.selectLayout) != null);
        ViewPager years = diary.findViewById(R.id.selectLayout);
        // Month positions in a year page follow Calendar.MONTH, which counts from 0, so January is
        // position 0.
        Harness.waitUntil("this month", () -> shownYear(years) != null && shownYear(years).findViewHolderForAdapterPosition(now.get(Calendar.MONTH)) != null);
        shownYear(years).findViewHolderForAdapterPosition(now.get(Calendar.MONTH)).itemView.performClick();
        Harness.waitUntil("the calendar", () -> diary.findViewById(R.id.fl_container).findViewById(R.id.calendarDateView) != null);
        // The title shows the month counted from 1; for example, Calendar.MONTH 0 of 2025 becomes
        // "2025年1月".
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(diary.findViewById(R.id.fl_container), R.id.title));
        assertEquals(R.drawable.diary_physiology_psychology, background(cell(diary, TODAY)));
        diary.findViewById(R.id.fl_container).findViewById(R.id.title).performClick();
        Harness.waitUntil("the year list", () -> diary.findViewById(R.id.selectLayout) != null);
        // A diary can also be added while the year list is showing; after saving, the calendar
        // returns and lists the new entry.
        addFromCalendar(diary, R.id.rl_physiology, "年表里写的");
        Harness.waitUntil("the calendar again", () -> diary.findViewById(R.id.fl_container).findViewById(R.id.calendarDateView) != null);
        shows(diary, "年表里写的");
    }

    /**
     * Editing loads the stored values into the form, and saving overwrites the diary instead of
     * adding one: the history still counts a single entry.
     */
    @Test
    public void editingMyDiaryOverwritesItInPlace() throws Exception {
        Activity main = manageTab("13840000005");
        save(newDiary(main, 0), "旧标题");
        Activity diary = calendar(main);
        shows(diary, "旧标题");
        diary.findViewById(R.id.iv_edit_diary).performClick();
        Activity form = loaded(follow(diary));
        assertEquals("旧标题", text(row(form, 10), R.id.et_value));
        // The choice reads "工作" because save picked option 0 for the required choice left open.
        assertEquals("工作", text(row(form, 20), R.id.tv_value));
        save(form, "新标题");
        // An edit ends with the "修改成功" toast instead of the toast shown for a new diary.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        shows(diary, "新标题");
        diary.findViewById(R.id.rl_right_history_diary).performClick();
        RecyclerView history = follow(diary).findViewById(R.id.rv_other_health_diary);
        assertEquals(1, history.getAdapter().getItemCount());
    }

    /**
     * Two diaries come back in the history newest first; opening the newer one shows its file and
     * a mood chart with one point for each of the two diaries.
     */
    @Test
    public void historyListsMyDiariesNewestFirstAndOneOpensWithMoodsAndFiles() throws Exception {
        Activity main = manageTab("13840000006");
        save(newDiary(main, 0), "第一篇");
        Activity form = newDiary(main, 0);
        ((NumberSeekBar) row(form, 40).findViewById(R.id.number_seek_bar)).setProgress(4);
        attach(form, R.id.rl_from_photo, file("scan.png", 3));
        Harness.waitUntil("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        save(form, "第二篇");
        Activity diary = calendar(main);
        diary.findViewById(R.id.rl_right_history_diary).performClick();
        Activity list = follow(diary);
        assertEquals("我的健康日记", text(list, R.id.tv_title));
        RecyclerView rows = list.findViewById(R.id.rv_other_health_diary);
        Harness.waitUntil("the rows", () -> rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row titles carry a prefix in front of the diary title, so only the end is compared.
        assertTrue(text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_diray_title).endsWith("第二篇"));
        assertTrue(text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.tv_diray_title).endsWith("第一篇"));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = follow(list);
        shows(detail, "第二篇", "scan.png");
        LineChart chart = detail.findViewById(R.id.line_chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        LineDataSet moods = chart.getData().getDataSets().get(0);
        assertEquals(2, moods.getEntryCount());
        assertEquals(0, moods.getEntryForIndex(0).getY(), 0);
        assertEquals(4, moods.getEntryForIndex(1).getY(), 0);
    }

    /**
     * The physiological form reports missing required items one per tap, title first and then the
     * menstruation option, and it keeps its two ratings through saving and editing.
     */
    @Test
    public void physiologicalFormChecksRequiredItemsOneAtATimeAndKeepsItsRatings() throws Exception {
        Activity main = manageTab("13840000007");
        Activity form = newDiary(main, 1);
        // An unset single choice shows the "请选择" placeholder.
        assertEquals("请选择", text(row(form, 20), R.id.tv_value));
        row(form, 100).findViewById(R.id.rl_finish).performClick();
        assertEquals("请填写日记标题", ShadowToast.getTextOfLatestToast());
        ((TextView) row(form, 10).findViewById(R.id.et_value)).setText("经期记录");
        row(form, 100).findViewById(R.id.rl_finish).performClick();
        assertEquals("请选择月经选项", ShadowToast.getTextOfLatestToast());
        // Validation failures leave the form open, so nothing has been sent.
        assertFalse(form.isFinishing());
        ((NumberSeekBar) row(form, 41).findViewById(R.id.number_seek_bar)).setProgress(2);
        ((NumberSeekBar) row(form, 42).findViewById(R.id.number_seek_bar)).setProgress(1);
        // save fills the open menstruation choice with option 0, which the detail shows as "来潮".
        save(form, "经期记录");
        Harness.waitUntil("the latest diary card", () -> "[生理健康日记]".equals(text(main, R.id.tv_diary_type)));
        main.findViewById(R.id.rl_latest_diary_introduction).performClick();
        shows(follow(main), "月经", "来潮", "睡眠质量", "2", "腹痛程度", "1");
        Activity diary = calendar(main);
        diary.findViewById(R.id.iv_edit_diary).performClick();
        Activity edit = loaded(follow(diary));
        // Ratings 41 and 42 come back with their saved values when the diary is edited.
        assertEquals(2, ((NumberSeekBar) row(edit, 41).findViewById(R.id.number_seek_bar)).getProgress());
        assertEquals(1, ((NumberSeekBar) row(edit, 42).findViewById(R.id.number_seek_bar)).getProgress());
    }

    /**
     * Option 2 of the single choice jumps to a follow-up form that keeps the typed title and turns
     * row 11 into a required "其他事件说明" field.
     */
    @Test
    public void aJumpOptionLoadsTheFollowUpFormAndKeepsTheTitle() throws Exception {
        Activity main = manageTab("13840000008");
        Activity form = newDiary(main, 0);
        ((TextView) row(form, 10).findViewById(R.id.et_value)).setText("换个话题");
        choose(form, 20, 2);
        assertEquals("换个话题", text(row(form, 10), R.id.et_value));
        // After the reload, row 11's label comes from the follow-up form, which shows the reload
        // took place.
        assertEquals("其他事件说明", text(row(form, 11), R.id.tv_key));
        row(form, 100).findViewById(R.id.rl_finish).performClick();
        assertEquals("请填写其他事件说明", ShadowToast.getTextOfLatestToast());
        ((TextView) row(form, 11).findViewById(R.id.et_value)).setText("搬家");
        save(form, "换个话题");
        Harness.waitUntil("the latest diary card", () -> "换个话题".equals(text(main, R.id.tv_diary_title)));
        main.findViewById(R.id.rl_latest_diary_introduction).performClick();
        shows(follow(main), "其他事件说明", "搬家");
    }

    /**
     * The month grid has 42 cells starting on Sunday. A cell after the month changes neither the
     * month nor the tab, an early day collects two diaries under one mark, and the next month
     * starts with an empty list.
     */
    @Test
    public void calendarMonthStartsOnSundayAndAnEarlyDayKeepsItsDiaries() throws Exception {
        Activity diary = calendar(manageTab("13840000009"));
        CalendarDateView dates = diary.findViewById(R.id.fl_container).findViewById(R.id.calendarDateView);
        ViewGroup month = dates.findViewWithTag(dates.getCurrentItem());
        // 42 cells are six weeks of seven days, enough for any month's leading and trailing days.
        assertEquals(42, month.getChildCount());
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The offset of day 1 is its weekday counted from Sunday; for example, a month starting on
        // a Wednesday (DAY_OF_WEEK 4) puts day 1 at index 3.
        assertEquals(first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY, indexOfFirst(month));
        String title = text(diary.findViewById(R.id.fl_container), R.id.title);
        // Cell 41 is never in the month: the latest day 1 can fall is index 6, so day 31 ends at
        // index 36 at most.
        month.getChildAt(41).performClick();
        assertEquals(title, text(diary.findViewById(R.id.fl_container), R.id.title));
        assertEquals(0, page(diary));
        int early = TODAY == 1 ? 2 : 1;
        cell(diary, early).performClick();
        assertEquals(1, page(diary));
        // The chosen day has no diaries, so the others' tab shows its empty view.
        assertEquals(View.VISIBLE, diary.findViewById(R.id.diaty_none).getVisibility());
        addFromCalendar(diary, R.id.rl_psychology, "月初");
        Harness.waitUntil("the mark", () -> background(cell(diary, early)) == R.drawable.diary_psychology);
        shows(diary, "月初");
        addFromCalendar(diary, R.id.rl_psychology, "月初二");
        shows(diary, "月初二");
        // Two diaries on one day give two list rows, but the cell keeps a single psychological
        // mark.
        assertEquals(2, ((ListView) diary.findViewById(R.id.id_stickynavlayout_viewpager).findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(R.drawable.diary_psychology, background(cell(diary, early)));
        diary.findViewById(R.id.fl_container).findViewById(R.id.ll_title_next).performClick();
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        // Expected title for the next month; setting day 1 first keeps add(MONTH, 1) from rolling
        // over, as 31 January plus one month would.
        Harness.waitUntil("the next month", () -> (next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月").equals(text(diary.findViewById(R.id.fl_container), R.id.title)));
        // The next month has no diaries, so the list empties.
        assertEquals(0, ((ListView) diary.findViewById(R.id.id_stickynavlayout_viewpager).findViewById(R.id.list)).getAdapter().getCount());
    }

    /**
     * A 6 MiB text file is refused with the under-5M toast, while a 10-byte one uploads and is
     * listed; the refused one never appears on the form.
     */
    @Test
    public void largeFilesOtherThanImagesAreRefusedAndSmallOnesUpload() throws Exception {
        Activity form = newDiary(manageTab("13840000010"), 0);
        // on a device whose numbers take a decimal comma
        Locale previous = Locale.getDefault();
        // German formatting writes numbers with a decimal comma; the finally block restores the
        // default so other tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            // 6 × 1024 × 1024 bytes is over the 5M limit named in the toast.
            attach(form, R.id.rl_from_file, file("report.txt", 6 * 1024 * 1024));
            assertEquals("请选择小于5M的文件", ShadowToast.getTextOfLatestToast());
            attach(form, R.id.rl_from_file, file("note.txt", 10));
            Harness.waitUntil("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Locale.setDefault(previous);
        }
        shows(form, "note.txt");
        assertFalse(Harness.screen(form).contains("report.txt"));
    }

    @After
    public void requestsDone() {
        // Waits until no loading dialog is showing, so no request started by this test is still
        // running when the next one begins.
        Harness.waitUntil("no request in flight", () -> !LoadingDialog.isShowing());
    }

    /** Logs in (storage already allowed, as the diary form asks) and opens the management tab. */
    private static Activity manageTab(String phone) throws Exception {
        Activity main = Harness.login(phone);
        // Storage access is granted before any file is picked, so the diary form never stops at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A dialog can be left showing after login; dismissing it keeps later Harness.dialog()
        // calls on dialogs the test opens itself.
        if (Harness.dialog() != null) {
            Harness.dialog().dismiss();
        }
        ((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(1).performClick();
        // Either diary card being visible shows that the tab has loaded its data, whichever state
        // the user is in.
        Harness.waitUntil("the management tab", () -> main.findViewById(R.id.rl_latest_diary_introduction_none).getVisibility() == View.VISIBLE
                || main.findViewById(R.id.rl_latest_diary_introduction).getVisibility() == View.VISIBLE);
        return main;
    }

    /** Writes a diary for the chosen day from the calendar's "+" (psychological or physiological). */
    private static void addFromCalendar(Activity diary, int kind, String title) {
        // The "+" opens a dialog whose options are told apart by view id, passed in as kind.
        diary.findViewById(R.id.rl_right).performClick();
        Harness.dialog().findViewById(kind).performClick();
        save(follow(diary), title);
    }

    /** The calendar's tab: 0 my diaries, 1 others'. */
    private static int page(Activity diary) {
        return ((ViewPager) diary.findViewById(R.id.id_stickynavlayout_viewpager)).getCurrentItem();
    }

    private static Activity calendar(Activity main) {
        // The "more" link of the diary panel opens the calendar screen, which builds its month
        // view only after starting.
        main.findViewById(R.id.ly_health_diary_more).performClick();
        Activity diary = follow(main);
        Harness.waitUntil("the calendar", () -> diary.findViewById(R.id.fl_container).findViewById(R.id.calendarDateView) != null);
        return diary;
    }

    /** Writes a diary from the management tab: index 0 psychological, 1 physiological. */
    private static Activity newDiary(Activity main, int kind) {
        // The write button opens a type dialog; pick taps the entry at kind.
        main.findViewById(R.id.btn_write_diary).performClick();
        pick(kind);
        return loaded(follow(main));
    }

    private static Activity loaded(Activity form) {
        // The form's adapter is set only once its item data has arrived, so a non-null adapter
        // means rows can be looked up.
        Harness.waitUntil("the diary form", () -> ((RecyclerView) form.findViewById(R.id.rv)).getAdapter() != null);
        return form;
    }

    /** Sets the title, picks the first option of required single choices left open, and saves. */
    private static void save(Activity form, String title) {
        // row reads the adapter, so the form has to be loaded before the title is set.
        loaded(form);
        ((TextView) row(form, 10).findViewById(R.id.et_value)).setText(title);
        List<HealthDiaryAdd> items = ((HealthDiaryAddAdapter) ((RecyclerView) form.findViewById(R.id.rv)).getAdapter()).getData();
        for (HealthDiaryAdd item : items) {
            // Item type 20 is a single choice, item must 1 marks it required, and select index -1
            // means nothing chosen yet; each such item gets option 0 from the selection dialog.
            if (item.getItemType() == 20 && item.getItemIsmust() == 1 && item.getSelectIndex() == -1) {
                row(form, 20).findViewById(R.id.rl_bg).performClick();
                pick(0);
            }
        }
        row(form, 100).findViewById(R.id.rl_finish).performClick();
        // The form finishes only after a successful save, so waiting for finishing also waits for
        // the server's answer.
        Harness.waitUntil("the saved diary", form::isFinishing);
    }

    /** Picks an option of a single choice row and waits for the form it loads. */
    private static void choose(Activity form, int itemType, int position) {
        RecyclerView rv = form.findViewById(R.id.rv);
        // A reloaded form installs a new adapter, so a change in adapter identity shows the reload
        // is done.
        RecyclerView.Adapter before = rv.getAdapter();
        row(form, itemType).findViewById(R.id.rl_bg).performClick();
        pick(position);
        Harness.waitUntil("the reloaded form", () -> rv.getAdapter() != before);
    }

    private static void pick(int position) {
        // performItemClick is called with no view and the position as id, which is enough for the
        // dialog's item listener.
        ListView list = Harness.dialog().findViewById(R.id.lv_select_value);
        list.performItemClick(null, position, position);
    }

    private static View row(Activity form, int itemType) {
        RecyclerView rv = form.findViewById(R.id.rv);
        // Scans the form's items for the first one of this type and scrolls to it, since
        // RecyclerView has a view holder only for rows it has laid out.
        List<HealthDiaryAdd> items = ((HealthDiaryAddAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == itemType) {
                int position = i;
                rv.scrollToPosition(position);
                Harness.waitUntil("row " + itemType, () -> rv.findViewHolderForAdapterPosition(position) != null);
                return rv.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        // A missing type fails the test instead of returning null.
        throw new AssertionError("no row of type " + itemType);
    }

    /** Taps the upload button, chooses photo or file, and taps the file in the picker. */
    private static void attach(Activity form, int source, File picked) {
        // The upload row's button opens a dialog whose photo and file entries are chosen by
        // source.
        row(form, 80).findViewById(R.id.btn_file_upload).performClick();
        Harness.dialog().findViewById(source).performClick();
        Harness.pickFile(form, picked);
    }

    private static File file(String name, long size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        // setLength makes a file of exactly size bytes without writing content, which is enough
        // for the size check.
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            out.setLength(size);
        }
        return f;
    }

    /** Waits for the screen the activity opens (some open after a server answer) and starts it. */
    private static Activity follow(Activity from) {
        // Some screens start only after a server answer, so the started intent is polled before
        // Harness.follow takes it.
        Harness.waitUntil("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return Harness.follow(from);
    }

    private static String text(Object parent, int id) {
        // Accepts either an activity or a view as the parent, so the same helper reads form rows
        // and whole screens.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Waits until the screen shows each text as a whole view text. */
    private static void shows(Activity activity, String... texts) {
        try {
            // Each text is wrapped in quotes, so "3" matches only a view whose whole text is 3,
            // not "30" or "13".
            Harness.waitUntil(String.join(", ", texts), () -> {
                String screen = Harness.screen(activity);
                return Arrays.stream(texts).allMatch(text -> screen.contains("\"" + text + "\""));
            });
        } catch (AssertionError e) {
            // On timeout, the failure message also carries the screen dump.
            throw new AssertionError(e.getMessage() + "\n" + Harness.screen(activity));
        }
    }

    private static int indexOfFirst(ViewGroup page) {
        int i = 0;
        // The leading cells hold late days of the previous month, which never show "1", so the
        // first "1" is this month's first day.
        while (!"1".equals(text(page.getChildAt(i), R.id.text))) {
            i++;
        }
        return i;
    }

    /** The in-month cell of the shown month for the given day. */
    private static View cell(Activity diary, int day) {
        // The visible month page is tagged with the pager's current item.
        CalendarDateView dates = diary.findViewById(R.id.fl_container).findViewById(R.id.calendarDateView);
        ViewGroup page = dates.findViewWithTag(dates.getCurrentItem());
        // For example, day 1 at index 3 puts day 10 at index 3 + 10 - 1 = 12.
        return page.getChildAt(indexOfFirst(page) + day - 1);
    }

    private static int background(View cell) {
        // The resource id the cell's background drawable was created from.
        return shadowOf(cell.findViewById(R.id.text).getBackground()).getCreatedFromResId();
    }

    /** The year page that the year list shows. */
    private static RecyclerView shownYear(ViewPager years) {
        for (int i = 0; i < years.getChildCount(); i++) {
            // The page in view is the child whose left edge equals the pager's scroll position;
            // while a scroll is in progress none matches and null is returned.
            if (years.getChildAt(i).getLeft() == years.getScrollX()) {
                return (RecyclerView) years.getChildAt(i);
            }
        }
        return null;
    }

    private static View othersRow(Activity diary, String title) {
        ViewGroup rows = diary.findViewById(R.id.rv_other_health_diary);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Others' row titles carry a prefix, so the end is matched; null lets callers poll
            // until the list is filled.
            if (text(rows.getChildAt(i), R.id.tv_diray_title).endsWith(title)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
