/*
 * Drives the app's fourth bottom tab end to end under Robolectric. Every test logs in with its own
 * phone number, closes any welcome coupon and switches to the tab through my(), then works the
 * real views. It checks both what the screen shows and what the server holds. Taps go through
 * click(), which idles the main looper so posted work runs before the next assertion, and slower
 * results are awaited with Harness.waitUntil. Server state is read back through the app's own
 * ApiService with blocking calls keyed by the login token, in stored() and points(). Screens
 * reached from the tab are captured by open(), which waits for the started intent and lets
 * Harness.follow build that activity.
 */
package com.valvalio.healthlady;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.manager.IntegralInfo;

import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The my tab and daily sign-in, basic profile, health archive, points, favourites, coupons, answered questionnaires, sharing and about. */
@RunWith(RobolectricTestRunner.class)
public class MyTabJobsTest {

    @Test
    public void myTabShowsTheAccountAndSignsInOnceADay() throws Exception {
        // Before sign-in, the header shows the account as both the labelled user name and the
        // nickname, and the sign-in label is unchanged.
        Activity main = my("13860000011");
        assertEquals("账号：13860000011", text(main, R.id.tv_user_name));
        assertEquals("13860000011", text(main, R.id.tv_nick_name));
        assertEquals("签到", text(main, R.id.tv_sign_in));

        // Sign-in reaches the server asynchronously, so the test waits for the label to flip
        // rather than asserting straight after the click.
        click(main.findViewById(R.id.tv_sign_in));
        Harness.waitUntil("the sign-in", () -> "已签到".equals(text(main, R.id.tv_sign_in)));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Harness.dialogShows("签到奖励") && Harness.dialogShows("咨询满20元可用"));
        // The receive button on the reward dialog is tapped so the dialog is dealt with before the
        // second tap.
        click(Harness.dialog().findViewById(R.id.btn_coupon_receive));

        // Signed in today: the label stands and a second tap asks the server nothing.
        int toasts = ShadowToast.shownToastCount();
        click(main.findViewById(R.id.tv_sign_in));
        // A single points record shows the day's sign-in was stored once, even after the second
        // tap.
        assertEquals(1, points().size());
        // The condition is already true; it is used only so the toast count is compared after a
        // Harness wait rather than straight after the click.
        Harness.waitUntil("a second tap", () -> true);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aSecondSignInTheSameDayIsRefusedByTheServer() throws Exception {
        Activity main = my("13860000012");
        // The management tab has had its check-in info (with its top expert, asked along with it).
        Harness.waitUntil("the management tab", () -> Harness.screen(main).contains("王芳"));
        // Then the user signs in today on another device; this app still offers the sign-in.
        assertTrue(ApiClient.getApiService().getHealthSignIn(new DataRequest<>("femaleHealthSignIn",
                ApiClient.mapOf("user", AppContext.getInstance2().getLoginUserId()))).toBlocking().first().getBody().isResults());
        // The direct API call has signed the user in, yet the label still offers sign-in.
        assertEquals("签到", text(main, R.id.tv_sign_in));
        // This tap does reach the server, and the refusal shows up only as the failure toast
        // awaited next.
        click(main.findViewById(R.id.tv_sign_in));
        Harness.waitUntil("the refusal", () -> "签到失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("签到", text(main, R.id.tv_sign_in));
        // A refused sign-in opens no reward dialog and leaves the label as it was.
        assertEquals(null, Harness.dialog());
        // Only the sign-in made through the API produced a points record; the refused one added
        // none.
        assertEquals(1, points().size());
    }

    @Test
    public void profileChangesAreSavedAndShownOnReopening() throws Exception {
        Activity main = my("13860000013");
        // The form's rows are addressed by adapter position: 0 name, 1 sex, 2 height, 3 weight, 4
        // birth date, 5 occupation, then checkbox rows that row 6's arrow is tapped for.
        Activity profile = open(main, R.id.ll_top);
        RecyclerView form = profile.findViewById(R.id.rv_user_base_info);
        ((EditText) row(form, 0).findViewById(R.id.et_value)).setText("林小雨");
        click(row(form, 1).findViewById(R.id.rb1));
        // Wheel index 4 on the height row reads back as 170 on the reopened form, while the server
        // stores a code string rather than that number.
        pick(form, 2, 4);
        pick(form, 3, 2);
        click(row(form, 4).findViewById(R.id.ll_select));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 2 is March and the stored date is
        // 1990-03-05.
        date.updateDate(1990, 2, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        pick(form, 5, 2);
        // Row 6's arrow is tapped before checkbox rows 7 and 9 are used; the reopened form needs
        // the same tap before those rows are read.
        click(row(form, 6).findViewById(R.id.ll_right_arrow));
        ((CheckBox) row(form, 7).findViewById(R.id.cb_1)).setChecked(true);
        ((CheckBox) row(form, 9).findViewById(R.id.cb_2)).setChecked(true);
        // Leaving by back is what saves, and the activity finishes only once the save is done, so
        // isFinishing is the signal to wait for.
        profile.onBackPressed();
        Harness.waitUntil("the save", profile::isFinishing);
        // The tab's nickname already shows the new name, with no reopening of the tab.
        assertEquals("林小雨", text(main, R.id.tv_nick_name));

        Map<String, String> stored = stored("femalePersonGetSelfInfo");
        // The two boxes ticked on rows 7 and 9 come back as a single comma-joined familyHistory
        // value.
        assertEquals("林小雨 421 405 413 1990-03-05 433 441,448", String.join(" ", stored.get("personName"), stored.get("sex"),
                stored.get("height"), stored.get("weight"), stored.get("dob"), stored.get("occupation"), stored.get("familyHistory")));

        // A fresh profile activity must show what the save stored, so each field checked here went
        // through both a save and a load.
        Activity again = open(main, R.id.ll_top);
        RecyclerView shown = again.findViewById(R.id.rv_user_base_info);
        assertEquals("林小雨", ((EditText) row(shown, 0).findViewById(R.id.et_value)).getText().toString());
        assertTrue(((CompoundButton) row(shown, 1).findViewById(R.id.rb1)).isChecked());
        assertEquals("170 55(KG) 1990-03-05 教师", String.join(" ", value(shown, 2), value(shown, 3), value(shown, 4), value(shown, 5)));
        click(row(shown, 6).findViewById(R.id.ll_right_arrow));
        assertTrue(((CheckBox) row(shown, 7).findViewById(R.id.cb_1)).isChecked());
        // Only the box ticked before saving is checked; the other box on the same row stays clear.
        assertFalse(((CheckBox) row(shown, 7).findViewById(R.id.cb_2)).isChecked());
        assertTrue(((CheckBox) row(shown, 9).findViewById(R.id.cb_2)).isChecked());
    }

    @Test
    public void profileRefusesTooYoungBirthDatesAndMissingRequiredFields() throws Exception {
        Activity main = my("13860000014");
        Activity profile = open(main, R.id.ll_top);
        RecyclerView form = profile.findViewById(R.id.rv_user_base_info);
        click(row(form, 4).findViewById(R.id.ll_select));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A birth date ten years back is refused at the picker with a toast, and the date row
        // stays empty.
        date.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 10, 0, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("请输入正确的年龄", ShadowToast.getTextOfLatestToast());
        assertEquals("", value(form, 4));

        ((EditText) row(form, 0).findViewById(R.id.et_value)).setText("林小雨");
        // With only the name filled, back is refused: the required-field toast shows, the activity
        // stays open and nothing is saved.
        profile.onBackPressed();
        assertEquals("请填写必填项", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
        // The server's personName is still empty, confirming the refused back sent nothing.
        assertEquals("", stored("femalePersonGetSelfInfo").get("personName"));
    }

    @Test
    public void archiveAnswersAreSubmittedOnLeavingAndReadBack() throws Exception {
        Activity main = my("13860000015");
        Activity archive = open(main, R.id.ll_my_archive);
        // The first list holds habits answered from a choice dialog; the second holds problem rows
        // that an arrow row expands into checkboxes.
        RecyclerView habits = archive.findViewById(R.id.rv_health_info1), problems = archive.findViewById(R.id.rv_health_info2);
        click(row(habits, 0).findViewById(R.id.ll_select));
        ListView choices = Harness.dialog().findViewById(R.id.lv_select_value);
        // Clicks the second option in the choice dialog's list as a tap on it would.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        assertEquals("偶尔", value(habits, 0));
        click(row(problems, 0).findViewById(R.id.ll_right_arrow));
        ((CheckBox) row(problems, 1).findViewById(R.id.cb_3)).setChecked(true);
        // Unlike the profile, the archive finishes at once on back and submits afterwards, so the
        // test waits on the server value rather than the activity.
        archive.onBackPressed();
        assertTrue(archive.isFinishing());
        // The smoking and threeHigh codes awaited here are the server's record of the chosen
        // option and the ticked box.
        Harness.waitUntil("the archive submitted", () -> "752".equals(stored("femaleHealthInfoGetHealthInfo").get("smoking")));
        assertEquals("873", stored("femaleHealthInfoGetHealthInfo").get("threeHigh"));

        Activity again = open(main, R.id.ll_my_archive);
        assertEquals("偶尔", value(again.findViewById(R.id.rv_health_info1), 0));
        RecyclerView shown = again.findViewById(R.id.rv_health_info2);
        click(row(shown, 0).findViewById(R.id.ll_right_arrow));
        assertTrue(((CheckBox) row(shown, 1).findViewById(R.id.cb_3)).isChecked());
        assertFalse(((CheckBox) row(shown, 1).findViewById(R.id.cb_1)).isChecked());
    }

    @Test
    public void pointsPageShowsTheTotalLevelAndHistory() throws Exception {
        Activity main = my("13860000016");
        // The sign-in awards the 10 points that the figures below rest on.
        signIn(main);
        // The management tab refreshes the points the header shows.
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(1));
        // IntegralInfo is a shared singleton whose total the points page reads, so the test waits
        // for it to reach 10 before going back to the tab.
        Harness.waitUntil("the points", () -> "10".equals(IntegralInfo.getInstance().getTotalScore()));
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(3));
        Activity points = open(main, R.id.ll_my_point);
        String screen = Harness.screen(points);
        assertEquals("10", text(points, R.id.tv_my_total_point));
        // With 10 points against a threshold of 100, the bar reads 10/100 and the hint asks for
        // 100 - 10 = 90 more points to reach level 2.
        assertEquals("10/100", text(points, R.id.tv_integral));
        assertEquals("还差90分升级到2级会员", text(points, R.id.tv_integral_desc));
        assertTrue(screen, screen.contains("每日签到") && screen.contains("+10"));
        click(points.findViewById(R.id.rl_shop));
        // The shop link ends with the logged-in user's id as userId.
        assertTrue(shadowOf(points).getNextStartedActivity().getStringExtra("url").endsWith("/soho-expert/app/book/go2BookLs.do?salonId=4&pageSize=12&bookShare=Y"
                + "&ptitle=%e8%b5%a0%e4%b9%a6%e6%b4%bb%e5%8a%a8&pdesc=%e5%81%a5%e5%ba%b7%e4%b8%bd%e4%ba%ba%e5%85%8d%e8%b4%b9%e8%b5%a0%e4%b9%a6%e6%b4%bb%e5%8a%a8%e5%bc%80%e5%a7%8b%e5%95%a6&userId=13860000016"));
        click(points.findViewById(R.id.ll_point_rule));
        assertTrue(shadowOf(points).getNextStartedActivity().getStringExtra("url").endsWith("/soho-expert/app/go2IntegralRules.do"));
    }

    @Test
    public void favouritesListCollectedArticlesAndRefreshAfterReading() throws Exception {
        Activity main = my("13860000017");
        // The reader collects an article on its page (the page's own link).
        String article = ApiClient.fdoctorUrl("102", AppContext.getInstance2().getLoginUserId());
        // The article's collect link is fetched directly over HTTP, as a tap on the reader's page
        // would do.
        new URL(article.replace("go2OnlineColumnFdoctorDetail.do", "collect.do")).openStream().close();
        Activity favourites = open(main, R.id.ll_my_start);
        assertTrue(Harness.screen(favourites).contains("乳腺增生需要治疗吗"));

        Harness.tap(favourites.findViewById(R.id.rv), 0);
        // Peeking leaves the intent queued for Harness.follow, and this copy is later paired with
        // the reader's result in receiveResult.
        Intent opened = shadowOf(favourites).peekNextStartedActivity();
        Activity reading = Harness.follow(favourites);
        assertEquals(article, reading.getIntent().getStringExtra("url"));
        // Fetching the collect link a second time takes the article out of the favourites, which
        // is why the refreshed list ends up empty.
        new URL(article.replace("go2OnlineColumnFdoctorDetail.do", "collect.do")).openStream().close();
        reading.onBackPressed();
        Harness.waitUntil("the article to close", reading::isFinishing);
        // The reader's result is handed to the favourites activity by hand through its shadow, and
        // that result is what makes the list reload.
        shadowOf(favourites).receiveResult(opened, shadowOf(reading).getResultCode(), shadowOf(reading).getResultIntent());
        Harness.waitUntil("the refreshed list", () -> Harness.screen(favourites).contains("暂无数据"));
    }

    @Test
    public void couponsListTheUsersCouponsAndOpenTheirDetails() throws Exception {
        Activity main = my("13860000018");
        // The sign-in reward coupon joins the new-user coupon, so the list shows both kinds.
        signIn(main);
        Activity coupons = open(main, R.id.rl_my_coupon);
        RecyclerView list = coupons.findViewById(R.id.rv_my_coupon);
        // The list counts as loaded once an adapter is set on it.
        Harness.waitUntil("the coupons", () -> list.getAdapter() != null);
        String screen = Harness.screen(coupons);
        assertTrue(screen, screen.contains("咨询满20元可用") && screen.contains("新用户免费咨询专家一次") && screen.contains("咨询券") && screen.contains("免费券"));

        Harness.tap(list, 0);
        Activity copper = Harness.follow(coupons);
        // The first row opens a voucher detail with type, name, count and face value all shown.
        assertEquals("咨询券 铜券 5.00 5.00元", String.join(" ", text(copper, R.id.tv_coupon_type), text(copper, R.id.tv_coupon_name), text(copper, R.id.tv_coupon_num), text(copper, R.id.tv_par_value)));
        assertTrue(copper.findViewById(R.id.tv_coupon_num).isShown());
        Harness.tap(list, 1);
        Activity free = Harness.follow(coupons);
        assertEquals("免费券", text(free, R.id.tv_coupon_type));
        // A free coupon hides the count field and fills the second name field instead.
        assertFalse(free.findViewById(R.id.tv_coupon_num).isShown());
        assertEquals("免费咨询", text(free, R.id.tv_coupon_name2));
        // Validity prints as two yyyy-MM-dd HH:mm times joined by " - ".
        assertTrue(text(free, R.id.tv_expire_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d - \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void answeredQuestionnairesOpenTheUsersResultHistory() throws Exception {
        Activity main = my("13860000019");
        Activity page = open(main, R.id.rl_answered_questionnaire);
        assertEquals("已答问卷", page.getIntent().getStringExtra("titleBarName"));
        // The history page is a web page under the base URL, with the user's id as its query.
        assertEquals(ApiClient.getBaseUrl() + "/cdc/mb/papers/resultHis?userId=13860000019", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void shareOffersTheAppThroughTheSystemChooser() throws Exception {
        Activity main = my("13860000020");
        // Share goes through the system chooser, so the test unwraps the chooser to check the
        // ACTION_SEND intent inside it.
        click(main.findViewById(R.id.rl_share));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http://www.portal.example/cdc/download.jsp", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutShowsTheVersionAndHints() throws Exception {
        Activity main = my("13860000021");
        Activity about = open(main, R.id.rl_about);
        assertEquals("关于我们", text(about, R.id.tv_title));
        assertEquals("V1.0", text(about, R.id.tv_ver));
        assertEquals("HealthLady 女性更健康，世界更美好", text(about, R.id.tv_hint1) + " " + text(about, R.id.tv_hint2));
        // The hint link opens the privacy-policy page, which is identified by its titleBarName
        // extra.
        click(about.findViewById(R.id.tv_hint));
        assertEquals("隐私政策", shadowOf(about).getNextStartedActivity().getStringExtra("titleBarName"));
    }

    /** Logs in, closes the welcome coupon as the user would, and opens the "my" tab. */
    private static Activity my(String phone) throws Exception {
        Activity main = Harness.login(phone);
        // Does nothing when no coupon dialog is up, so it is also safe to call when the login
        // shows none.
        closeCoupons();
        // Child 3 of the tab indicator is the fourth tab; the points test reaches management
        // through child 1.
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(3));
        return main;
    }

    /**
     * Same sign-in as the first test, then any reward dialog is closed so later taps reach the
     * tab.
     */
    private static void signIn(Activity main) {
        click(main.findViewById(R.id.tv_sign_in));
        Harness.waitUntil("the sign-in", () -> "已签到".equals(text(main, R.id.tv_sign_in)));
        closeCoupons();
    }

    private static void closeCoupons() {
        // The dialog is recognised by its close-button text, so this does nothing when no such
        // dialog shows.
        if (Harness.dialogShows("关闭")) {
            click(Harness.dialog().findViewById(R.id.btn_coupon_close));
        }
    }

    /**
     * Clicks the row, waits until main has started something, then lets Harness.follow build that
     * next activity from the queued intent.
     */
    private static Activity open(Activity main, int row) {
        click(main.findViewById(row));
        Harness.waitUntil("the next screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        return Harness.follow(main);
    }

    /** A user's tap; the looper then runs what it posted (ButterKnife re-enables clicks that way). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling binds the row; the view holder exists only once the position is laid out,
        // hence the wait.
        list.scrollToPosition(position);
        Harness.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String value(RecyclerView form, int position) {
        // Reads the row's displayed value, so picker and date rows are checked by their shown
        // text.
        return ((TextView) row(form, position).findViewById(R.id.tv_value)).getText().toString();
    }

    /** Opens the row's picker, turns its wheel to the index and confirms. */
    private static void pick(RecyclerView form, int position, int index) {
        click(row(form, position).findViewById(R.id.ll_select));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) Harness.find(picker.getWindow().getDecorView(), NumberPicker.class::isInstance)).setValue(index);
        // The first Button found in the picker dialog is taken as its confirm button.
        click(Harness.find(picker.getWindow().getDecorView(), Button.class::isInstance));
    }

    /** What the server holds for the signed-in user, asked through the app's own service. */
    private static Map<String, String> stored(String bizCode) {
        // Blocks on the first response, so the caller sees the server state at the moment of the
        // call.
        return ApiClient.getApiService().getStringMap(new DataRequest(bizCode, ApiClient.mapOf("accessToken", AppContext.getInstance2().getToken())))
                .toBlocking().first().getBody();
    }

    private static List<?> points() {
        // Returns one entry per points award; the sign-in tests count entries to show that only
        // one award was made.
        return ApiClient.getApiService().getHistoryIntegrals(new DataRequest<>("femaleGetHistorIntegrallInfo", ApiClient.mapOf("accessToken", AppContext.getInstance2().getToken())))
                .toBlocking().first().getBody();
    }
}
