/*
 * Starts the app's older screens directly, with hand-built intents in place of navigation. Each
 * test logs in, prepares server state through ApiClient or Harness.server, then launches the
 * activity with Harness.launch and the extras that screen reads. It checks what the screen shows
 * and which activities it starts. The h2000dp qualifier gives a 2000dp-tall screen, so long lists
 * lay out more of their rows; the user-info test's loop over laid-out children depends on this.
 */
package com.valvalio.healthlady;

import static com.valvalio.healthlady.Harness.fetch;
import static com.valvalio.healthlady.Harness.find;
import static com.valvalio.healthlady.Harness.follow;
import static com.valvalio.healthlady.Harness.launch;
import static com.valvalio.healthlady.Harness.login;
import static com.valvalio.healthlady.Harness.screen;
import static com.valvalio.healthlady.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.valvalio.healthlady.activity.HealthRiskEstimateActivity;
import com.valvalio.healthlady.activity.MyQuestionActivity;
import com.valvalio.healthlady.activity.UserInfoActivity;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.api.response.bean.FamilyMembersBean;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.fragment.HealthSquareOldFragment;
import com.valvalio.healthlady.model.InfoItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older version's screens, started as the host would, with the extras their code reads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OldScreensTest {
    /**
     * Saves a complete profile straight through the API with fixed code values, so screens opened
     * afterwards find the profile filled.
     */
    private static void saveProfile(String name) {
        fetch(ApiClient.getInstance().postRequest(new DataRequest<>("femalePersonSeveSelfInfo", ApiClient.mapOf("accessToken", AppContext.getInstance2().getToken(),
                "personName", name, "sex", "421", "dob", "1990-05-01", "height", "403", "weight", "412"))));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void riskEstimateOpensBothQuestionnairesAndShowsTheProfileCompletion() throws Exception {
        login("13850000001");
        // Extras start at zero completion with healthStatus -1, the same values the second launch
        // uses.
        HealthRiskEstimateActivity hub = launch(HealthRiskEstimateActivity.class, new Intent().putExtra("percent", 0).putExtra("personComplete", 0).putExtra("healthStatus", -1));
        hub.findViewById(R.id.rl_health_info).performClick();
        waitUntil("the health form", () -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent form = shadowOf(hub).getNextStartedActivity();
        assertEquals("com.valvalio.healthlady.activity.HealthInfoActivity", form.getComponent().getClassName());
        // The health form is handed the existing answers as a serialized map under healthInfo.
        assertTrue(((Map<?, ?>) form.getSerializableExtra("healthInfo")).containsKey("smoking"));
        hub.findViewById(R.id.rl_health_survey).performClick();
        waitUntil("the health details", () -> shadowOf(hub).peekNextStartedActivity() != null);
        assertEquals("HealthEstimateDetailActivity", follow(hub).getClass().getSimpleName());
        // After this save, a new launch with the same zero extras still shows the profile as
        // complete, so that label depends on the saved profile and not on the extras alone.
        saveProfile("王丽");
        HealthRiskEstimateActivity again = launch(HealthRiskEstimateActivity.class, new Intent().putExtra("percent", 0).putExtra("personComplete", 0).putExtra("healthStatus", -1));
        waitUntil("the completed profile", () -> "已完善".equals(text(again, R.id.tv_complete2)));
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void squareTabShowsTheSubjectsAndOpensOneWithItsArticles() throws Exception {
        login("13850000002");
        MyQuestionActivity host = launch(MyQuestionActivity.class, new Intent());
        // The fragment is added into the launched activity's content view so it can be tested on
        // its own.
        HealthSquareOldFragment square = new HealthSquareOldFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, square).commitNow();
        // Marks the fragment visible, as a tab pager would, before its subjects are awaited.
        square.setUserVisibleHint(true);
        waitUntil("the subjects", () -> screen(host).contains("乳腺健康") && screen(host).contains("孕期保健"));
        ListView list = host.findViewById(R.id.lv_health_square);
        // Clicks the first subject as the list would on a tap; the topic page it starts must show
        // that subject's expert and articles.
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitUntil("the subject", () -> shadowOf(host).peekNextStartedActivity() != null);
        Activity topic = follow(host);
        String shown = screen(topic);
        assertTrue(shown, shown.contains("乳腺健康") && shown.contains("陈丽") && shown.contains("乳腺外科专家"));
        assertTrue(shown, shown.contains("乳腺自查的正确方法") && shown.contains("乳腺癌筛查指南"));
    }

    @Test
    public void userInfoShowsTheProfileDeletesAFamilyMemberAndOffersEachChoiceRowsOptions() throws Exception {
        String phone = "13850000003";
        login(phone);
        saveProfile("李华");
        // The profile and estimate are fetched here and passed in as extras, in the shapes the
        // activity reads.
        Map<String, String> self = fetch(ApiClient.getInstance().getSelfInfo()), estimate = fetch(ApiClient.getInstance().queryEstimate());
        ArrayList<FamilyMembersBean> family = new ArrayList<>();
        // Adds a family member on the test server and turns the returned map into the app's bean
        // with the app's own mapper.
        family.add(ApiClient.getMapper().convertValue(Harness.server().addFamilyMember(phone, "女儿", "2015-06-01"), FamilyMembersBean.class));
        // The estimate's figures arrive as strings and are parsed for the int extras.
        UserInfoActivity info = launch(UserInfoActivity.class, new Intent().putExtra("userInfo", (java.io.Serializable) self).putExtra("familyMembers", family)
                .putExtra("percent", Integer.parseInt(estimate.get("totalScore"))).putExtra("personComplete", Integer.parseInt(estimate.get("personComplete")))
                .putExtra("healthStatus", Integer.parseInt(estimate.get("healthStatus"))));
        ExpandableListView rows = info.findViewById(R.id.elv_user_info);
        // Both groups are expanded so their child rows are built before the screen is read.
        rows.expandGroup(0);
        rows.expandGroup(1);
        waitUntil("the rows", () -> screen(info).contains("女儿"));
        String shown = screen(info);
        assertTrue(shown, shown.contains("#tv_user_name \"李华\"") && shown.contains("#tv_user_state \"暂无\"") && shown.contains("#et_value \"李华\""));
        // Only laid-out children are visited; the trash icon is pressed on rows whose sdl_bg3 is
        // visible, and afterwards the member's name must be gone.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(R.id.sdl_bg3) != null && row.findViewById(R.id.sdl_bg3).getVisibility() == View.VISIBLE) {
                row.findViewById(R.id.iv_trash).performClick();
            }
        }
        waitUntil("the member gone", () -> !screen(info).contains("女儿"));
        BaseExpandableListAdapter adapter = (BaseExpandableListAdapter) rows.getExpandableListAdapter();
        // Choice rows 3 to 10 of group 0 get their option lists asynchronously, and a null getData
        // means not yet loaded.
        waitUntil("the choices' options", () -> IntStream.rangeClosed(3, 10).allMatch(i -> ((InfoItem) adapter.getChild(0, i)).getData() != null));
        assertEquals("[初中及以下, 高中, 大专, 本科, 研究生及以上]", choose(info, "学历", 0, 3));
        waitUntil("the education", () -> screen(info).contains("#tv_value \"本科\""));
        // The address picker has several wheels; position 1 on wheel 2 picks the district that
        // appears as the address's third part.
        choose(info, "家庭住址", 2, 1);
        waitUntil("the district", () -> screen(info).contains("#tv_value \"北京市 北京市 西城区\""));
        // Street options depend on the district, so row 10's list is awaited only after the
        // address changes.
        waitUntil("the district's streets", () -> !((List<?>) ((InfoItem) adapter.getChild(0, 10)).getData()).isEmpty());
        assertEquals("[新街口街道, 金融街街道]", choose(info, "街道", 0, 1));
        waitUntil("the street", () -> screen(info).contains("#tv_value \"金融街街道\""));
    }

    /** Taps the choice row with this title, turns the picker's wheel to the position and confirms; returns what the wheel offered. */
    private static String choose(Activity a, String title, int wheel, int position) {
        // Finds the tv_key label with exactly this title; its grandparent is the row that holds
        // the ll_right tap target.
        View key = find(a.getWindow().getDecorView(), v -> v.getId() == R.id.tv_key && title.contentEquals(((TextView) v).getText()));
        ((View) key.getParent().getParent()).findViewById(R.id.ll_right).performClick();
        View picker = Harness.dialog().getWindow().getDecorView();
        // The first NumberPicker's parent holds every wheel, so the wheel index counts among those
        // siblings.
        NumberPicker turned = (NumberPicker) ((ViewGroup) find(picker, v -> v instanceof NumberPicker).getParent()).getChildAt(wheel);
        // The options are read before the turn, so the return value shows what the wheel offered.
        String offered = Arrays.toString(turned.getDisplayedValues());
        turned.setValue(position);
        // The first Button in the dialog is taken as the confirm button.
        find(picker, v -> v instanceof Button).performClick();
        return offered;
    }
}
