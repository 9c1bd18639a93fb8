/*
 * Starts screens directly with the extras they read, builds those extras from server data fetched
 * through ApiClient and Harness.fetch, and then drives the screens as a user would. Form rows are
 * found by their label, and filled either by typing or through choose, which handles both list and
 * wheel dialogs. Each click is followed by running the main looper's pending work. Results are
 * checked in the started intents, on screen through Harness.screen, and in what the server stores,
 * read back through ApiClient or Harness.server().saved. The 2000dp screen height lays out more
 * rows of the long forms and lists, so findViewById can reach them.
 */
package com.valvalio.healthlady;

import static com.valvalio.healthlady.Harness.fetch;
import static com.valvalio.healthlady.Harness.find;
import static com.valvalio.healthlady.Harness.follow;
import static com.valvalio.healthlady.Harness.launch;
import static com.valvalio.healthlady.Harness.login;
import static com.valvalio.healthlady.Harness.screen;
import static com.valvalio.healthlady.Harness.waitUntil;
import static com.valvalio.healthlady.SurveyJobsTest.answer;
import static com.valvalio.healthlady.SurveyJobsTest.html;
import static com.valvalio.healthlady.SurveyJobsTest.link;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.drawee.view.DraweeView;
import com.valvalio.healthlady.activity.CommonwealProjectActivity;
import com.valvalio.healthlady.activity.ConferenceSpecialActivityActivity;
import com.valvalio.healthlady.activity.FeaturedRecommendActivity;
import com.valvalio.healthlady.activity.FreeQuestionActivity;
import com.valvalio.healthlady.activity.GuideActivity;
import com.valvalio.healthlady.activity.HealthEstimateDetailActivity;
import com.valvalio.healthlady.activity.HealthEvaluationDetailsActivity;
import com.valvalio.healthlady.activity.HealthInfoActivity;
import com.valvalio.healthlady.activity.HealthRiskEvaluationListActivity;
import com.valvalio.healthlady.activity.HealthSquareVideoActivity;
import com.valvalio.healthlady.activity.MyQuestionActivity;
import com.valvalio.healthlady.activity.PovertyWomenHelpDeclarationActivity;
import com.valvalio.healthlady.activity.SystemSetActivity;
import com.valvalio.healthlady.activity.VolunteerEventActivity;
import com.valvalio.healthlady.activity.VolunteerOnlineDeclarationActivity;
import com.valvalio.healthlady.activity.WebViewActivity;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.api.response.bean.ComFoundationInfo;
import com.valvalio.healthlady.api.response.bean.ComVolunteerActiveMessage;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.ExpQuestionInfo;
import com.valvalio.healthlady.api.response.bean.FemaleCheckInfoService;
import com.valvalio.healthlady.api.response.bean.FemaleGetHealthReviewInfo;
import com.valvalio.healthlady.api.response.bean.HealthSquareVideoBean;
import com.valvalio.healthlady.api.response.bean.LoveDynamics;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.fragment.HealthExamineFragment;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.model.ProjectTimeAxisItem;
import com.valvalio.healthlady.util.PrefsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** Screens that nothing in the app opens, started as the host would, with the extras their code reads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class UnstartedScreensTest {
    /**
     * Arguments alternate between key and value, and keys must be strings. With an odd count the
     * last key throws an ArrayIndexOutOfBoundsException. A repeated key keeps its last value.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Runs the work the click posted to the main thread, so the next assertion sees its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves a complete basic profile as the profile screen would and returns it as the server keeps it. */
    private static HashMap<String, String> profile() {
        // The values are sent as the profile screen sends them, including the current login token.
        HashMap<String, String> p = new HashMap<>(ApiClient.mapOf("personName", "李华", "sex", "421", "dob", "1990-05-01", "height", "403",
                "weight", "412", "accessToken", AppContext.getInstance2().getToken()));
        fetch(ApiClient.getInstance().postRequest(new DataRequest("femalePersonSeveSelfInfo", p)));
        // Returns the profile as getSelfInfo reports it after the save, copied into a HashMap so
        // it can go into an intent extra.
        return new HashMap<>(fetch(ApiClient.getInstance().getSelfInfo()));
    }

    /** Loads the dictionaries as the app's start does (the forms read them when they open). */
    private static void dictionaries() {
        // getDicMap starts loading the dictionaries. isLoaded turns true once they have arrived.
        DicCache.getInstance().getDicMap();
        waitUntil("the dictionaries", () -> DicCache.getInstance().isLoaded());
    }

    /** The form row labelled so. */
    private static View row(Activity a, String label) {
        // The label must match the whole text exactly. The loop then climbs to the view whose
        // parent is the RecyclerView, which is the whole row.
        View v = find(a.getWindow().getDecorView(), x -> x.getId() == R.id.tv_key && label.equals(((TextView) x).getText().toString()));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static void type(Activity a, String label, String value) {
        ((TextView) row(a, label).findViewById(R.id.et_value)).setText(value);
    }

    /** Opens the row's list of choices and takes the one at this position. */
    private static void choose(Activity a, String label, int position) {
        // A row may open either a list dialog or a wheel dialog. The position is a list index in
        // the first case and the wheel's value in the second.
        click(row(a, label), R.id.ll_select);
        View dialog = Harness.dialog().getWindow().getDecorView();
        ListView list = dialog.findViewById(R.id.lv_select_value);
        if (list != null) {
            // Confirms the wheel with the first Button found in the dialog.
            list.performItemClick(null, position, position);
        } else {
            ((NumberPicker) find(dialog, x -> x instanceof NumberPicker)).setValue(position);
            ((View) find(dialog, x -> x instanceof Button)).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the showing alert's positive button. */
    private static void ok() {
        ((AlertDialog) Harness.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap on a list row (for lists that take touches rather than clicks). */
    private static void tap(View row) {
        // The touch goes to the row's parent because these lists react to touches on the list, not
        // to clicks on the row.
        View list = (View) row.getParent();
        // The point is the row's centre in the parent's coordinates.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The lift comes 50 ms after the press at the same point, which the list treats as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The address the image view loads. */
    private static String image(Activity a, int id) {
        // Reads the address from the image controller's text form, taking what follows
        // "ImageRequest{uri=" up to the next comma.
        return String.valueOf(((DraweeView<?>) a.findViewById(id)).getController()).replaceAll(".*ImageRequest\\{uri=([^,]*),.*", "$1");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void guidePagesLeadToLoginAndStoreTheFirstRun() {
        // Starts from a fresh install, so the first-run flag still has its default.
        Harness.freshInstall();
        GuideActivity guide = launch(GuideActivity.class, new Intent());
        ViewPager pager = guide.findViewById(R.id.guide_viewPager);
        // There are three guide pages. The login button exists only once the last page has been
        // created.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        waitUntil("the last page", () -> guide.findViewById(R.id.try_login_btn) != null);
        guide.findViewById(R.id.try_login_btn).performClick();
        assertEquals("com.valvalio.healthlady.activity.LoginActivity", shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The default passed is true, so false shows the screen wrote the flag.
        assertFalse(PrefsUtil.getBoolean2("isFirstLogin", true));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void webViewShowsThePageAndShares() throws Exception {
        String url = Harness.server().baseUrl() + "/soho-app/page/notice?id=1";
        WebViewActivity web = launch(WebViewActivity.class, new Intent().putExtra("url", url)
                .putExtra("titleBarName", "通知").putExtra("isShowShare", true));
        WebView view = web.findViewById(R.id.webview);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals("通知", text(web, R.id.tv_title));
        web.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(web).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text ends with the page address plus one more query parameter.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(url + "&f=xTM6fVOyU9I="));
        ((WebViewActivity.ShareJsInterface) shadowOf(view).getJavascriptInterface("Share")).show("标题", "内容", "http://x/y", "");
        // A share asked for by the page's script is started after a short delay, so the test waits
        // for it.
        waitUntil("the page's share", () -> shadowOf(web).peekNextStartedActivity() != null);
        share = shadowOf(web).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://x/y"));
    }

    @Test
    public void examineFragmentRunsInAPlainScreen() throws Exception {
        login("13870000001");
        MyQuestionActivity host = launch(MyQuestionActivity.class, new Intent());
        // commitNow attaches the fragment at once, so its WebView can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HealthExamineFragment()).commitNow();
        WebView view = host.findViewById(R.id.webview);
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Harness.server().baseUrl() + "/cdc/mb/papers/waplist?username=13870000001"));
        // The survey address comes from the link with that text in the server's list page.
        String survey = link(html(url), "生活方式调查");
        // Loading a page below the list shows the back arrow. Pressing return reloads the list
        // address and hides the arrow again.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, survey);
        assertEquals(View.VISIBLE, host.findViewById(R.id.iv_return).getVisibility());
        click(host, R.id.ll_return);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals(View.GONE, host.findViewById(R.id.iv_return).getVisibility());
        click(host, R.id.iv_set);
        assertEquals("SystemSetActivity", follow(host).getClass().getSimpleName());
    }

    @Test
    public void squareVideoPlaysItsFile() {
        // The bean is built from a map through the API's JSON mapper, so only filePath is set.
        HealthSquareVideoBean video = ApiClient.getMapper().convertValue(Collections.singletonMap("filePath", "video1.mp4"), HealthSquareVideoBean.class);
        HealthSquareVideoActivity screen = launch(HealthSquareVideoActivity.class, new Intent().putExtra("healthSquareVideoInfo", video));
        WebView view = screen.findViewById(R.id.webview);
        assertEquals(ApiClient.downloadUrl("video1.mp4"), shadowOf(view).getLastLoadedUrl());
        // Another video address clicked in the page is claimed and loaded in the same view.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, ApiClient.downloadUrl("video2.mp4")));
        assertEquals(ApiClient.downloadUrl("video2.mp4"), shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void conferenceListOpensASalon() throws Exception {
        login("13870000002");
        // The salon list is passed in as the screen's extra rather than loaded by the screen.
        Serializable salons = (Serializable) fetch(ApiClient.getInstance().getSalons("1", "10"));
        ConferenceSpecialActivityActivity list = launch(ConferenceSpecialActivityActivity.class, new Intent().putExtra("healthSalonList", salons));
        waitUntil("the salons", () -> screen(list).contains("孕妈妈课堂"));
        RecyclerView rv = list.findViewById(R.id.rv_conference_special);
        // Row 1 opens the second salon's page. Its address carries both the user id and the salon
        // id.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/soho-expert/app/go2SalonDetail.do?userId=13870000002&salonId=2"));
        assertEquals("孕妈妈课堂", page.getStringExtra("titleBarName"));
    }

    @Test
    public void featuredColumnsOpenAnArticle() throws Exception {
        login("13870000003");
        Serializable columns = (Serializable) fetch(ApiClient.getInstance().getColumnFdoctors("1", "10"));
        FeaturedRecommendActivity list = launch(FeaturedRecommendActivity.class, new Intent().putExtra("healthColumnFdoctorList", columns));
        waitUntil("the columns", () -> screen(list).contains("更年期的情绪管理"));
        RecyclerView rv = list.findViewById(R.id.rv_health_column_fdoctor_list);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("go2OnlineColumnFdoctorDetail.do?userId=13870000003&fdoctorId=201"));
    }

    @Test
    public void charityProjectShowsDetailProgressAndDonations() throws Exception {
        login("13870000004");
        ComFoundationInfo fund = fetch(ApiClient.getInstance().observeFoundations()).get(0);
        // This fetch form hands a subscriber to the API call and takes what it delivers.
        Serializable progress = (Serializable) Harness.<List<ProjectTimeAxisItem>>fetch(s -> ApiClient.getInstance().loadProcessInfos(fund.getFunId(), s));
        ArrayList<LoveDynamics> donations = new ArrayList<>();
        // Six donations are made, with amounts 10, 20 and so on up to 60 and dates on days 1 to 6.
        for (int i = 1; i <= 6; i++) {
            donations.add(ApiClient.getMapper().convertValue(map("donName", "捐赠人" + i, "donMoney", "" + 10 * i, "donTime", "2024-06-0" + i), LoveDynamics.class));
        }
        CommonwealProjectActivity project = launch(CommonwealProjectActivity.class, new Intent().putExtra("comFoundationInfoQuery", fund)
                .putExtra("projectTimeAxisList", progress).putExtra("loveDynamicsList", donations));
        assertEquals("两癌筛查关爱基金", text(project, R.id.tv_fun_title));
        String picture = Harness.server().baseUrl() + "/soho-app/downLoadServlet?fileName=fund1.png";
        assertEquals(picture, image(project, R.id.sdv_orgpic));
        assertEquals(picture, image(project, R.id.sdv_icon_image));
        // The tab labels carry counts: one progress entry and six donations.
        assertTrue(screen(project), screen(project).contains("\"项目介绍") && screen(project).contains("(1)") && screen(project).contains("(6)"));
        ViewPager pager = project.findViewById(R.id.id_stickynavlayout_viewpager);
        pager.setCurrentItem(1);
        waitUntil("the progress page", () -> screen(project).contains("项目启动") && screen(project).contains("首批筛查"));
        pager.setCurrentItem(2);
        // The donations page shows five entries at first. The sixth appears only after "see more".
        waitUntil("the donations page", () -> screen(project).contains("捐赠人5"));
        assertFalse(screen(project).contains("捐赠人6"));
        // The "see more" button sits in the list's parent, not in the screen's own layout.
        click((View) project.findViewById(R.id.rv_love_dynamics).getParent(), R.id.rl_see_more);
        assertTrue(screen(project).contains("捐赠人6"));
        click(project, R.id.rl_donate_money);
        // Confirming the alert opens the donation page outside the app.
        ok();
        assertTrue(shadowOf(project).getNextStartedActivity().getDataString().startsWith("https://ssl.gongyi.qq.com/"));
    }

    @Test
    public void volunteerEventShowsTheActivity() throws Exception {
        login("13870000005");
        ComVolunteerActiveMessage event = fetch(ApiClient.getInstance().getVolunteerActiveMessage("2"));
        VolunteerEventActivity screen = launch(VolunteerEventActivity.class, new Intent().putExtra("comVolunteerActiveMessage", event));
        assertEquals("健康知识宣讲", text(screen, R.id.tv_fun_title));
        assertEquals(Harness.server().baseUrl() + "/soho-app/downLoadServlet?fileName=act2.png", image(screen, R.id.sdv_icon_image));
        // The detail text is filled after the screen starts, so the test waits for it.
        waitUntil("the detail", () -> screen(screen).contains("走进企业宣讲女性健康知识"));
    }

    @Test
    public void evaluationGridShowsTheUsersResults() throws Exception {
        login("13870000006");
        String papers = Harness.server().baseUrl() + "/cdc/mb/papers/";
        html(answer(answer(answer(papers + "201/questions/?eve_id=11&userId=13870000006", 0, 1), 0, 0), 1)); // 25 + 35 + 0
        html(answer(papers + "231/questions/?eve_id=14&userId=13870000006", 0)); // 100
        HealthEvaluationDetailsActivity grid = launch(HealthEvaluationDetailsActivity.class, new Intent());
        // The two answered evaluations score 60 and 100, so their mean is 80.
        waitUntil("the mean score", () -> "80".equals(text(grid, R.id.tv_percent)));
        RecyclerView rv = grid.findViewById(R.id.rv_health_evaluating);
        waitUntil("the statuses", () -> screen(grid).contains("已参与") && screen(grid).contains("未参与"));
        // Row 0 was answered, so a touch opens its result screen.
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        waitUntil("the result screen", () -> shadowOf(grid).peekNextStartedActivity() != null);
        assertEquals("HealthRiskEvaluationResultActivity", follow(grid).getClass().getSimpleName());
        // Row 4 was not answered, so a touch opens its intro, titled with its name.
        tap(rv.findViewHolderForAdapterPosition(4).itemView);
        waitUntil("the intro", () -> shadowOf(grid).peekNextStartedActivity() != null);
        assertEquals("健康评测5", text(follow(grid), R.id.tv_title_name));
    }

    @Test
    public void estimateDetailSubmitsTheHealthAnswersAndShowsThemWhenOpenedAgain() throws Exception {
        login("13870000007");
        HashMap<String, String> health = new HashMap<>();
        // A multi-choice answer is stored as codes joined by a comma.
        health.put("chronicDisease", "02,05");
        health.put("constipation", "1");
        health.put("constipationText", "是");
        HealthEstimateDetailActivity form = launch(HealthEstimateDetailActivity.class, new Intent().putExtra("healthInfo", health));
        ((ExpandableListView) form.findViewById(R.id.elv_health_examine_detail)).expandGroup(0);
        ((ExpandableListView) form.findViewById(R.id.elv_health_examine_detail)).expandGroup(1);
        // The groups are expanded first, so their answer rows exist to be searched.
        waitUntil("the answers", () -> screen(form).contains("关节炎"));
        assertTrue(screen(form), screen(form).contains("TextView #tv_value \"是\""));
        View menses = find(form.getWindow().getDecorView(), x -> x.getId() == R.id.tv_key && "月经是否正常".contentEquals(((TextView) x).getText()));
        // The label's grandparent is the answer row holding the arrow that opens its choices.
        click((View) menses.getParent().getParent(), R.id.ll_right);
        waitUntil("the dictionary", () -> Harness.dialog() != null && find(Harness.dialog().getWindow().getDecorView(), x -> x instanceof NumberPicker) != null);
        NumberPicker wheel = find(Harness.dialog().getWindow().getDecorView(), x -> x instanceof NumberPicker);
        assertEquals("[正常, 不正常]", Arrays.toString(wheel.getDisplayedValues()));
        // Value 1 on the wheel is the second displayed choice.
        wheel.setValue(1);
        ((View) find(Harness.dialog().getWindow().getDecorView(), x -> x instanceof Button)).performClick();
        waitUntil("the choice", () -> screen(form).contains("不正常"));
        click(form, R.id.tv_save);
        waitUntil("the save", form::isFinishing);
        Map<String, String> saved = fetch(ApiClient.getInstance().getHealthInfo());
        assertEquals("02,05", saved.get("chronicDisease"));
        // The saved answers are read back from the server: those given in the extras, the new
        // menses choice, and a value for high3, which the extras did not set.
        assertEquals("00", saved.get("high3"));
        assertEquals("1", saved.get("constipation"));
        assertEquals("0", saved.get("mensesStatus"));
        // Reopening with the saved map shows the chosen answer again.
        HealthEstimateDetailActivity again = launch(HealthEstimateDetailActivity.class, new Intent().putExtra("healthInfo", new HashMap<>(saved)));
        ((ExpandableListView) again.findViewById(R.id.elv_health_examine_detail)).expandGroup(0);
        waitUntil("the saved answers", () -> screen(again).contains("TextView #tv_value \"不正常\""));
    }

    @Test
    public void changedPasswordWorksAtTheNextLoginAndLogOutEndsTheSession() throws Exception {
        String phone = "13870000008";
        login(phone);
        // Takes the code the server sent when the test logged in, to be used later as the
        // verification code.
        String code = Harness.server().lastSmsCode(phone);
        SystemSetActivity settings = launch(SystemSetActivity.class, new Intent());
        // This row opens the account screen, which shows the logged-in phone number.
        click(settings, R.id.rl_health_estimate);
        Activity account = follow(settings);
        assertEquals(phone, text(account, R.id.tv_tel_num));
        click(account, R.id.rl_change_password);
        Activity change = follow(account);
        ((TextView) change.findViewById(R.id.et_tel_num)).setText("000000");
        ((TextView) change.findViewById(R.id.et_new_password)).setText("newpass88");
        ((TextView) change.findViewById(R.id.et_confirm_password)).setText("newpass88");
        // A wrong verification code is refused with a failure toast, and the screen stays open.
        click(change, R.id.btn_confirm);
        waitUntil("the refusal", () -> "密码修改失败".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) change.findViewById(R.id.et_tel_num)).setText(code);
        click(change, R.id.btn_confirm);
        waitUntil("the change", () -> Harness.dialogShows("修改成功，请重新登陆"));
        // Accepting the alert after a successful change leads to the login screen.
        ok();
        Activity login = follow(change);
        ((TextView) login.findViewById(R.id.et_tel_num)).setText(phone);
        ((TextView) login.findViewById(R.id.et_new_password)).setText("newpass88");
        click(login, R.id.btn_login);
        waitUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("com.valvalio.healthlady.activity.MainActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Keeps the token of this session so it can be sent again after logout.
        String token = AppContext.getInstance2().getToken();
        SystemSetActivity again = launch(SystemSetActivity.class, new Intent());
        click(again, R.id.btn_logout);
        waitUntil("the login screen", () -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("LoginActivity", follow(again).getClass().getSimpleName());
        assertFalse(PrefsUtil.getBoolean2("isLogin", true));
        AtomicReference<Throwable> refused = new AtomicReference<>();
        // A request made with the token of the ended session is refused by the server with an
        // expired-session message.
        ApiClient.getInstance().postRequest(new DataRequest("femaleGetSystemMessage", ApiClient.mapOf("id", "", "accessToken", token)))
                .subscribe(answer -> { }, refused::set);
        waitUntil("the server's answer", () -> refused.get() != null);
        assertEquals("用户信息已过期，请重新登陆", refused.get().getMessage());
    }

    @Test
    public void volunteerSignsUpThenEditsTheDeclaration() throws Exception {
        login("13870000009");
        dictionaries();
        // The declaration form is filled from the saved profile, so name and sex are already set.
        VolunteerOnlineDeclarationActivity form = launch(VolunteerOnlineDeclarationActivity.class, new Intent().putExtra("userBaseInfoMap", profile()));
        assertEquals("李华", ((TextView) row(form, "姓名").findViewById(R.id.et_value)).getText().toString());
        assertTrue(((RadioButton) row(form, "性别").findViewById(R.id.rb1)).isChecked());
        // Going on with the speciality still empty is refused with a toast.
        click(form, R.id.rl_next);
        assertEquals("请填写专业与特长", ShadowToast.getTextOfLatestToast());
        choose(form, "专业与特长", 1);
        choose(form, "职称", 0);
        choose(form, "可提供服务方式", 2);
        choose(form, "可提供服务的地点", 1);
        click(form, R.id.rl_next);
        waitUntil("the sign-up", () -> Harness.dialogShows("提交成功"));
        // Finds the stored volunteer record by the logged-in user's id.
        Map<String, Object> saved = Harness.server().saved("volunteers").stream()
                .filter(v -> AppContext.getInstance2().getLoginUserId().equals(v.get("userId"))).findFirst().get();
        assertEquals("李华", saved.get("volName"));
        assertEquals("421", saved.get("volSex"));
        assertEquals("1990-05-01", saved.get("volBirth"));
        assertEquals("702", saved.get("volProfessionary"));
        assertEquals("711", saved.get("volWork"));

        HashMap<String, String> mine = new HashMap<>();
        // Every stored value is turned into a string, because the edit screen takes a map of
        // strings.
        saved.forEach((k, v) -> mine.put(k, String.valueOf(v)));
        VolunteerOnlineDeclarationActivity edit = launch(VolunteerOnlineDeclarationActivity.class, new Intent()
                .putExtra("comVolunteerInfoMap", mine).putExtra("volId", Integer.parseInt(mine.get("volId"))));
        assertTrue(screen(edit).contains("状态：未审核"));
        assertEquals("初级", ((TextView) row(edit, "职称").findViewById(R.id.tv_value)).getText().toString());
        choose(edit, "职称", 2);
        click(edit, R.id.rl_next);
        waitUntil("the edit", () -> Harness.dialogShows("修改成功"));
        assertEquals("713", Harness.server().saved("volunteers").stream().filter(v -> mine.get("volId").equals(v.get("volId"))).findFirst().get().get("volWork"));
    }

    @Test
    public void hardshipApplicationIsSaved() throws Exception {
        login("13870000010");
        dictionaries();
        PovertyWomenHelpDeclarationActivity form = launch(PovertyWomenHelpDeclarationActivity.class, new Intent().putExtra("userBaseInfoMap", profile()));
        click(row(form, "常住地"), R.id.ll_select);
        // The place of residence is picked in three list dialogs shown one after another.
        // Harness.dialog returns the newest one each time.
        for (int i : new int[]{1, 0, 1}) {
            ListView list = find(Harness.dialog().getWindow().getDecorView(), x -> x instanceof ListView);
            list.performItemClick(null, i, i);
        }
        // The three chosen levels are shown and saved joined without separators.
        assertEquals("上海市上海市徐汇区", ((TextView) row(form, "常住地").findViewById(R.id.tv_value)).getText().toString());
        type(form, "身份证号", "110105194912310021");
        type(form, "职业史", "纺织工人");
        type(form, "疾病名称", "乳腺增生");
        type(form, "联系方式", "13870000010");
        choose(form, "所需救助方式", 0);
        click(row(form, "困难描述"), R.id.ll_select);
        // The hardship description is written in its own editor dialog and saved from there.
        View editor = Harness.dialog().getWindow().getDecorView();
        ((TextView) editor.findViewById(R.id.et_value)).setText("家庭收入低，无力承担治疗费用");
        click(editor, R.id.btn_save);
        click(form, R.id.btn_confirm_submission);
        // The first ID number is refused. The one ending in X is accepted on the second submit.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(form, "身份证号", "11010519491231002X");
        click(form, R.id.btn_confirm_submission);
        waitUntil("the application", () -> Harness.dialogShows("提交成功"));
        // Finds the stored application by the phone number typed in the form.
        Map<String, Object> saved = Harness.server().saved("salvations").stream().filter(a -> "13870000010".equals(a.get("selphone"))).findFirst().get();
        assertEquals("李华", saved.get("applername"));
        assertEquals("上海市上海市徐汇区", saved.get("address"));
        assertEquals("741", saved.get("salmode"));
        assertEquals("家庭收入低，无力承担治疗费用", saved.get("applerdesc"));
    }

    @Test
    public void riskFormSavesHeightAndWeightThenOpensTheQuestionnaire() throws Exception {
        login("13870000011");
        dictionaries();
        // Saves the profile first, because the BMI dialog starts from the saved height.
        profile();
        // The form's extras are fetched from the server: the review dictionaries, the review info
        // for type xxg, and the check info.
        Intent extras = new Intent().putExtra("type", "xxg")
                .putExtra("healthEvaluatingList", (Serializable) Harness.<List<Dic>>fetch(s -> ApiClient.getInstance().loadReviewDics(s)))
                .putExtra("femaleGetHealthReviewInfo", Harness.<FemaleGetHealthReviewInfo>fetch(s -> ApiClient.getInstance().loadHealthReviewInfo("xxg", s)))
                .putExtra("femaleCheckInfoService", Harness.<FemaleCheckInfoService>fetch(s -> ApiClient.getInstance().loadCheckInfo(s)));
        HealthRiskEvaluationListActivity form = launch(HealthRiskEvaluationListActivity.class, extras);
        assertEquals("否", ((TextView) row(form, "是否吸烟").findViewById(R.id.tv_value)).getText().toString());
        click(row(form, "BMI"), R.id.ll_select);
        View dialog = Harness.dialog().getWindow().getDecorView();
        assertEquals("160", ((TextView) dialog.findViewById(R.id.et_height)).getText().toString());
        ((TextView) dialog.findViewById(R.id.et_height)).setText("165");
        ((TextView) dialog.findViewById(R.id.et_weight)).setText("55");
        // Confirming the dialog sends the new height and weight. Going on then saves them to the
        // profile and opens the questionnaire's result address.
        click(dialog, R.id.tv_confirm);
        click(form, R.id.rl_next);
        waitUntil("the questionnaire", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent page = shadowOf(form).getNextStartedActivity();
        // Whether the server answers the built address with 200 is checked next.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("/cdc/mb/papers/201/result?") && page.getStringExtra("url").contains("472"));
        assertEquals(200, ((HttpURLConnection) new URL(page.getStringExtra("url")).openConnection()).getResponseCode());
        Map<String, String> me = fetch(ApiClient.getInstance().getSelfInfo());
        // The profile now holds new values for height and weight in place of the ones profile()
        // saved.
        assertEquals("404", me.get("height"));
        assertEquals("413", me.get("weight"));
    }

    @Test
    public void healthInfoTabsSubmitTheAnswers() throws Exception {
        login("13870000012");
        dictionaries();
        HealthInfoActivity form = launch(HealthInfoActivity.class, new Intent().putExtra("healthInfo", new HashMap<>(fetch(ApiClient.getInstance().getHealthInfo()))));
        choose(form, "吸烟", 2);
        choose(form, "失眠", 1);
        ((ViewPager) form.findViewById(R.id.id_stickynavlayout_viewpager)).setCurrentItem(1);
        // The three-high question opens a list of checkboxes; ticking one records its code.
        click(row(form, "三高"), R.id.ll_right_arrow);
        ((CheckBox) find(form.getWindow().getDecorView(), x -> x instanceof CheckBox && "高血脂".contentEquals(((TextView) x).getText()))).setChecked(true);
        choose(form, "甲状腺", 1);
        click(form, R.id.rl_next);
        waitUntil("the next screen", () -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("com.valvalio.healthlady.activity.AttentionHealthRisksActivity", shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> saved = fetch(ApiClient.getInstance().getHealthInfo());
        // Every changed answer is stored under its own field as a code.
        assertEquals("753", saved.get("smoking"));
        assertEquals("802", saved.get("insomnia"));
        assertEquals("862", saved.get("thyroid"));
        assertEquals("872", saved.get("threeHigh"));
    }

    @Test
    public void freeQuestionWithAPhotoGoesToTheChosenExpert() throws Exception {
        login("13870000013");
        String userId = AppContext.getInstance2().getLoginUserId();
        FreeQuestionActivity ask = launch(FreeQuestionActivity.class, new Intent().putExtra("userBaseInfoMap", profile()));
        // The description line starts with the profile's name and sex.
        assertTrue(text(ask, R.id.tv_desc), text(ask, R.id.tv_desc).startsWith("李华    女"));
        ((TextView) ask.findViewById(R.id.et_value)).setText("经常胸口闷痛");
        // Text shorter than ten characters is refused with a toast.
        click(ask, R.id.rl_finish);
        assertEquals("请输入至少10个字", ShadowToast.getTextOfLatestToast());

        File photo = new File(Environment.getExternalStorageDirectory(), "chest.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes an 8 by 8 PNG for the picker to return.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(ask, R.id.iv_upload_mg);
        Harness.pickFile(ask, photo);
        waitUntil("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the upload the photo list's adapter reports two items.
        assertEquals(2, ((RecyclerView) ask.findViewById(R.id.rv_file_upload)).getAdapter().getItemCount());

        ((TextView) ask.findViewById(R.id.et_value)).setText("经常胸口闷痛，持续两周，需要做什么检查？");
        click(ask, R.id.rl_finish);
        waitUntil("the experts", () -> shadowOf(ask).peekNextStartedActivity() != null);
        // The question screen passes the uploaded photo on as a numeric id.
        assertTrue(shadowOf(ask).peekNextStartedActivity().getStringExtra("qaPhoto").matches("\\d+"));
        Activity select = follow(ask);
        RecyclerView experts = select.findViewById(R.id.mFilterContentView);
        click(select, R.id.rl_select);
        // Confirming without choosing an expert is refused with a toast.
        assertEquals("请选择一个专家", ShadowToast.getTextOfLatestToast());
        TextView search = select.findViewById(R.id.et_search);
        search.setText("张");
        // The search runs on the keyboard's search action. The test waits until an expert that
        // does not match is gone from the list.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the search", () -> !screen(select).contains("李静"));
        experts.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(select, R.id.rl_select);
        waitUntil("the question page", () -> shadowOf(select).peekNextStartedActivity() != null);
        Intent page = shadowOf(select).peekNextStartedActivity();
        assertEquals("张敏", page.getStringExtra("titleBarName"));
        // The question page's address ends with the user's id.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith(userId));
        assertEquals("HealthArticleActivity", follow(select).getClass().getSimpleName());
        // The server now holds the question with its text and the chosen expert's name.
        ExpQuestionInfo question = fetch(ApiClient.getInstance().getQuestionInfos(userId, "", "", "", "1", "10")).get(0);
        assertEquals("经常胸口闷痛，持续两周，需要做什么检查？", question.getQaContent());
        assertEquals("张敏", question.getExpertName());
    }
}
