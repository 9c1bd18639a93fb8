/*
 * Tests the expert side: free questions, finding and filtering experts, online groups, the expert
 * centre and my questions. Each test logs in through loggedIn, which waits for the dictionaries
 * and the user's role, then moves between screens with click, open and next. Results are read by
 * walking visible views with all and texts. Web pages are checked through the "url" extra of the
 * started activity, and get fetches server urls directly, both to read a page and to change server
 * state first, such as joining a group or saving a question. Every url is expected to begin with
 * the base url from the healthlady.baseUrl system property.
 */
package com.valvalio.healthlady;

import static com.valvalio.healthlady.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.baiiu.filter.typeview.DoubleListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.util.AppPaths;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Free question, find an expert, online interaction, expert centre, my questions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ExpertJobsTest {
    /**
     * Taken from a system property, so every expected url depends on how the test run is started.
     */
    private static final String BASE = System.getProperty("healthlady.baseUrl");

    /**
     * The free-question link opens a page carrying this user's id, and the page itself holds the
     * id in a hidden userId field.
     */
    @Test
    public void freeQuestionOpensTheDictionaryPageForThisUser() throws Exception {
        Activity main = loggedIn("13850000020");
        String url = webUrl(main, main.findViewById(R.id.ly_free_question));
        String id = AppContext.getInstance2().getLoginUserId();
        assertEquals(BASE + "/soho-expert/app/go2FreeQuestion.do?userId=" + id, url);
        assertTrue(get(url).contains("name=\"userId\" value=\"" + id + "\""));
    }

    /**
     * The five experts narrow to two after picking an area and district, and to one after picking
     * a department and subdepartment; the tab title takes the chosen district, and the remaining
     * expert's detail page names both expert and user.
     */
    @Test
    public void findExpertNarrowsByAreaAndDepartmentAndOpensAnExpert() throws Exception {
        Activity find = open(loggedIn("13850000021"), R.id.ly_find_doctor);
        RecyclerView list = find.findViewById(R.id.mFilterContentView);
        assertEquals(Arrays.asList("王芳", "李静", "张敏", "陈丽", "刘洋"), texts(list, R.id.tv_expert_name));
        pick(find, 0, "上海", "徐汇区");
        waitFor(list, R.id.tv_expert_name, "李静", "刘洋");
        assertEquals("徐汇区", tab(find, 0).getText().toString());
        pick(find, 1, "心理科", "心理咨询");
        waitFor(list, R.id.tv_expert_name, "刘洋");
        assertEquals(BASE + "/soho-expert/app/go2ExpertDetail.do?expertId=13850000900&userId=13850000021",
                webUrl(find, list.getChildAt(0)));
    }

    /**
     * The filter grid's "免费" plus confirm keeps three experts; sort entry 1 reloads them in
     * another order.
     */
    @Test
    public void filterGridAndSortReloadWithTheChosenValues() throws Exception {
        Activity find = open(loggedIn("13850000022"), R.id.ly_find_doctor);
        RecyclerView list = find.findViewById(R.id.mFilterContentView);
        click(tab(find, 3));
        click(withText(find.findViewById(R.id.dropDownMenu), "免费"));
        click(find.findViewById(R.id.bt_confirm));
        waitFor(list, R.id.tv_expert_name, "李静", "张敏", "刘洋");
        click(tab(find, 2));
        // The sort options share one ListView, found as the parent of the "好评最多" text; position 1
        // is the entry after it.
        ListView sorts = (ListView) withText(find.findViewById(R.id.dropDownMenu), "好评最多").getParent();
        sorts.performItemClick(null, 1, 1);
        waitFor(list, R.id.tv_expert_name, "李静", "刘洋", "张敏");
    }

    /**
     * A disease tag and a question type each open a list of their experts, and the search box
     * there narrows by name.
     */
    @Test
    public void diseaseTagsAndQuestionTypesOpenTheirExperts() throws Exception {
        Activity find = open(loggedIn("13850000023"), R.id.ly_find_doctor);
        // The tag's text sits inside a clickable container, so the click goes to its parent.
        click((View) withText(find.findViewById(R.id.flow_layout), "焦虑").getParent());
        Activity select = next(find);
        assertEquals(Arrays.asList("张敏", "刘洋"), texts(select.findViewById(R.id.mFilterContentView), R.id.tv_expert_name));
        TextView search = select.findViewById(R.id.et_search);
        search.setText("丽");
        // The search runs on the keyboard's search action, not on a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(select.findViewById(R.id.mFilterContentView), R.id.tv_expert_name, "陈丽");
        Activity types = open(find, R.id.ly_disease_type_more);
        // Taps position 1 of the disease type list.
        tap(types.findViewById(R.id.rv_disease_type), 1);
        select = next(types);
        assertEquals(Arrays.asList("李静", "陈丽"), texts(select.findViewById(R.id.mFilterContentView), R.id.tv_expert_name));
    }

    /**
     * Another user joins group 1 first, so this user starts with no groups. After visiting five
     * chat pages, a resume shows four of them on the screen, the full list loads twelve groups as
     * it scrolls, and the my-groups screen lists all five; a search finds one expert and one group
     * with its member count.
     */
    @Test
    public void onlineInteractionListsTheGroupsJoinedOnTheirChatPagesSearchesAndOpensThem() throws Exception {
        // Registers in a fresh install so the group join below belongs to a different user.
        Harness.freshInstall();
        Harness.register("13850000034");
        Harness.dialog().dismiss();
        get(BASE + "/soho-expert/app/go2GroupChat.do?groupId=1&userId=13850000034"); // another user joins a group
        Activity main = loggedIn("13850000024");
        Activity online = open(main, R.id.ly_group_chat_more);
        assertEquals(View.VISIBLE, online.findViewById(R.id.ly_my_group_none).getVisibility());
        assertEquals(5, texts(online.findViewById(R.id.rv_exp_expert_info), R.id.tv_expert_name).size());
        RecyclerView all = online.findViewById(R.id.rv_exp_group_info);
        Harness.waitUntil("all groups", () -> texts(all, R.id.tv_group_name).size() >= 6);
        // Opening a group's chat page joins it; children 5 down to 1 are visited, which gives the
        // order seen in my groups.
        for (int i = 5; i > 0; i--) get(webUrl(online, all.getChildAt(i)));
        // Pausing and resuming makes the screen reload my groups.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(online);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(online);
        Harness.waitUntil("my groups", () -> texts(online.findViewById(R.id.rv_my_group_info), R.id.tv_name)
                .equals(Arrays.asList("孕期妈妈群", "心理健康互助", "更年期关爱群", "宫颈健康群")));
        Harness.waitUntil("all groups", () -> {
            // Scrolling to the last row loads the next page each time, until all twelve groups are
            // held.
            all.scrollToPosition(all.getAdapter().getItemCount() - 1);
            return ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 12;
        });
        Activity mine = open(online, R.id.ly_my_group_chat_more);
        RecyclerView groups = mine.findViewById(R.id.rv_my_group_info);
        assertEquals(5, texts(groups, R.id.tv_name).size());
        // The fifth row of my groups opens the chat page of group 6.
        assertEquals(BASE + "/soho-expert/app/go2GroupChat.do?groupId=6&userId=13850000024", webUrl(mine, groups.getChildAt(4)));
        Activity search = open(online, R.id.iv_search);
        ((TextView) search.findViewById(R.id.et_search)).setText("产后");
        click(search.findViewById(R.id.iv_search));
        waitFor(search.findViewById(R.id.rv_exp_expert_info), R.id.tv_expert_name, "刘洋");
        assertEquals(Arrays.asList("产后恢复群"), texts(search.findViewById(R.id.rv_exp_group_info), R.id.tv_group_name));
        assertEquals(Arrays.asList("(31人)"), texts(search.findViewById(R.id.rv_exp_group_info), R.id.tv_count));
    }

    /**
     * Searching with an empty box only shows a toast asking for a term; a term with no match shows
     * the no-data view and hides the expert section.
     */
    @Test
    public void emptySearchAsksForATermAndAMissShowsNoData() throws Exception {
        Activity online = open(loggedIn("13850000025"), R.id.ly_doctor);
        Activity search = open(online, R.id.iv_search);
        click(search.findViewById(R.id.iv_search));
        assertEquals("请填写搜索的专家名或群名", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.et_search)).setText("骨科");
        click(search.findViewById(R.id.iv_search));
        Harness.waitUntil("no data", () -> search.findViewById(R.id.ly_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.ly_expert).getVisibility());
    }

    /**
     * Logging in as an expert hides my questions and opens the expert centre. The test checks its
     * figures, one question in each of three status tabs, and the balance screen, where picking
     * June 2024 shows that month's income of 90.00 and its two rows.
     */
    @Test
    public void expertCentreShowsFiguresQuestionsByStatusAndMonthlyPayments() throws Exception {
        Activity main = loggedIn("13850000900");
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(3));
        assertEquals(View.GONE, main.findViewById(R.id.rl_my_question).getVisibility());
        Activity centre = open(main, R.id.rl_expert_center);
        assertEquals("刘洋", ((TextView) centre.findViewById(R.id.tv_expert_name)).getText().toString());
        assertEquals("3", ((TextView) centre.findViewById(R.id.tv_qid_num)).getText().toString());
        assertEquals("120.00", ((TextView) centre.findViewById(R.id.tv_exp_account)).getText().toString());
        ViewPager pager = centre.findViewById(R.id.vp);
        String[] tabs = {"未回答", "已回答", "已完成"};
        String[] asked = {"最近总是失眠多梦，需要看医生吗？", "工作压力大，情绪低落怎么调节？", "产后焦虑会自行好转吗？"};
        for (int i = 0; i < 3; i++) {
            click(withText(centre.findViewById(R.id.sty), tabs[i]));
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            String want = asked[i];
            // Each tab's page is polled until its titles are exactly the one expected question.
            Harness.waitUntil(tabs[i], () -> texts(page, R.id.tv_title).equals(Arrays.asList(want)));
        }
        Activity balance = open(centre, R.id.ly_account_balance);
        Harness.waitUntil("total and this month", () -> "120.00".equals(((TextView) balance.findViewById(R.id.tv_account_balance)).getText().toString())
                && ((TextView) balance.findViewById(R.id.tv_this_month_account_balance)).length() > 0);
        click(balance.findViewById(R.id.iv_date));
        Dialog picker = Harness.dialog();
        List<View> numbers = all(picker.getWindow().getDecorView(), NumberPicker.class);
        ((NumberPicker) numbers.get(0)).setValue(2024);
        ((NumberPicker) numbers.get(1)).setValue(6);
        click(all(picker.getWindow().getDecorView(), android.widget.Button.class).get(0));
        Harness.waitUntil("june", () -> ((TextView) balance.findViewById(R.id.tv_this_month_account_balance)).getText().toString().equals("收入 ￥ 90.00"));
        // The month is shown with two digits.
        assertEquals("2024年06月", ((TextView) balance.findViewById(R.id.tv_month)).getText().toString());
        Harness.waitUntil("june rows", () -> texts(balance.findViewById(R.id.rv_account_balance), R.id.tv_num).equals(Arrays.asList("30.00元", "60.00元")));
    }

    @Test
    public void myQuestionsListsWhatIAskedAndOpensIt() throws Exception {
        AppPaths.pendingFlag = true; // as an expert's earlier session in this process leaves it
        Activity main = loggedIn("13850000033");
        String id = AppContext.getInstance2().getLoginUserId();
        get(BASE + "/soho-expert/app/saveFreeQuestion.do?userId=" + id + "&qaContent=" + URLEncoder.encode("经期腹痛怎么缓解？", "UTF-8"));
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(3));
        Activity mine = open(main, R.id.rl_my_question);
        RecyclerView list = mine.findViewById(R.id.rv_my_question);
        Harness.waitUntil("my questions", () -> texts(list, R.id.tv_qa_content).equals(Arrays.asList("经期腹痛怎么缓解？")));
        assertEquals(Arrays.asList("提出"), texts(list, R.id.tv_qa_status));
        // The dots of BASE are escaped for the regex, and the question id is any run of digits.
        assertTrue(webUrl(mine, list.getChildAt(0)).matches(BASE.replace(".", "\\.") + "/soho-expert/app/go2QuestionDetail\\.do\\?qid=\\d+&userId=" + id));
    }

    /** Logs in and waits until the management tab knows the dictionaries and the user's role. */
    private static Activity loggedIn(String phone) throws Exception {
        Activity main = Harness.login(phone);
        // The dictionary check and a filled doctor name both have to hold, since screens opened
        // later read both.
        Harness.waitUntil("dictionaries and role", () -> DicCache.getInstance().hasDic("com.soho.exp.dictinary.expType.dic")
                && ((TextView) main.findViewById(R.id.tv_doctor_name)).length() > 0);
        return main;
    }

    private static void click(View view) {
        // An always-true condition makes waitUntil a settling step before and after the tap; the
        // isShown assertion guards against tapping a hidden view, which performClick would still
        // accept.
        Harness.waitUntil("idle", () -> true);
        assertTrue("shown: " + view, view.isShown());
        view.performClick();
        Harness.waitUntil("idle", () -> true);
    }

    private static Activity next(Activity from) {
        // Waits for the started intent, takes it as the new screen, and then lets it settle.
        Harness.waitUntil("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        Activity next = Harness.follow(from);
        Harness.waitUntil("idle", () -> true);
        return next;
    }

    private static Activity open(Activity from, int id) {
        click(from.findViewById(id));
        return next(from);
    }

    /** The url of the web page that a click opens. */
    private static String webUrl(Activity from, View view) {
        click(view);
        // The web container opens as a new activity, and its url comes from the intent's "url"
        // extra.
        Harness.waitUntil("the web page", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getStringExtra("url");
    }

    /** The drop-down menu's tab title. */
    private static TextView tab(Activity screen, int index) {
        // The drop-down menu's first child holds the tab titles in order.
        return (TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.dropDownMenu)).getChildAt(0)).getChildAt(index);
    }

    /** Picks left then right in the drop-down menu's two-list tab, as a user taps them. */
    private static void pick(Activity screen, int index, String left, String right) {
        click(tab(screen, index));
        DoubleListView<?, ?> lists = (DoubleListView<?, ?>) all(screen.findViewById(R.id.dropDownMenu), DoubleListView.class).get(0);
        ListView leftList = (ListView) lists.getChildAt(0), rightList = (ListView) lists.getChildAt(1);
        leftList.performItemClick(null, indexOf(leftList, left), 0);
        // The right list is filled only after a left item is chosen, so its entry is polled before
        // it is tapped.
        Harness.waitUntil("the right list", () -> indexOf(rightList, right) >= 0);
        rightList.performItemClick(null, indexOf(rightList, right), 0);
    }

    private static int indexOf(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((TextView) list.getAdapter().getView(i, null, list)).getText().toString().equals(text)) return i;
        return -1;
    }

    private static void waitFor(RecyclerView list, int id, String... texts) {
        // The comparison is exact and ordered, so extra, missing or reordered rows keep the wait
        // going.
        Harness.waitUntil(Arrays.toString(texts), () -> texts(list, id).equals(Arrays.asList(texts)));
    }

    /** The texts of the shown views with this id, in order. */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // Works from all(), so views inside hidden subtrees are never counted.
        for (View v : all(root, TextView.class))
            if (v.getId() == id) out.add(((TextView) v).getText().toString());
        return out;
    }

    private static View withText(View root, String text) {
        // Returns the first visible match in depth-first order and fails if none shows the text.
        for (View v : all(root, TextView.class))
            if (((TextView) v).getText().toString().equals(text)) return v;
        throw new AssertionError("no view shows " + text);
    }

    private static List<View> all(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        // A view that is not VISIBLE drops its whole subtree, so gone and invisible views are both
        // skipped.
        if (root.getVisibility() != View.VISIBLE) return out;
        if (type.isInstance(root)) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    private static String get(String url) throws Exception {
        // The \A delimiter makes the whole body a single token; an empty body gives "".
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
