/*
 * Shows an editable base-information form built as a list of DictItem rows, prefilled from a map
 * passed in the intent. The filled fields are posted as a "femalePersonSeveSelfInfo" request. With
 * isBackSave set, the hint and next bar are hidden, and both the title-bar back and the system
 * back save instead of leaving. Only a successful save then finishes the screen, after posting the
 * result on RxBus under "GET_HEALTH_INFO". Otherwise back just leaves, and the next button saves,
 * then opens the health risk evaluation, a partner web page or the health info screen. Both save
 * paths first run validateRequiredFields, which stops at the first missing required row.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.GeneralInfoAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.api.response.bean.ComCoopProjectImages;
import com.valvalio.healthlady.api.response.bean.FemaleGetHealthReviewInfo;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.model.DictItem;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.FormDataUtils;
import com.valvalio.healthlady.util.LogUtil;
import com.valvalio.healthlady.util.ToastUtil;
import com.hwangjr.rxbus.RxBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserBaseInfoActivity extends BaseActivity {
    @BindView(R.id.ll_top_hint)
    LinearLayout llTopHint;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;

    @BindView(R.id.rv_user_base_info)
    RecyclerView rvUserBaseInfo;


    /**
     * Holds the form rows; both save paths read the edited values back from it through getItems.
     */
    GeneralInfoAdapter infoAdapter;

    /**
     * Saved values used to prefill the rows; stays null when the intent carries no extras.
     */
    Map<String, String> userBaseInfoMap;

    /**
     * 是否保存并返回
     */
    Boolean isBackSave = false;

    /**
     * 是否接受评估
     */
    Boolean isToHealthEvaluation = false;

    /**
     * Passed to loadHealthReviewInfo and forwarded to the evaluation screen; "" when not given.
     */
    String type;

    /**
     * When present, the next button leads to this item's link after saving.
     */
    ComCoopProjectImages coopProjectImages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_base_info;
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        // Without extras every field keeps its default, so the screen behaves as plain non-save
        // mode.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            userBaseInfoMap = (Map<String, String>) bundle.getSerializable("userBaseInfoMap");
            isBackSave = bundle.getBoolean("isBackSave", false);
            isToHealthEvaluation = bundle.getBoolean("isToHealthEvaluation",false);
            type = bundle.getString("type", "");
            coopProjectImages = (ComCoopProjectImages) bundle.getSerializable("coopProjectImages");
        }
    }

    @Override
    protected void initData() {
        // The title-bar back arrow follows the same rule as onBackPressed.
        initTitleBar(getResources().getString(R.string.base_info), true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isBackSave) {
                    saveBaseInfo();
                } else {
                    finish();
                }
            }
        }, false);
        // The window pans to keep the focused input visible, and the keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        if (isBackSave) {// 保存时隐藏的界面
            llTopHint.setVisibility(View.GONE);
            rlNext.setVisibility(View.GONE);
        }

        List<DictItem> items = new ArrayList<>();

        // The name input accepts at most 5 characters.
        items.add(new DictItem("姓名", "", null, "personName", 1, null, true, InputType.TYPE_CLASS_TEXT, new InputFilter[]{new InputFilter.LengthFilter(5)}));
        items.add(new DictItem("性别", "", "sex", "sex", 3, null, true, -1, null));
        items.add(new DictItem("身高", "请选择", "height", "height", 21, null, true, InputType.TYPE_CLASS_TEXT));
        items.add(new DictItem("体重", "请选择", "weight", "weight", 21, null, true, InputType.TYPE_CLASS_TEXT));
        items.add(new DictItem("出生日期", "请选择", "", "dob", 24, null, true));
        items.add(new DictItem("职业", "", "specialityLevel", "occupation", 21, null, false, InputType.TYPE_CLASS_TEXT));
        items.add(new DictItem("家族史", "请选择", null, "familyHistory", 4, null));

        // The family-history options are split over four rows, all keyed "familyHistory", with
        // codes "01" to "12".
        items.add(new DictItem("", null, "familyHistory", "familyHistory", 5, ApiClient.pairList("01", "高血压", "02", "冠心病", "03", "中风", "04", "糖尿病")));
        items.add(new DictItem("", null, "familyHistory", "familyHistory", 5, ApiClient.pairList("05", "精神问题（焦虑、抑郁、偏执、强迫症等）", "06", "精神病")));
        items.add(new DictItem("", null, "familyHistory", "familyHistory", 5, ApiClient.pairList("07", "肺癌", "08", "乳腺癌", "09", "宫颈癌", "10", "胃癌")));
        items.add(new DictItem("", null, "familyHistory", "familyHistory", 5, ApiClient.pairList("11", "其他肿瘤", "12", "其他疾病")));


        rvUserBaseInfo.setHasFixedSize(true);
        rvUserBaseInfo.setLayoutManager(new LinearLayoutManager(UserBaseInfoActivity.this));
        rvUserBaseInfo.setItemAnimator(new DefaultItemAnimator());

        // Saved values are copied into the rows before the adapter is built, so the first draw
        // shows them.
        FormDataUtils.setValuesFromMap(userBaseInfoMap, items);
        infoAdapter = new GeneralInfoAdapter(UserBaseInfoActivity.this, items);
        rvUserBaseInfo.setAdapter(infoAdapter);
    }

    @Override
    public void onBackPressed() {
        // In save mode back does not leave at once; a failed save shows a toast and keeps the
        // screen open.
        if (isBackSave) {
            saveBaseInfo();
        } else {
            super.onBackPressed();
        }
    }

    private void saveBaseInfo() {
        List<DictItem> list = infoAdapter.getItems();
        if (validateRequiredFields(list)) {
            // Request parameters are built from the rows only after validation passes.
            HashMap<String, String> stringStringHashMap = FormDataUtils.collectFormParams(list, true);
            LogUtil.log(stringStringHashMap.toString());
            ApiClient.getInstance().postRequest(
                    new DataRequest("femalePersonSeveSelfInfo",
                            stringStringHashMap))
                    .subscribe(new ProgressSubscriber<Map<String, String>>(UserBaseInfoActivity.this) {
                        @Override
                        protected void onSuccess(Map<String, String> stringStringMap) {
                            // Listeners on "GET_HEALTH_INFO" get the server's returned map before
                            // this screen closes.
                            RxBus.get().post("GET_HEALTH_INFO", (Serializable) stringStringMap);
                            finish();
                        }

                        @Override
                        protected void onFailure(String error) {
                            ToastUtil.showToast(error);
                        }
                    });
        }
    }

    /**
     * 基本信息字段校验
     */
    private Boolean validateRequiredFields(List<DictItem> infoList) {
        // A row counts as missing when its summary is non-empty, it is selected, its level is not
        // 3, and its category is still "请选择" or empty; one toast is shown and the loop stops
        // there.
        for (DictItem info : infoList) {
            if (info.getSummary() != null && !info.getSummary().equals("") && info.getSelected() && info.getLevel() != 3 && ("请选择".equals(info.getCategory()) || "".equals(info.getCategory()))) {
                ToastUtil.showToast("请填写必填项");
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.tv_base_info_next)
    public void onClick() {

        List<DictItem> list = infoAdapter.getItems();

        if (validateRequiredFields(list)) {

            HashMap<String, String> stringStringHashMap = FormDataUtils.collectFormParams(list, true);
            LogUtil.log(stringStringHashMap.toString());
            ApiClient.getInstance().postRequest(
                    new DataRequest("femalePersonSeveSelfInfo",
                            stringStringHashMap))
                    .subscribe(new ProgressSubscriber<Map<String, String>>(UserBaseInfoActivity.this, true, false) {
                        @Override
                        protected void onSuccess(Map<String, String> stringStringMap) {
                            // Set after every successful save, before choosing which screen to
                            // open.
                            AppPaths.lastValue = "1";
                            if (isToHealthEvaluation) {
                                // The review info for type is loaded first and handed to the
                                // evaluation screen together with type.
                                ApiClient.getInstance().loadHealthReviewInfo(type, new ProgressSubscriber<FemaleGetHealthReviewInfo>(UserBaseInfoActivity.this) {
                                    @Override
                                    protected void onSuccess(FemaleGetHealthReviewInfo femaleGetHealthReviewInfo) {
                                        openActivity(HealthRiskEvaluationActivity.class,
                                                new Intent()
                                                        .putExtra("femaleGetHealthReviewInfo", femaleGetHealthReviewInfo)
                                                        .putExtra("type", type), true, 0);
                                    }

                                    @Override
                                    protected void onFailure(String error) {
                                        ToastUtil.showToast(error);
                                    }
                                });
                            } else {
                                if (coopProjectImages != null) {
                                    // The link url gets the logged-in user name appended; sharing
                                    // is enabled and the more menu is hidden.
                                    openActivity(HealthArticleActivity.class
                                            , new Intent()
                                                    .putExtra("url", coopProjectImages.getLinkUrl() + AppContext.getInstance2().getUserName())
                                                    .putExtra("titleBarName",coopProjectImages.getTitle())
                                                    .putExtra("isReturnToUrl",false)
                                                    .putExtra("isShowMore",false)
                                                    .putExtra("isShowShare",true)
                                            , true, 0);

                                } else {
                                    // Health info is fetched fresh and passed as "healthInfo" to
                                    // the next screen.
                                    ApiClient.getInstance().getHealthInfo().subscribe(new ProgressSubscriber<Map<String, String>>(UserBaseInfoActivity.this) {
                                        @Override
                                        protected void onSuccess(Map<String, String> map) {
                                            Intent intentInfo = new Intent(UserBaseInfoActivity.this, HealthInfoActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("healthInfo", (Serializable) map);
                                            intentInfo.putExtras(bundle);
                                            openActivity(HealthInfoActivity.class, intentInfo, true, 0);
                                        }

                                        @Override
                                        protected void onFailure(String error) {
                                            ToastUtil.showToast(error);
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        protected void onFailure(String error) {
                            ToastUtil.showToast(error);
                        }
                    });
        }
    }
}
