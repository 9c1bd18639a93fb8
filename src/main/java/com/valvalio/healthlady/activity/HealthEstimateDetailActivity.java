/*
 * Builds a three-group health questionnaire in an expandable list, fills in answers from a server
 * map passed in by the caller, and posts the answers back. onInitFinished creates the groups from
 * the parallel icons and titles arrays, then adds rows through addItem: rows answered from a
 * dictionary (type 1) and rows of checkable options (type 3). The chronic disease and three-highs
 * questions each pair one yes/no row with option rows that share its name. Both prefill and
 * collection use that name to tie the yes/no state to the ticked options. Tapping save runs
 * collectAnswers, adds the access token and submits, and success closes the screen.
 */
package com.valvalio.healthlady.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.HealthEstimateDetailAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.DicResponse;
import com.valvalio.healthlady.api.response.DicResponse.ItemsBean;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.model.HealthEstimateGroup;
import com.valvalio.healthlady.model.HealthEstimateItem;
import com.valvalio.healthlady.model.HealthEstimateOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthEstimateDetailActivity extends BaseActivity {
    @BindView(R.id.elv_health_examine_detail)
    ExpandableListView elvHealthExamineDetail;
    /**
     * Groups in display order. addItem indexes into this list, so all three groups must be in it
     * before any row is added.
     */
    List<HealthEstimateGroup> items;
    HealthEstimateDetailAdapter adapter;
    /**
     * Parallel to titles: entry i of each array forms group i, so both arrays must keep the same
     * length.
     */
    int[] icons = new int[]{R.drawable.health_estimate_detail_icon1, R.drawable.health_estimate_detail_icon2, R.drawable.health_estimate_detail_icon3};
    String[] titles = new String[]{"日常生活健康", "慢性病信息", "体检信息"};
    /**
     * Shared yes/no dictionary ("1" for 有, "0" for 无) that setNoAnswer attaches to the two
     * questions that have no dictionary key.
     */
    DicResponse dicResponse;
    /**
     * Server answers keyed by row name; a row's display text, when sent, sits under the same name
     * plus "Text".
     */
    Map<String, String> healthInfo;
    Map<String, String> extraInfo;
    Boolean pending = false;

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // When the extra is absent, healthInfo stays null and onInitFinished skips all
            // prefilling, leaving every row at its default.
            healthInfo = (Map<String, String>) getIntent().getExtras().getSerializable("healthInfo");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_estimate_detail;
    }

    @Override
    protected void initViews() {
        // The ok listener passed here closes the screen the same way the back key does.
        initTitleBar("健康信息", true, new ok(),
                true);
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    protected class ok implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finishActivity();
        }
    }

    final void finishActivity() {
        finish();
    }


    @Override
    protected void onInitFinished() {
        // Rebuilt from scratch on each call, so every row starts from its defaults before
        // prefilling.
        items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            HealthEstimateGroup item = new HealthEstimateGroup(icons[i], titles[i]);
            items.add(item);
        }
        // Must be built before setNoAnswer runs below, because that method stores this object on
        // the row.
        dicResponse = new DicResponse();
        ItemsBean item1 = new ItemsBean("1", "有");
        ItemsBean item2 = new ItemsBean("0", "无");
        List<ItemsBean> item12 = new ArrayList<>();
        item12.add(item1);
        item12.add(item2);
        dicResponse.setItems(item12);
        addItem("月经是否正常", "请选择", "female.dictionary.menses", "mensesStatus", null, 1, 0);
        addItem("饮食健康", "请选择", "female.dictionary.threeMeal", "threeMealStatus", null, 1, 0);
        addItem("平均休息时间", "请选择", "female.dictionary.restTime", "restTime", null, 1, 0);
        addItem("乏力、嗜睡", "请选择", "base.dictionary.yesOrNo", "sleepinessOrweak", null, 1, 0);
        addItem("便秘", "请选择", "base.dictionary.yesOrNo", "constipation", null, 1, 0);
        // Yes/no row with no dictionary key; setNoAnswer gives it the shared dictionary and a
        // default of 无. The option rows that follow reuse its name so that prefill and collection
        // can tie them to it.
        HealthEstimateItem item = addItem("患有慢性病", "请选择", null, "chronicDisease", null, 1, 1);
        setNoAnswer(item);
        List<HealthEstimateOption> options = new ArrayList<>();
        options.add(new HealthEstimateOption("01", "心脏病"));
        options.add(new HealthEstimateOption("02", "关节炎"));
        options.add(new HealthEstimateOption("03", "椎间盘疾病"));
        // A null title and content, an empty dictionary key and type 3 make a row of checkable
        // options; the chronic diseases are spread over three such rows.
        addItem(null, null, "", "chronicDisease", options, 3, 1);
        List<HealthEstimateOption> options1 = new ArrayList<>();
        options1.add(new HealthEstimateOption("04", "糖尿病"));
        options1.add(new HealthEstimateOption("05", "肥胖"));
        options1.add(new HealthEstimateOption("06", "冠心病"));
        addItem(null, null, "", "chronicDisease", options1, 3, 1);
        List<HealthEstimateOption> options2 = new ArrayList<>();
        options2.add(new HealthEstimateOption("07", "慢性气管炎"));
        options2.add(new HealthEstimateOption("08", "肝硬化"));
        addItem(null, null, "", "chronicDisease", options2, 3, 1);
        HealthEstimateItem high3Item = addItem("是否有三高", "请选择", null, "high3", null, 1, 1);
        setNoAnswer(high3Item);
        List<HealthEstimateOption> options3 = new ArrayList<>();
        options3.add(new HealthEstimateOption("01", "高血压"));
        options3.add(new HealthEstimateOption("02", "高血脂"));
        options3.add(new HealthEstimateOption("03", "高血糖"));
        addItem(null, null, "", "high3", options3, 3, 1);
        addItem("经常做体检", "请选择", "female.dictionary.examTime", "examtime", null, 1, 2);
        addItem("体检有效果", "请选择", "base.dictionary.yesOrNo", "examEffect", null, 1, 2);
        // Set when any stored code matches an option, then used to force the matching yes/no row
        // and handed to the adapter.
        Boolean isChronicSelected = false;
        Boolean isHigh3Selected = false;
        if (healthInfo != null) {
            for (HealthEstimateGroup g : items) {
                for (HealthEstimateItem health : g.getItems()) {
                    // Stored multi-choice answers are comma-separated codes, and every code is
                    // checked against every option of the row. For example, "01,05" ticks 心脏病 in
                    // the first chronicDisease row and 肥胖 in the second. A stored "00" matches no
                    // option and leaves the question at 无.
                    if (health.getType() == 3) {
                        if (!health.getName().equals("") && healthInfo.get(health.getName()) != null) {
                            List<HealthEstimateOption> opList = health.getOptions();
                            String[] strArr = healthInfo.get(health.getName()).split(",");
                            for (int idx = 0; idx < strArr.length; idx++) {
                                for (int ii = 0; ii < opList.size(); ii++) {
                                    if (strArr[idx].equals(opList.get(ii).getCode())) {
                                        if (health.getName().equals("chronicDisease")) {
                                            isChronicSelected = true;
                                        } else if (health.getName().equals("high3")) {
                                            isHigh3Selected = true;
                                        }
                                        opList.get(ii).setChecked(true);
                                    }
                                }
                            }
                        }

                    } else if (health.getType() == 1 || health.getType() == 2) {
                        if (!health.getName().equals("")) {
                            // Values are only set when the key is present, so a missing key keeps
                            // the row's default value and its "请选择" content.
                            String value = healthInfo.get(health.getName());
                            if (value != null) {
                                health.setValue(value);
                            }
                            String text = healthInfo.get(health.getName() + "Text");
                            //慢性病和三高的显示文本在后面统一设置
                            if (!health.getName().equals("chronicDisease") && !health.getName().equals("high3")) {
                                if (text != null) {
                                    health.setContent(text);
                                }
                            }
                        }
                    }
                }
            }
            // Second pass: the yes/no state follows whether any option was ticked, and it
            // overrides the value the first pass copied into these rows.
            for (HealthEstimateGroup g : items) {
                for (HealthEstimateItem health : g.getItems()) {
                    if ((health.getName().equals("chronicDisease") && health.getType() == 1) || (health.getType() == 2)) {
                        if (isChronicSelected) {
                            health.setValue("1");
                            health.setContent("有");
                        } else {
                            health.setValue("0");
                            health.setContent("无");
                        }
                    }
                    if ((health.getName().equals("high3") && health.getType() == 1) || (health.getType() == 2)) {
                        if (isHigh3Selected) {
                            health.setValue("1");
                            health.setContent("有");
                        } else {
                            health.setValue("0");
                            health.setContent("无");
                        }
                    }
                }
            }
        }
        // Both flags reach the adapter after prefilling; without healthInfo both stay false.
        adapter = new HealthEstimateDetailAdapter(this, items, isChronicSelected, isHigh3Selected);
        elvHealthExamineDetail.setAdapter(adapter);
        // Passing null removes the default expand/collapse arrow.
        elvHealthExamineDetail.setGroupIndicator(null);
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates one row, appends it to group groupIdx (0 daily life, 1 chronic disease, 2
     * examination) and returns it so the caller can adjust it. Null arguments leave the row's own
     * defaults in place. type is stored as given: this activity uses 1 for dictionary rows and 3
     * for option rows.
     */
    private HealthEstimateItem addItem(String title,
                                       String content,
                                       String dictKey,
                                       String name,
                                       List<HealthEstimateOption> options,
                                       int type,
                                       int groupIdx) {
        HealthEstimateItem item = new HealthEstimateItem();
        if (title != null) {
            item.setTitle(title);
        }
        if (content != null) {
            item.setContent(content);
        }
        if (dictKey != null) {
            item.setDicKey(dictKey);
        }
        if (name != null) {
            item.setName(name);
        }
        item.setType(type);
        if (options != null) {
            item.setOptions(options);
        }
        items.get(groupIdx).getItems().add(item);
        return item;
    }

    //设置有/无的字典，默认选无
    private void setNoAnswer(HealthEstimateItem item) {
        // Value and content must agree: "0" is the code and 无 is the matching label in
        // dicResponse.
        item.setDicResponse(dicResponse);
        item.setValue("0");
        item.setContent("无");

    }

    //收集答案，形成api上传需要的数据，多选内容用逗号分隔。
    private List<HashMap<String, String>> collectAnswers() {
        // Always holds exactly one map, and submitAnswers reads only index 0.
        List<HashMap<String, String>> answerListList = new ArrayList<>();
        HashMap<String, String> answerList = new HashMap<>();
        Boolean isChronicDiseaseSelected = false; //慢性病是否有选项
        Boolean isHigh3DiseaseSelected = false; //三高是否有选项
        StringBuilder chronicDiseaseIds = new StringBuilder();
        StringBuilder high3DiseaseIds = new StringBuilder();
        // Option codes are gathered per question name across all of its option rows, whichever
        // group row they sit in.
        for (HealthEstimateGroup g : items) {
            for (HealthEstimateItem health : g.getItems()) {
                if (health.getType() == 3) { //多选项
                    for (HealthEstimateOption option : health.getOptions()) {
                        if (option.isChecked()) {
                            if (health.getName().equals("chronicDisease")) {
                                chronicDiseaseIds.append(option.getCode());
                                chronicDiseaseIds.append(",");
                            } else if (health.getName().equals("high3")) {
                                high3DiseaseIds.append(option.getCode());
                                high3DiseaseIds.append(",");
                            }
                        }
                    }
                } else if (health.getType() == 1 || health.getType() == 2) {
                    // Rows still showing the placeholder are skipped, so their names are absent
                    // from the upload.
                    if (health.getContent().equals("请选择") || health.getName().equals("")) {
                        continue;
                    }
                    // The yes/no rows of the two multi-choice questions are not uploaded
                    // themselves; they only decide whether the gathered codes are kept.
                    if (health.getName().equals("chronicDisease")) {
                        if (health.getContent().equals("有")) {
                            isChronicDiseaseSelected = true;
                        }
                    } else if (health.getName().equals("high3")) {
                        if (health.getContent().equals("有")) {
                            isHigh3DiseaseSelected = true;
                        }
                    } else {
                        answerList.put(health.getName(), health.getValue());
                    }
                }
            }
        }
        // Trace: ticked codes 01 and 04 build "01,04,", and cutting the last character gives
        // "01,04". That string is sent only when the yes/no row reads 有; otherwise it is replaced
        // by "00". high3 follows the same steps.
        if (chronicDiseaseIds.length() > 0) {
            chronicDiseaseIds.delete(chronicDiseaseIds.length() - 1, chronicDiseaseIds.length());
        }
        // If the yes/no row reads 有 but no option is ticked, the builder stays empty and an empty
        // string is sent.
        if (!isChronicDiseaseSelected) {
            chronicDiseaseIds.delete(0, chronicDiseaseIds.length());
            chronicDiseaseIds.append("00");
        }
        if (high3DiseaseIds.length() > 0) {
            high3DiseaseIds.delete(high3DiseaseIds.length() - 1, high3DiseaseIds.length());
        }
        if (!isHigh3DiseaseSelected) {
            high3DiseaseIds.delete(0, high3DiseaseIds.length());
            high3DiseaseIds.append("00");
        }
        answerList.put("chronicDisease", chronicDiseaseIds.toString());
        answerList.put("high3", high3DiseaseIds.toString());
        answerListList.add(answerList);
        return answerListList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_save)
    public void onClick(View v) {
        // Only the save button is bound to this handler.
        switch (v.getId()) {
            case R.id.tv_save:
                submitAnswers();
                break;
        }
    }

    /**
     * The token is added to the collected map just before sending. On success the screen closes;
     * on failure the server message is shown and the answers stay on screen for another try.
     */
    private void submitAnswers() {
        HashMap<String, String> answers = collectAnswers().get(0);
        answers.put("accessToken", AppContext.getInstance2().getToken());
        ApiClient.getInstance().submitHealthInfo(answers)
                .subscribe(new ProgressSubscriber<Map<String, String>>(this) {
                    @Override
                    protected void onSuccess(Map<String, String> rb) {
                        finish();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        showToast(msg);
                    }
                });
    }


}
