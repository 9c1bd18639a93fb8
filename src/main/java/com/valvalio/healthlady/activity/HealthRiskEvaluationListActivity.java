/*
 * Shows a questionnaire form built from dictionary entries passed in intent extras, prefills it
 * from the user's basic info, and submits it on "next". initState reads the extras. initData turns
 * each Dic into a DictItem row: bmi and whr become input rows, and the rest become choice rows
 * with a resolved default label. onInitFinished fills in height, weight, BMI and an age bracket
 * from checkInfo. onClick validates the form, stores it as JSON in formJson, maps the height and
 * weight text to dictionary ids and saves them when any id is found, then openResultPage opens the
 * result URL; itemList and formJson are shared between these steps.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.GeneralInfoAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.FemaleCheckInfoService;
import com.valvalio.healthlady.api.response.bean.FemaleGetHealthReviewInfo;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.model.DictItem;
import com.valvalio.healthlady.util.DateUtil;
import com.valvalio.healthlady.util.FormDataUtils;
import com.valvalio.healthlady.util.ToastUtil;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthRiskEvaluationListActivity extends BaseActivity {

  @BindView(R.id.rv)
  RecyclerView rv;
  GeneralInfoAdapter adapter;
  /**
   * Entries from the "healthEvaluatingList" extra; each one becomes a single row in itemList.
   */
  List<Dic> dicList;
  /**
   * Rows shown in rv and read back by onClick; the level value (21, 23 or 26) marks the row kind
   * that later loops test for.
   */
  ArrayList<DictItem> itemList;
  FemaleGetHealthReviewInfo reviewInfo;
  /**
   * Form answers serialized to JSON in onClick and embedded in the result URL; it keeps its
   * previous value (null at first) if serialization fails.
   */
  String formJson;
  /**
   * True only when at least one of the height and weight ids was resolved; it decides whether a
   * save request comes before navigation.
   */
  Boolean hasBodyData = false;
  String type;
  FemaleCheckInfoService checkInfo;
  /**
   * 正常是需要测评码的，为false时直接使用用户的测评码
   */
  Boolean needReviewCode = true;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_health_risk_evaluation_list;
  }

  @Override
  protected void initState(Bundle saveInstanceState) {
    if (getIntent() != null && getIntent().getExtras() != null) {
      dicList = (List<Dic>) getIntent().getExtras().getSerializable("healthEvaluatingList");
      reviewInfo = (FemaleGetHealthReviewInfo) getIntent().getExtras()
          .getSerializable("femaleGetHealthReviewInfo");
      checkInfo = (FemaleCheckInfoService) getIntent().getExtras()
          .getSerializable("femaleCheckInfoService");
      type = getIntent().getExtras().getString("type");
      // Defaults to true when the extra is absent.
      needReviewCode = getIntent().getExtras().getBoolean("reviewCode", true);
    }
  }

  @Override
  protected void initData() {
    showTitle("心血管疾病风险风险评测");
    // Keeps the soft keyboard hidden when the form opens.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    itemList = new ArrayList<>();

    if (dicList != null) {
      for (Dic d : dicList) {
        // bmi and whr rows take their shown value straight from dicValue with count 0, and skip
        // the default-id lookup below.
        if (d.getCurrent().getDicNameEn().equals("bmi")) {
          itemList.add(new DictItem(d.getCurrent().getDicNameCn(), d.getCurrent().getDicValue(),
              d.getCurrent().getDicType(), d.getCurrent().getDicNameEn(), 23, 0));
          continue;
        } else if (d.getCurrent().getDicNameEn().equals("whr")) {
          itemList.add(new DictItem(d.getCurrent().getDicNameCn(), d.getCurrent().getDicValue(),
              d.getCurrent().getDicType(), d.getCurrent().getDicNameEn(), 26, 0));
          continue;
        }
        // An empty default gives 0, and an unparsable one also stays 0 because the exception is
        // swallowed; for example "12" gives 12.
        int defaultValue = 0;
        try {
          defaultValue =
              "".equals(d.getCurrent().getDicDefaultValue()) ? 0 : Integer.parseInt(d.getCurrent()
                  .getDicDefaultValue());
        } catch (Exception e) {
        }

        // The placeholder stays when the default is 0 or no child id matches; a default of 5 with
        // a child whose dicId is 5 shows that child's Chinese name.
        String defaultShow = "请选择";
        if (defaultValue != 0) {
          for (Dic.ChisBean c : d.getChis()) {
            if (defaultValue == c.getDicId()) {
              defaultShow = c.getDicNameCn();
              break;
            }
          }
        }

        // Choice rows use level 21, and the count holds the selected child's dic id.
        itemList.add(new DictItem(d.getCurrent().getDicNameCn(), defaultShow, d.getCurrent()
            .getDicType(), d.getCurrent().getDicNameEn(), 21, defaultValue));
      }
    }
    DateUtil.setupRecyclerView(HealthRiskEvaluationListActivity.this, rv, adapter, itemList);
  }

  @Override
  protected void onInitFinished() {
    // Runs after initData, so itemList already holds the rows to prefill.
    applyFormValues(checkInfo.getUserBasicInfo(), itemList);
  }

  @OnClick(R.id.rl_next)
  public void onClick() {
    // A bmi or whr key that is present but empty stops the submit with a toast; an absent key
    // passes the check.
    HashMap<String, String> params = FormDataUtils.collectFormParams(itemList, false);

    HashMap<String, Object> heightWeightParams = new HashMap<>();

    if (params.get("bmi") != null && ("").equals(params.get("bmi"))) {
      ToastUtil.show("请输入体重指数");
      return;
    } else if (params.get("whr") != null && ("").equals(params.get("whr"))) {
      ToastUtil.show("请输入腰围臀围");
      return;
    }
    try {
      formJson = ApiClient.getInstance().getMapper().writeValueAsString(params);
    } catch (JsonProcessingException e) {
      e.printStackTrace();
    }

    // 身高体重转为DICID
    String[] hwArray = {
        "", ""
    };
    // Takes the first level-23 row with a non-empty summary and splits its unit, which
    // applyFormValues writes as "height|weight"; "160|50" gives ["160","50"], and the -1 limit
    // keeps a trailing empty part, so "160|" gives ["160",""].
    for (DictItem item : itemList) {
      if (item.getSummary() != null && !item.getSummary().equals("")) {
        if (item.getLevel() == 23) {
          try {
            hwArray = item.getUnit().split("\\|", -1);
          } catch (Exception e) {

          }
          break;
        }
      }
    }
    // Both parts must be non-empty for the lookup; otherwise hasBodyData keeps its current value.
    if (!("").equals(hwArray[0]) && !("").equals(hwArray[1])) {
      String heightId = "0";
      String weightId = "0";

      // If either dictionary is not cached, the click returns without saving or navigating.
      if (DicCache.getInstance().hasDic("com.soho.base.dictinary.height.dic")) {

        if (DicCache.getInstance().hasDic("com.soho.base.dictinary.weight.dic")) {
          Dic heightDic = (Dic) DicCache.getInstance().getDicMap().get("com.soho.base.dictinary.height.dic");
          // Height is matched against a child's Chinese name and weight against its English name;
          // the first match wins, and "0" means not found.
          for (Dic.ChisBean c : heightDic.getChis()) {
            if (hwArray[0].equals(c.getDicNameCn())) {
              heightId = c.getDicId() + "";
              break;
            }
          }
          Dic weightDic = (Dic) DicCache.getInstance().getDicMap().get("com.soho.base.dictinary.weight.dic");
          for (Dic.ChisBean c : weightDic.getChis()) {
            if (hwArray[1].equals(c.getDicNameEn())) {
              weightId = c.getDicId() + "";
              break;
            }
          }

          // Only resolved ids are sent, while the token is always added.
          if (!heightId.equals("0")) {
            heightWeightParams.put("height", heightId);
          }
          if (!weightId.equals("0")) {
            heightWeightParams.put("weight", weightId);
          }
          heightWeightParams.put("accessToken", AppContext.getInstance2().getToken());
          if (heightId.equals("0") && weightId.equals("0")) {
            hasBodyData = false;
          } else {
            hasBodyData = true;
          }
        } else {
          return;
        }
      } else {
        return;
      }
    }

    // The result page opens only after the save succeeds; on failure a toast shows and the user
    // stays on the form.
    if (hasBodyData) {
      // 保存身高体重
      DataRequest request = new DataRequest("femalePersonSeveSelfInfo", heightWeightParams);
      ApiClient.getInstance().postRequest(request)
          .subscribe(new ProgressSubscriber<Map<String, String>>(this) {
            @Override
            protected void onSuccess(Map<String, String> response) {
              openResultPage();
            }

            @Override
            protected void onFailure(String erroMessage) {
              ToastUtil.show(erroMessage);
            }
          });
    } else {
      openResultPage();
    }
  }

  private void openResultPage() {
    // Question ids are flattened by stripping brackets and spaces from the list text, so "[3, 7]"
    // becomes "3,7".
    String reviewId = reviewInfo.getReviewId() + "";
    String mainPid = reviewInfo.getMainPid();
    String questionnaireIds =
        reviewInfo.getQuestionnaireIds().toString().replace("[", "").replace("]", "")
            .replace(" ", "");
    String userForm = formJson;
    // Without a review code requirement, the user's own code is passed and the URL flag
    // !needReviewCode is true.
    String code = needReviewCode ? "" : reviewInfo.getUserReviewCode();
    String reviewUrl =
        ApiClient.paperResultUrl(reviewId, mainPid, questionnaireIds, userForm, code, !needReviewCode, true);

    openActivity(
        HealthArticleActivity.class,
        new Intent().putExtra("url", reviewUrl)
            .putExtra("titleBarName", reviewInfo.getReviewName())
            .putExtra("femaleGetHealthReviewInfo", reviewInfo).putExtra("type", type), true, 0);
  }

  /**
   * Prefills rows from the user info map: the level-23 row gets "height|weight" as its unit (split
   * again in onClick) and the computed BMI as its category. The overAge choice row is set by age
   * bracket, matching a child by English name: 66 and over, 56 to 65, or 46 to 55. For example,
   * age 58 gives "over56". Under 46, that row is left unchanged.
   */
  private void applyFormValues(Map<String, String> formValues, ArrayList<DictItem> itemList) {
    String height = formValues.get("heightText");
    // "(KG)" is removed so the weight is plain text for the unit string and the BMI calculation.
    String weight = formValues.get("weightText").replace("(KG)", "");
    int age = Integer.parseInt(DateUtil.getAgeText(formValues.get("dob")));

    if (formValues != null) {
      for (DictItem item : itemList) {

        if (item.getSummary() != null && !item.getSummary().equals("")) {
          if (item.getLevel() == 23) {
            item.setUnit(height + "|" + weight);
            item.setCategory(DateUtil.calcBmi(height, weight) + "");
          }

          if (item.getLevel() == 21 && item.getSummary().equals("overAge")) {
            List<Dic.ChisBean> list = DicCache.getInstance().getDic(item.getDicPath()).getChis();
            String overAgeFlag = "";
            if (age >= 66) {
              overAgeFlag = "over66";
            } else if (age >= 56) {
              overAgeFlag = "over56";
            } else if (age >= 46) {
              overAgeFlag = "over46";
            }

            if (!overAgeFlag.equals("")) {
              for (Dic.ChisBean c : list) {
                if (overAgeFlag.equals(c.getDicNameEn())) {
                  item.setCategory(c.getDicNameCn());
                  item.setCount(c.getDicId());
                  break;
                }
              }
            }
          }
        }
      }
    }
  }
}
