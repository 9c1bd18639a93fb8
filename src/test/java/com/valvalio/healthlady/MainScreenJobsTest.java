/*
 * Tests the main screen's tabs and bell badge, the system message list, and push handling through
 * the real app screens against the StandInServer. Each test starts with Harness.login() on a fresh
 * install, using its own phone number. The helpers at the bottom find a tab's fragment, read its
 * bell badge, hand a push payload to the push SDK and return any new notification, and log in
 * again without reinstalling.
 */
package com.valvalio.healthlady;

import static com.valvalio.healthlady.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.valvalio.healthlady.activity.LoginActivity;
import com.valvalio.healthlady.activity.MainActivity;
import com.valvalio.healthlady.activity.NoticeActivity;
import com.valvalio.healthlady.activity.NoticeArticleActivity;
import com.valvalio.healthlady.api.response.bean.SystemMessage;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.fragment.CommonwealFragment;
import com.valvalio.healthlady.fragment.HealthManageFragment;
import com.valvalio.healthlady.fragment.HealthSquareFragment;
import com.valvalio.healthlady.fragment.MyFragment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The main screen, system messages and push. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    /**
     * The server's base URL; the expected page URLs are built from it.
     */
    static final String BASE = System.getProperty("healthlady.baseUrl");

    @Test
    public void mainScreenSwitchesTabsShowsTheUnreadBadgeAndTheCouponPopUpOnce() throws Exception {
        Activity main = Harness.login("13830000001");
        assertTrue(Harness.dialogShows("新人礼包"));
        Harness.dialog().findViewById(R.id.btn_coupon_close).performClick();
        // The badge appears only after the system messages have loaded, so the test waits for it.
        Harness.waitUntil("the unread badge", () -> badge(main, CommonwealFragment.class) != null);
        // The three tabs with a bell must all show the same count: the size of the message list
        // that AppContext holds.
        int all = AppContext.getInstance2().getSystemMessages().size();
        for (Class<? extends Fragment> tab : new Class[]{CommonwealFragment.class, HealthManageFragment.class, HealthSquareFragment.class})
            assertEquals(String.valueOf(all), badge(main, tab));

        ViewGroup indicator = main.findViewById(R.id.tabmain_indicator);
        Class<?>[] pages = {CommonwealFragment.class, HealthManageFragment.class, HealthSquareFragment.class, MyFragment.class};
        // Tabs are tapped from the last to the first. The pager starts on page 0, so every tap
        // moves it to a different page.
        for (int i = pages.length - 1; i >= 0; i--) {
            indicator.getChildAt(i).performClick();
            assertEquals(i, ((ViewPager) main.findViewById(R.id.tabmain_viewPager)).getCurrentItem());
            // The visible fragment is the one whose user-visible hint is set.
            assertTrue(pages[i].isInstance(visibleTab(main)));
        }

        // Logs in again without clearing state. The coupon dialog must not show a second time, and
        // the new main screen must load its badge on its own.
        Activity again = relogin("13830000001");
        assertFalse(Harness.dialogShows("新人礼包"));
        Harness.waitUntil("the unread badge on the new main screen", () -> badge(again, CommonwealFragment.class) != null);
    }

    @Test
    public void bellOpensTheServersMessagesAndOpeningOneMarksItReadAndShowsItsPage() throws Exception {
        Activity main = Harness.login("13830000002");
        Harness.waitUntil("the unread badge", () -> badge(main, CommonwealFragment.class) != null);
        int unread = Integer.parseInt(badge(main, CommonwealFragment.class));
        // The bell is the rl_right view on the square tab.
        tab(main, HealthSquareFragment.class).getView().findViewById(R.id.rl_right).performClick();
        Activity notice = Harness.follow(main);
        assertTrue(notice instanceof NoticeActivity);
        RecyclerView list = notice.findViewById(R.id.rv_notice);
        List<SystemMessage> shown = ((BaseQuickAdapter) list.getAdapter()).getData();
        // The list shows exactly as many messages as the badge counted as unread.
        assertEquals(unread, shown.size());
        int screening = -1;
        // The last row with that title is the one tapped. If no row matches, screening stays -1
        // and the wait in tap() times out.
        for (int i = 0; i < shown.size(); i++) if (shown.get(i).getTitle().equals("两癌筛查活动")) screening = i;

        tap(list, screening);
        Harness.waitUntil("the message page", () -> shadowOf(notice).peekNextStartedActivity() != null);
        // Opening a message lowers the badge on the other tabs by one before its page is followed.
        assertEquals(String.valueOf(unread - 1), badge(main, CommonwealFragment.class));
        assertEquals(String.valueOf(unread - 1), badge(main, HealthManageFragment.class));
        Activity page = Harness.follow(notice);
        assertTrue(page instanceof NoticeArticleActivity);
        assertEquals("两癌筛查活动", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The page loads the server's notice URL with the message id and no userId appended,
        // unlike the push case.
        assertEquals(BASE + "/soho-app/page/notice?id=2", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_share).getVisibility());
    }

    @Test
    public void pushRaisesANotificationAndTheBadgeAndItsTapOpensTheMessageThenTheMainScreen() throws Exception {
        Activity main = Harness.login("13830000003");
        // Login must report the push client id to the server before a push is delivered.
        String clientId = PushManager.getInstance().getClientid(main);
        server.StandInServer stand = Harness.server();
        Harness.waitUntil("the push client id on the server", () -> clientId.equals(stand.pushId("13830000003")));
        Notification n = push(main, "健康提醒", BASE + "/soho-app/page/notice?id=2");
        assertEquals("健康提醒", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("六月筛查开始报名", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The last badge-count broadcast the app sent must carry a count of 1.
        Intent badge = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())).reduce((a, b) -> b).get();
        assertEquals(1, badge.getIntExtra("badge_count", 0));

        // Opens the notification's saved content intent directly, as a tap on it would.
        Activity page = Harness.launch(NoticeArticleActivity.class, shadowOf(n.contentIntent).getSavedIntent());
        assertEquals("筛查活动", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // userId is joined with & because the URL already has a query.
        assertEquals(BASE + "/soho-app/page/notice?id=2&userId=13830000003", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // Return on a page opened from a push starts the main screen with isLoadDic set and
        // finishes the page.
        page.findViewById(R.id.ll_return).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLoadDic", false));
        assertTrue(page.isFinishing());
    }

    @Test
    public void pushAddsTheUserToAPlainUrlAndAnUntitledPushRaisesNoNotification() throws Exception {
        Activity main = Harness.login("13830000004");
        Notification n = push(main, "提醒", BASE + "/soho-app/page/notice");
        // A URL with no query gets ?userId= added instead.
        assertEquals(BASE + "/soho-app/page/notice?userId=13830000004", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("url"));
        // An empty title raises no notification, so push() returns null.
        assertNull(push(main, "", BASE + "/soho-app/page/notice"));
    }

    /** Hands a push message to the registered push service as the push SDK would; returns the notification it raised, if any. */
    static Notification push(Context context, String title, String url) throws Exception {
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        // Counts notifications first; a new one shows up as growth of the list, and the last entry
        // is taken.
        int before = shadowOf(nm).getAllNotifications().size();
        // The payload JSON is built by concatenation with no escaping, so title and url must not
        // contain quotes.
        String payload = "{\"title\":\"" + title + "\",\"text\":\"六月筛查开始报名\",\"messageTitle\":\"筛查活动\",\"messageUrl\":\"" + url + "\"}";
        // deliverMessage must report that the message was handed to the app.
        assertTrue(PushManager.getInstance().deliverMessage(context,
                new GTTransmitMessage("app", "task", "msg", payload.getBytes(StandardCharsets.UTF_8), context.getPackageName(), "cid")));
        List<Notification> all = shadowOf(nm).getAllNotifications();
        return all.size() > before ? all.get(all.size() - 1) : null;
    }

    static Activity relogin(String phone) throws Exception {
        Activity login = Harness.launch(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.et_tel_num)).setText(phone);
        ((TextView) login.findViewById(R.id.et_new_password)).setText(Harness.server().lastSmsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        Harness.waitUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return Harness.follow(login);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(Activity main, Class<T> type) {
        // Returns the first attached fragment of the type, and fails if that tab was never
        // created.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    static Fragment visibleTab(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f.getUserVisibleHint()) return f;
        return null;
    }

    /** The bell badge's number on a tab, or null while it is hidden. */
    static String badge(Activity main, Class<? extends Fragment> type) {
        View view = tab(main, type).getView();
        // The circle's visibility decides whether the badge shows; its count text is read only
        // when it is visible.
        return view.findViewById(R.id.rl_top_messages_circle).getVisibility() == View.VISIBLE
                ? ((TextView) view.findViewById(R.id.tv_message_count)).getText().toString() : null;
    }
}
