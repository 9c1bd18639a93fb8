/*
 * Covers the third bottom tab and the pages reached from it under Robolectric. square() logs in,
 * switches tabs and waits until all four of its lists hold content; the tests then tap items and
 * check the started intent's title and URL, or follow into the opened activity. Lists are read
 * through BaseQuickAdapter data. Results from a reader page are handed back to the list by hand
 * through the shadow so that its refresh can be checked. Pictures are put into Fresco's disk cache
 * by cache() before the viewer opens.
 */
package com.valvalio.healthlady;

import static com.valvalio.healthlady.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.HealthColumnFdoctor;
import com.valvalio.healthlady.api.response.bean.HealthSalon;
import com.valvalio.healthlady.api.response.bean.ListFactoryBean;
import com.valvalio.healthlady.api.response.bean.ListSpecial;
import com.valvalio.healthlady.app.AppContext;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The health-square tab, its subjects and articles, and the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class SquareJobsTest {

    @Test
    public void squareTabShowsServerContentAndItemsOpenTheirPages() throws Exception {
        Activity main = square("13860000001");
        RecyclerView grid = main.findViewById(R.id.rv_health_subject);
        // The grid ends with a 更多 item at position 5, six items in all.
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("更多", ((ListSpecial.ListSpecialBean) data(grid).get(5)).getSpecialName());
        String screen = Harness.screen(main);
        for (String text : new String[]{"乳腺健康", "宫颈健康", "孕早期营养要点", "更年期的情绪管理", "孕妈妈课堂"}) {
            assertTrue(text, screen.contains(text));
        }

        // Column article URLs share this base and add the article's fdoctorId.
        String column = ApiClient.getBaseUrl() + "/soho-expert/app/go2OnlineColumnFdoctorDetail.do?userId=" + AppContext.getInstance2().getLoginUserId();
        tap(main.findViewById(R.id.rv_health_hot_fdoctor), 1);
        // Each tap starts a page whose title and URL are checked in tap order.
        assertPage(main, "孕早期营养要点", column + "&fdoctorId=104");
        tap(main.findViewById(R.id.rv_health_column_fdoctor_list), 0);
        assertPage(main, "更年期的情绪管理", column + "&fdoctorId=201");
        tap(main.findViewById(R.id.rv_conference_special), 1);
        assertPage(main, "孕妈妈课堂", ApiClient.getBaseUrl() + "/soho-expert/app/go2SalonDetail.do?userId=13860000001&salonId=2");

        // The 更多 item opens the full subject list, which leaves that item out.
        tap(grid, 5);
        Activity all = Harness.follow(main);
        String subjects = Harness.screen(all);
        assertTrue(subjects, subjects.contains("营养饮食") && subjects.contains("乳腺健康") && !subjects.contains("更多"));
    }

    @Test
    public void columnsAndSalonsLoadTheirNextPageAtTheEnd() throws Exception {
        Activity main = square("13860000002");
        RecyclerView columns = main.findViewById(R.id.rv_health_column_fdoctor_list);
        RecyclerView salons = main.findViewById(R.id.rv_conference_special);
        for (RecyclerView list : new RecyclerView[]{columns, salons}) {
            // Each list starts with a page of 10; scrolling to position 10 loads page 2 with one
            // item, then the end marker shows at position 11 and nothing more loads.
            assertEquals(10, data(list).size());
            list.scrollToPosition(10);
            Harness.waitUntil("page 2", () -> data(list).size() == 11);
            list.scrollToPosition(11);
            Harness.waitUntil("the end", () -> list.findViewHolderForAdapterPosition(11) != null
                    && list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.load_more_load_end_view).isShown());
            assertEquals(11, data(list).size());
        }
        assertEquals("压力与月经", ((HealthColumnFdoctor) data(columns).get(10)).getFdoctorTitle());
        assertEquals("骨质疏松预防", ((HealthSalon) data(salons).get(10)).getSalonTitle());
    }

    @Test
    public void subjectListsItsArticlesAndReturningFromOneRefreshesIt() throws Exception {
        Activity main = square("13860000003");
        tap(main.findViewById(R.id.rv_health_subject), 0);
        Harness.waitUntil("the subject's articles", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity list = Harness.follow(main);
        String screen = Harness.screen(list);
        assertTrue(screen, screen.contains("乳腺健康") && screen.contains("乳腺自查的正确方法") && screen.contains("乳腺癌筛查指南"));
        RecyclerView rv = list.findViewById(R.id.rv);
        // isAttention is "0" before collecting and must read "1" once the list refreshes.
        assertEquals("0", article(rv).getIsAttention());

        tap(rv, 0);
        // Peeked so that follow still finds the intent, and kept for pairing with the result
        // later.
        Intent opened = shadowOf(list).peekNextStartedActivity();
        Activity article = Harness.follow(list);
        String url = article.getIntent().getStringExtra("url");
        assertEquals(ApiClient.fdoctorUrl("101", AppContext.getInstance2().getLoginUserId()), url);
        // The reader collects the article on its page (the page's own link), then comes back.
        new URL(url.replace("go2OnlineColumnFdoctorDetail.do", "collect.do")).openStream().close();
        article.onBackPressed();
        Harness.waitUntil("the article to close", article::isFinishing);
        // The reader returns RESULT_OK on back, which the list takes as its cue to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(article).getResultCode());
        shadowOf(list).receiveResult(opened, shadowOf(article).getResultCode(), shadowOf(article).getResultIntent());
        assertEquals("1", article(rv).getIsAttention());
    }

    @Test
    public void columnPicturesOpenInTheViewerAndPage() throws Exception {
        Activity main = square("13860000004");
        RecyclerView columns = main.findViewById(R.id.rv_health_column_fdoctor_list);
        // The second column is scrolled into view so its picture row can be tapped.
        columns.scrollToPosition(1);
        Harness.waitUntil("the second column", () -> columns.findViewHolderForAdapterPosition(1) != null);
        // On a device Fresco has put the shown pictures in its disk cache, where the viewer reads them;
        // under Robolectric its native pipeline cannot, so the test caches the served pictures there.
        cache("column1.png");
        cache("column2.png");
        // Taps the second picture of the second column's picture list.
        tap(columns.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_fdoctor_pic), 1);
        Activity viewer = Harness.follow(main);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // The pager builds neighbouring pages, so after moving to item 1 it holds two child views.
        Harness.waitUntil("the second picture", () -> pager.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertNotNull(((ImageView) pager.getChildAt(i)).getDrawable());
        }
    }

    /** Logs in and opens the square tab with its subjects, columns and salons loaded. */
    private static Activity square(String phone) throws Exception {
        Activity main = Harness.login(phone);
        ((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(2).performClick();
        // An adapter can be set before content arrives, so each list must also hold more than one
        // item.
        for (int id : new int[]{R.id.rv_health_subject, R.id.rv_health_hot_fdoctor, R.id.rv_health_column_fdoctor_list, R.id.rv_conference_special}) {
            RecyclerView list = main.findViewById(id);
            Harness.waitUntil("the square's lists", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        }
        return main;
    }

    private static List<?> data(RecyclerView list) {
        // All these lists use BaseQuickAdapter, whose getData is the backing list.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static ListFactoryBean article(RecyclerView list) {
        return (ListFactoryBean) data(list).get(0);
    }

    private static void assertPage(Activity from, String title, String url) {
        // Takes the next started intent, so successive calls check successive taps in order.
        Intent page = shadowOf(from).getNextStartedActivity();
        assertEquals(title, page.getStringExtra("titleBarName"));
        assertEquals(url, page.getStringExtra("url"));
    }

    private static void cache(String picture) throws Exception {
        // Fetches the served picture and stores it in Fresco's main disk cache under a
        // SimpleCacheKey of the same URL.
        String url = ApiClient.downloadUrl(picture);
        byte[] bytes;
        try (InputStream in = new URL(url).openStream()) {
            bytes = in.readAllBytes();
        }
        Fresco.getImagePipelineFactory().getMainFileCache().insert(new SimpleCacheKey(url), out -> out.write(bytes));
    }
}
