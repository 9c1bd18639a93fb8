/*
 * Tests the main screen's survey tab and the screens it leads to, running under Robolectric
 * against the local server that Harness starts. Each test logs in under its own number, waits in
 * surveyTab until the tab's lists, banner and tiles are filled, then taps views and follows the
 * intents they start with Harness.follow. Web pages are checked through the address their WebView
 * last loaded. The page's scripts are stood in for by calling the registered JavaScript interfaces
 * directly. Questionnaires are answered outside the app: answer reads a questions page over HTTP
 * and builds the address its form would submit to, and html fetches that address so the server
 * records the answers. The static helpers are also imported by other test classes.
 */
package com.valvalio.healthlady;

import static com.valvalio.healthlady.MainScreenJobsTest.BASE;
import static com.valvalio.healthlady.MainScreenJobsTest.tab;
import static com.valvalio.healthlady.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.valvalio.healthlady.activity.ArticleActivity;
import com.valvalio.healthlady.activity.AttentionHealthRisksActivity;
import com.valvalio.healthlady.activity.BarcodeScanActivity;
import com.valvalio.healthlady.activity.HealthArticleActivity;
import com.valvalio.healthlady.activity.HealthRiskEvaluationActivity;
import com.valvalio.healthlady.activity.HealthRiskEvaluationResultActivity;
import com.valvalio.healthlady.activity.HealthSurveysMoreActivity;
import com.valvalio.healthlady.activity.PDFViewActivity;
import com.valvalio.healthlady.api.response.bean.ComCoopProjectImages;
import com.valvalio.healthlady.api.response.bean.QuestionnaireListBean;
import com.valvalio.healthlady.fragment.CommonwealFragment;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.model.HealthEvaluation;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The survey tab, risk evaluation, all evaluation types, more surveys, self-tests and the web container. */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobsTest {
    @Test
    public void surveyTabShowsTheServersBannersSurveysEvaluationTypesWithProgressAndSelfTests() throws Exception {
        // No other test in this class logs in under this number, so the evaluation progress and
        // answers the server keeps for this user come only from this test.
        Activity main = Harness.login("13830000010");
        View tab = surveyTab(main);
        assertEquals("孕产期\n健康调查", text(tab, R.id.tv_health_investigation_1));
        assertEquals("更多\n调查", text(tab, R.id.tv_health_investigation_6));
        // The grid holds three evaluation types followed by a fourth entry that opens the full
        // list. Later tests tap position 3 to reach that entry.
        assertEquals(Arrays.asList("心血管疾病风险", "乳腺癌风险", "宫颈癌风险", "更多评测"), names(tab.findViewById(R.id.rv_health_evaluating)));
        assertEquals("未参与", joined(tab, 0));
        List<QuestionnaireListBean> tests = data(tab.findViewById(R.id.rv_health_self_testing));
        assertEquals("睡眠质量自测", tests.get(0).getPTitle());
        assertEquals(2, tests.size());

        // The banner widget wraps a ViewPager as its first child. That pager has one page per
        // banner, two here.
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner_top)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // assertPage takes the started intent off the queue, so the next assertPage sees only the
        // intent from the following click.
        banner.getChildAt(0).performClick();
        assertPage(main, BASE + "/soho-app/page/banner?id=101&userId=13830000010", "关爱女性健康");
        tab.findViewById(R.id.rl_health_investigation_2).performClick();
        assertPage(main, BASE + "/soho-app/page/project?id=2&userId=13830000010", "更年期健康调查");
        ((RecyclerView) tab.findViewById(R.id.rv_health_self_testing)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity page = Harness.follow(main);
        assertEquals(BASE + "/cdc/mb/papers/301/questions/?type=Z", loaded(page));

        Harness.waitUntil("the dictionary", () -> DicCache.getInstance().isLoaded());
        // Answers paper 201 of evaluation 11 with option 0 for both questions directly over HTTP,
        // without the WebView. The tab learns of it only when it loads its data again.
        html(answer(BASE + "/cdc/mb/papers/201/questions/?eve_id=11&userId=13830000010", 0, 0));
        ViewGroup indicator = main.findViewById(R.id.tabmain_indicator);
        // Switching to the second tab and back makes the survey tab load again, after which row
        // 0's label changes from not joined to in progress.
        indicator.getChildAt(1).performClick();
        indicator.getChildAt(0).performClick();
        Harness.waitUntil("the started evaluation", () -> "加油ing".equals(joined(tab, 0)));
    }

    @Test
    public void riskEvaluationGoesFromItsIntroThroughTheQuestionnaireToItsResult() throws Exception {
        Activity main = Harness.login("13830000011");
        View tab = surveyTab(main);
        // The same switch away and back is done before the first tap here.
        ViewGroup indicator = main.findViewById(R.id.tabmain_indicator);
        indicator.getChildAt(1).performClick();
        indicator.getChildAt(0).performClick();
        RecyclerView grid = tab.findViewById(R.id.rv_health_evaluating);
        // The intro screen is started only after the evaluation's data arrives, so the test waits
        // for the started intent instead of following it at once.
        tap(grid, 0);
        Harness.waitUntil("the evaluation intro", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity intro = Harness.follow(main);
        assertTrue(intro instanceof HealthRiskEvaluationActivity);
        assertEquals("心血管疾病风险评测", text(intro.getWindow().getDecorView(), R.id.tv_title_name));
        // The description text carries surrounding whitespace, hence the trim.
        assertEquals("评估未来十年心血管疾病风险", text(intro.getWindow().getDecorView(), R.id.tv_desc).trim());

        intro.findViewById(R.id.rl_next).performClick();
        Activity page = Harness.follow(intro);
        String questions = loaded(page);
        // Only a prefix is compared because more query parameters follow the user id. answer also
        // leaves a trailing '&' on every address it builds.
        assertTrue(questions, questions.startsWith(BASE + "/cdc/mb/papers/201/questions/?nflag=M&isPhone=Y&eve_id=11&userId=13830000011&"));
        // 否 20 + 偏高 5, then 1-2次 10 + 清淡 15, then 否 30, of 100
        String submitted = answer(answer(answer(questions, 0, 1), 1, 0), 0);
        // The innermost answer reads the first questions page and builds its submission address.
        // Each outer call fetches that address, which is the next questions page, and builds the
        // next submission. The final address is the last page's submission. The options chosen add
        // up to 20+5+10+15+30 = 80, the score checked below.
        WebView web = page.findViewById(R.id.webview);
        // The page's own client must claim the submission address (return true) instead of leaving
        // the load to the WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, submitted));
        // The page the server returns after the last submission calls the bridge with 'result',
        // which the next line does on its behalf.
        assertTrue(html(submitted).contains("QuestionnaireInvestigation.getData('result')"));
        bridge(page, HealthArticleActivity.QuestionnaireBridge.class, "QuestionnaireInvestigation").getData("result");
        Harness.waitUntil("the result screen", () -> shadowOf(page).peekNextStartedActivity() != null);
        // Reaching the result also finishes the intro screen that began the evaluation.
        assertTrue(intro.isFinishing());
        Activity result = Harness.follow(page);
        assertTrue(result instanceof HealthRiskEvaluationResultActivity);
        // The score is filled in after a server reply, so the test waits for it.
        Harness.waitUntil("the score", () -> "80".equals(text(result.getWindow().getDecorView(), R.id.tv_percent)));
        assertEquals(BASE + "/cdc/mb/papers/201/result?eve_id=11&userId=13830000011", loaded(result));

        // Back on the tab, the first row now reads as joined.
        assertEquals("已参与", joined(tab, 0));
        // the tab may still be re-binding its rows after the result; a tap on a row being replaced is lost
        Harness.waitUntil("the stored result", () -> {
            if (shadowOf(main).peekNextStartedActivity() == null && !LoadingDialog.isShowing()) {
                tap(grid, 0);
            }
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        // A finished evaluation opens its result screen directly instead of its intro.
        assertEquals(HealthRiskEvaluationResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The fourth entry passes the evaluation list as a serializable extra. The finished type
        // carries status 1.
        tap(grid, 3);
        List<HealthEvaluation> more = (List<HealthEvaluation>) shadowOf(main).getNextStartedActivity().getSerializableExtra("healthEvaluatingList");
        assertEquals(1, more.get(0).getStatus());
    }

    @Test
    public void aHalfDoneEvaluationShowsItsProgressAndGoesOnWhereItStopped() throws Exception {
        Activity main = Harness.login("13830000019");
        // Position 1 is the second evaluation type in the grid.
        tap(surveyTab(main).findViewById(R.id.rv_health_evaluating), 1);
        Harness.waitUntil("the evaluation intro", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity intro = Harness.follow(main);
        intro.findViewById(R.id.rl_next).performClick();
        Activity page = Harness.follow(intro);
        html(answer(loaded(page), 0, 0)); // the first of the evaluation's two papers
        // Going back from the page returns to the intro, which then shows its progress. One paper
        // answered out of two gives 50 percent and the continue label.
        page.onBackPressed();
        Harness.waitUntil("the progress", () -> "继续评测".equals(text(intro.getWindow().getDecorView(), R.id.tv_next)));
        assertEquals("50%", text(intro.getWindow().getDecorView(), R.id.tv_amout));
        assertEquals(50, ((ProgressBar) intro.findViewById(R.id.pb_amount)).getProgress());
        intro.findViewById(R.id.rl_next).performClick();
        // Continuing opens the second paper, identified here by one of its questions.
        assertTrue(html(loaded(Harness.follow(intro))).contains("直系亲属是否患有乳腺癌？"));
    }

    @Test
    public void questionnaireBridgeWithoutAStoredResultStaysOnThePageAndFinishClosesIt() throws Exception {
        Harness.login("13830000012");
        // The page is started directly with an address and a type extra, without going through an
        // intro.
        HealthArticleActivity page = Harness.launch(HealthArticleActivity.class, new Intent()
                .putExtra("url", BASE + "/cdc/mb/papers/221/questions/?eve_id=13&userId=13830000012").putExtra("type", "gja"));
        HealthArticleActivity.QuestionnaireBridge bridge = bridge(page, HealthArticleActivity.QuestionnaireBridge.class, "QuestionnaireInvestigation");
        // Nothing was answered for evaluation 13, so asking for the result shows a not-found
        // toast. The page stays open and starts nothing.
        bridge.getData("result");
        Harness.waitUntil("the answer", () -> "评测数据没有找到".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
        // The finish command, unlike the result command, closes this page.
        bridge.getData("finish");
        assertTrue(page.isFinishing());
    }

    @Test
    public void allEvaluationTypesListTheTypesAndOpenTheirIntro() throws Exception {
        Activity main = Harness.login("13830000013");
        View tab = surveyTab(main);
        // The grid's "more" entry starts AttentionHealthRisksActivity. The intent is only checked
        // and taken off the queue, not followed.
        tap(tab.findViewById(R.id.rv_health_evaluating), 3);
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(AttentionHealthRisksActivity.class.getName(), more.getComponent().getClassName());
        // The separate "more" link on the tab opens the full list. That list holds only the three
        // types, without the extra entry.
        tab.findViewById(R.id.ly_health_risk_evaluate_more).performClick();
        Activity all = Harness.follow(main);
        RecyclerView list = all.findViewById(R.id.rv_health_evaluating);
        assertEquals(Arrays.asList("心血管疾病风险", "乳腺癌风险", "宫颈癌风险"), names(list));
        tap(list, 1);
        Harness.waitUntil("the evaluation intro", () -> shadowOf(all).peekNextStartedActivity() != null);
        Activity intro = Harness.follow(all);
        assertEquals("乳腺癌风险评测", text(intro.getWindow().getDecorView(), R.id.tv_title_name));
    }

    @Test
    public void moreSurveysListTheOtherSurveysAndOpenTheirPages() throws Exception {
        Activity main = Harness.login("13830000014");
        // Tile 6 is the "more surveys" tile.
        surveyTab(main).findViewById(R.id.ll_health_investigation_6).performClick();
        Activity more = Harness.follow(main);
        assertTrue(more instanceof HealthSurveysMoreActivity);
        RecyclerView list = more.findViewById(R.id.rv_health_surveys_more);
        // The list has five surveys. Item 1 is the same project (id 2) that tile 2 on the tab
        // opens.
        List<ComCoopProjectImages> surveys = data(list);
        assertEquals(5, surveys.size());
        assertEquals("更年期健康调查", surveys.get(1).getTitleName());
        // Rows exist only after the list has been laid out.
        Harness.waitUntil("the rows", () -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity page = Harness.follow(more);
        assertEquals(BASE + "/soho-app/page/project?id=2&userId=13830000014", loaded(page));
        assertEquals("更年期健康调查", text(page.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void selfTestListOpensAndItsFinishedTestReturnsToTheList() throws Exception {
        Activity main = Harness.login("13830000015");
        surveyTab(main).findViewById(R.id.ly_health_self_testing_more).performClick();
        Activity page = Harness.follow(main);
        String list = loaded(page);
        // The self-test link opens the server's list page for category 2 with the user id
        // appended.
        assertEquals(BASE + "/cdc/mb/papers/applist?categoryId=2&userId=13830000015", list);
        assertEquals("健康自测", text(page.getWindow().getDecorView(), R.id.tv_title));
        // On this list page, finish starts the screen again with the same list address rather than
        // only closing it.
        bridge(page, HealthArticleActivity.QuestionnaireBridge.class, "QuestionnaireInvestigation").getData("finish");
        assertEquals(list, shadowOf(page).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void webPageBridgesShareScanABarcodeAndUploadAnAlbumPhotoIntoThePage() throws Exception {
        Activity main = Harness.login("13830000016");
        surveyTab(main).findViewById(R.id.ly_health_self_testing_more).performClick();
        Activity page = Harness.follow(main);
        ShadowActivity shadow = shadowOf(page);

        // The share text is the description, a newline, then the link. The title is not part of
        // it.
        bridge(page, HealthArticleActivity.ShareBridge.class, "Share").show("健康自测", "测一测", BASE + "/cdc/mb/papers/applist", "");
        Harness.waitUntil("the share", () -> shadow.peekNextStartedActivity() != null);
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("测一测\n" + BASE + "/cdc/mb/papers/applist", send.getStringExtra(Intent.EXTRA_TEXT));

        // The scanner is requested for a result. Robolectric does not start it, so the test
        // launches BarcodeScanActivity itself with that intent.
        bridge(page, HealthArticleActivity.BarcodeBridge.class, "Barcode").scan();
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        Activity scanner = Harness.launch(BarcodeScanActivity.class, scan.intent);
        ((CaptureFragment) ((FragmentActivity) scanner).getSupportFragmentManager().findFragmentById(R.id.fl_container)).reportResult("6901234567892");
        // Reporting a decoded code finishes the scanner with its result.
        assertTrue(scanner.isFinishing());
        // Delivers the scanner's result code and data back to the page as the system would.
        shadow.receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The code reaches the page as a getBarCode call whose JSON carries the barcode and a
        // success value of 0.
        assertEquals("javascript:getBarCode({\"barcode\":\"6901234567892\",\"success\":0})", loaded(page));

        bridge(page, HealthArticleActivity.OpenAppBridge.class, "OpenApp").openAppAlbum();
        Harness.pickFile(page, photo("album.png"));
        // The upload runs in the background. When it ends, the page is given the stored file's id
        // through retImageData.
        Harness.waitUntil("the uploaded photo", () -> loaded(page).startsWith("javascript:retImageData('"));
        // With one quoted argument, the pattern keeps only the text between the two quotes.
        String id = loaded(page).replaceAll(".*'(.*)'.*", "$1");
        // The id names a file the download servlet returns with at least one byte.
        assertTrue(visit(BASE + "/soho-app/downLoadServlet?fileName=" + id).length > 0);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageUploadsACameraPhotoRefusesOtherFilesAndSendsAppLinksAndDownloadsOut() throws Exception {
        Harness.login("13830000017");
        HealthArticleActivity page = Harness.launch(HealthArticleActivity.class, new Intent().putExtra("url", BASE + "/soho-app/page/project?id=1&userId=13830000017"));
        ShadowActivity shadow = shadowOf(page);
        // Must run before the camera request, because the app resolves the output file through the
        // media store.
        mediaStore();
        bridge(page, HealthArticleActivity.OpenAppBridge.class, "OpenApp").openAppCamera();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The app chooses the camera's output file itself and passes it in EXTRA_OUTPUT. The test
        // writes a photo there, as a camera would, before reporting success.
        File shot = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.copy(photo("shot.png").toPath(), shot.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // A camera result with RESULT_OK and no data makes the app upload the file at the address
        // it chose.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        Harness.waitUntil("the uploaded photo", () -> loaded(page).startsWith("javascript:retImageData('"));
        // The captured file is deleted once it has been uploaded.
        assertFalse(shot.exists());

        bridge(page, HealthArticleActivity.OpenAppBridge.class, "OpenApp").openAppAlbum();
        // A GIF from the album is refused with a toast asking for a picture.
        Harness.pickFile(page, photo("moving.gif"));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        WebView web = page.findViewById(R.id.webview);
        // tel: links are claimed by the client and handed to another app.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel://4008001234"));
        assertEquals(Uri.parse("tel://4008001234"), shadow.getNextStartedActivity().getData());
        // A page on another host is claimed and opened outside the app.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/page"));
        assertEquals("https://elsewhere.example/page", shadow.getNextStartedActivity().getDataString());
        // An address on the app's own server is claimed and loaded in the same WebView, with a
        // Referer header added.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, BASE + "/soho-app/page/project?id=3"));
        assertEquals(BASE + "/soho-app/page/project?id=3", loaded(page));
        assertEquals("http://www.health-portal.example", shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
        // The download listener does not fetch the file itself. It opens the address with
        // ACTION_VIEW.
        shadowOf(web).getDownloadListener().onDownloadStart(BASE + "/soho-app/downLoadServlet?fileName=consent.pdf", "", "", "application/pdf", 0);
        Intent download = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(BASE + "/soho-app/downLoadServlet?fileName=consent.pdf", download.getDataString());
    }

    @Test
    public void downloadOptionFetchesTheConsentPdfAndShowsIt() throws Exception {
        Harness.login("13830000018");
        Harness.waitUntil("the dictionary", () -> DicCache.getInstance().isLoaded());
        // Deleting any earlier copy ensures the file checked below was written by this download.
        new File(AppPaths.DOWNLOAD_DIR, "知情同意书.pdf").delete();
        HealthArticleActivity page = Harness.launch(HealthArticleActivity.class, new Intent()
                .putExtra("url", BASE + "/soho-app/page/consent").putExtra("isShowMore", true));
        page.findViewById(R.id.iv_download).performClick();
        // The dialog's PDF option downloads the consent form and then opens it in PDFViewActivity.
        Harness.dialog().findViewById(R.id.ll_pdf).performClick();
        Harness.waitUntil("the pdf viewer", () -> shadowOf(page).peekNextStartedActivity() != null);
        Activity pdf = Harness.follow(page);
        assertTrue(pdf instanceof PDFViewActivity);
        assertEquals("知情同意书.pdf", text(pdf.getWindow().getDecorView(), R.id.tv_title));
        // The file on disk holds exactly what the server serves for it.
        assertEquals("stand-in consent form", new String(Files.readAllBytes(new File(AppPaths.DOWNLOAD_DIR, "知情同意书.pdf").toPath()), "UTF-8"));
        assertFalse("文件未找到".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void articlePageLoadsWithItsRefererAndOpensAnAppLinkOnlyOnce() throws Exception {
        // The address ends with an empty userId because no one is logged in for this test.
        Activity page = Harness.launch(ArticleActivity.class, new Intent()
                .putExtra("url", BASE + "/soho-expert/app/go2OnlineColumnFdoctorDetail.do?fdoctorId=101&userId=").putExtra("titleBarName", "乳腺自查的正确方法"));
        WebView web = page.findViewById(R.id.webview);
        assertEquals(BASE + "/soho-expert/app/go2OnlineColumnFdoctorDetail.do?fdoctorId=101&userId=", loaded(page));
        // This screen sends a Referer that differs from the one HealthArticleActivity sends.
        assertEquals("http://www.healthportal.example", shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
        // The first app link is claimed and opened.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/chat"));
        assertEquals("weixin://dl/chat", shadowOf(page).getNextStartedActivity().getDataString());
        // The same link is claimed again, but nothing is started the second time.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/chat"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * Finds the tab's view through the main screen's CommonwealFragment, then waits until both
     * lists have adapters, the banner's pager has one and tile 6 has its label. All of these are
     * filled from server replies, so a test that reads them earlier could see empty views.
     */
    static View surveyTab(Activity main) {
        View tab = tab(main, CommonwealFragment.class).getView();
        RecyclerView grid = tab.findViewById(R.id.rv_health_evaluating), tests = tab.findViewById(R.id.rv_health_self_testing);
        Harness.waitUntil("the survey tab", () -> grid.getAdapter() != null && tests.getAdapter() != null
                && ((ViewPager) ((ViewGroup) tab.findViewById(R.id.banner_top)).getChildAt(0)).getAdapter() != null
                && text(tab, R.id.tv_health_investigation_6).length() > 0);
        return tab;
    }

    static String text(View root, int id) {
        // The id must name a TextView, otherwise the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> data(RecyclerView list) {
        // Works only for lists backed by a BaseQuickAdapter. The returned list is the adapter's
        // own data, not a copy made here.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Every item must be a HealthEvaluation. Lists of other beans fail here with a
        // ClassCastException.
        for (Object item : data(list)) names.add(((HealthEvaluation) item).getHealthEvaluatingName());
        return names;
    }

    /** The participation label of an evaluation type on the survey tab. */
    static String joined(View tab, int position) {
        RecyclerView grid = tab.findViewById(R.id.rv_health_evaluating);
        // A row's view holder exists only after the grid lays it out, so this waits for it before
        // reading the label.
        Harness.waitUntil("row " + position, () -> grid.findViewHolderForAdapterPosition(position) != null);
        return text(grid.findViewHolderForAdapterPosition(position).itemView, R.id.tv_is_join);
    }

    static void assertPage(Activity from, String url, String title) {
        // getNextStartedActivity removes the intent it returns, so each call checks a different
        // started screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(HealthArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
        assertEquals(title, next.getStringExtra("titleBarName"));
    }

    static String loaded(Activity page) {
        // Gives the last address passed to the WebView, including javascript: calls the app makes
        // into the page.
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The object a page's script reaches under the given name. */
    static <T> T bridge(Activity page, Class<T> type, String name) {
        // Returns null when nothing is registered under the name. It throws when the registered
        // object is of another type.
        return type.cast(shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface(name));
    }

    /** Chooses these options on the questions page at this address; returns the address that its form sends them to. */
    static String answer(String url, int... options) throws Exception {
        String page = html(url);
        // The form's action is taken with a dot-all pattern and prefixed with BASE, so it must be
        // a path on the server. If no form is found, the whole page ends up in the address.
        StringBuilder to = new StringBuilder(BASE + page.replaceAll("(?s).*<form action=\"([^\"]*)\".*", "$1") + "?");
        // Matches each hidden field with its value and, for each radio group, only the radio whose
        // value is "0". Each group therefore yields one match, in page order.
        Matcher field = Pattern.compile("type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"|type=\"radio\" name=\"(\\w+)\" value=\"0\"").matcher(page);
        // Hidden fields are copied as they are, and each radio group takes the next number from
        // options. Every field is followed by '&'. For example, action "/a", hidden eve_id 11, and
        // radios q1 and q2 with options 0 and 1 give BASE + "/a?eve_id=11&q1=0&q2=1&". Too few
        // options throw an ArrayIndexOutOfBoundsException.
        for (int i = 0; field.find(); to.append('&')) to.append(field.group(1) != null ? field.group(1) + "=" + field.group(2) : field.group(3) + "=" + options[i++]);
        return to.toString();
    }

    /** The address of the page's link with this text. */
    static String link(String page, String text) {
        // The greedy pattern picks the last link with this text. The text becomes part of the
        // pattern, so regular-expression characters in it keep their meaning. If there is no such
        // link, BASE is prefixed to the whole page.
        return BASE + page.replaceAll("(?s).*href=\"([^\"]*)\">" + text + "<.*", "$1");
    }

    static String html(String url) throws Exception {
        // Pages are always decoded as UTF-8, whatever the response declares.
        return new String(visit(url), "UTF-8");
    }

    /** Fetches a page or file from the stand-in server, as the web page itself would. */
    static byte[] visit(String url) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** The device's media store, which hands a camera request's file:// output on as it is. */
    static void mediaStore() {
        // Only call is implemented. It returns a file: URI for the path given as its argument, so
        // the app gets back the very file it asked about. The other operations return null or 0.
        ContentProvider media = new ContentProvider() {
            @Override
            public Bundle call(String method, String arg, Bundle extras) {
                Bundle out = new Bundle();
                out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
                return out;
            }

            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // The provider is attached and registered under the media store's authority with
        // Robolectric's resolver. Calls to that authority then reach this object.
        media.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
    }

    /** A small image on the device's storage, in the format its extension names. */
    static File photo(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // The image is an all-black 40 by 30 picture. ImageIO picks the writer from the text after
        // the last dot, so "png" and "gif" give real files of those formats.
        ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), name.replaceAll(".*\\.", ""), file);
        return file;
    }
}
