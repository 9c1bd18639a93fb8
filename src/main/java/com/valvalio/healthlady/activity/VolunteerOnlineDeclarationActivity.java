/*
 * Shows the volunteer application form as a list of items in a RecyclerView and submits it.
 * initExtras receives the user's base-info map, the existing volunteer record map and its id. A
 * volunteerId of 0 means no application exists yet, and this value decides two things: where the
 * form's initial values come from, and whether onClick saves a new record or updates the existing
 * one. onClick validates and collects the items and turns the birth date into volBirth and an age.
 * It rejects ages under 16 and posts the request. On success it sends an RxBus event and closes
 * after a non-cancelable dialog.
 */
package com.valvalio.healthlady.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.model.DictItem;
import com.valvalio.healthlady.adapter.GeneralInfoAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.DateUtil;
import com.valvalio.healthlady.util.DialogUtil2;
import com.valvalio.healthlady.util.FormDataUtils;
import com.valvalio.healthlady.util.ToastUtil;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VolunteerOnlineDeclarationActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.lin)
    View lin;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;

    GeneralInfoAdapter adapter;
    Map<String, String> userBaseInfo;
    /**
     * Existing volunteer record, read only when volunteerId is non-zero; its volState, volId and
     * userId feed the status row and the update request.
     */
    Map<String, String> comVolunteerInfo;
    /**
     * Zero selects the save path, and any other value selects the update path; the value is taken
     * from the volId extra.
     */
    int volunteerId = 0;//是否已申请

    @Override
    protected int getLayoutId() {
        return R.layout.activity_volunteer_online_declaration;
    }

    @Override
    protected void initExtras(Bundle state) {
        // With no bundle, all three fields keep their defaults, and volunteerId 0 sends initData
        // down the new-application path, which needs userBaseInfo.
        if (state != null) {
            userBaseInfo = (Map<String, String>) state.getSerializable("userBaseInfoMap");
            comVolunteerInfo = (Map<String, String>) state.getSerializable("comVolunteerInfoMap");
            volunteerId = state.getInt("volId");
        }
    }

    @Override
    protected void initData() {
        showTitle("志愿者在线申报");
        // Keeps the keyboard hidden on entry and pans the window rather than resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        final List<DictItem> items = new ArrayList<>();
        items.add(new DictItem("请务必填写真实信息，您的信息我们将严格保密", "", null, "", 6, null, true));

        // The fourth argument is the key (volName, volSex, volAge, and so on) that the maps are
        // renamed to before setValuesFromMap runs, so these keys must stay in step with the
        // renames below.
        DictItem name = new DictItem("姓名", "", null, "volName", 1, null, true, -1, null);
        items.add(name);
        DictItem sex = new DictItem("性别", "", "gender", "volSex", 3, null, true, -1, null);
        items.add(sex);
        DictItem age = new DictItem("出生日期", "请选择", "", "volAge", 24, null, true);
        items.add(age);
        DictItem professionalSpecialty = new DictItem("专业与特长", "请选择", "professionalSpecialty", "volProfessionary", 2, null, true, 1);
        items.add(professionalSpecialty);
        DictItem jobTitle = new DictItem("职称", "请选择", "jobTitle", "volWork", 2, null, true);
        items.add(jobTitle);
        DictItem serviceMode = new DictItem("可提供服务方式", "请选择", "serviceMode", "volServicemode", 2, null, true);
        items.add(serviceMode);
        DictItem serviceLocation = new DictItem("可提供服务的地点", "请选择", "serviceLocation", "volServiceadrss", 2, null, true);
        items.add(serviceLocation);

        if (volunteerId != 0) {
            // volState "0" or any unrecognized value keeps the label 未审核. "1" shows 通过 and hides
            // the submit layout and the divider, so an approved record has no submit path. "2"
            // shows 未通过.
            String state = "未审核";
            String s = comVolunteerInfo.get("volState");
            if ("0".equals(s)) {
                state = "未审核";
            } else if ("1".equals(s)) {
                rlNext.setVisibility(View.GONE);
                lin.setVisibility(View.GONE);
                state = "通过";
            } else if ("2".equals(s)) {
                state = "未通过";
            }

            DictItem addInfo = new DictItem("状态：" + state, "", null, "", 6, null, true);
            items.add(addInfo);
        }

        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());

        if (volunteerId == 0) {
            // New application: renameKey maps personName to volName and sex to volSex, and dob is
            // copied to volAge, so that the map's keys match the items' keys before values are
            // filled.
            FormDataUtils.renameKey(userBaseInfo, "personName", "volName");
            FormDataUtils.renameKey(userBaseInfo, "sex", "volSex");
            userBaseInfo.put("volAge", userBaseInfo.get("dob"));

            FormDataUtils.setValuesFromMap(userBaseInfo, items);
        } else {
            // Existing application: the stored birth date under volBirth is moved to volAge, the
            // key the birth-date item uses.
            FormDataUtils.renameKey(comVolunteerInfo, "volBirth", "volAge");
            FormDataUtils.setValuesFromMap(comVolunteerInfo,items);
        }

        adapter = new GeneralInfoAdapter(this, items);
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.rl_next)
    public void onClick() {
        // validateForm returns "0000" when the form passes; any other return is treated as the
        // label shown after 请填写.
        String error = FormDataUtils.validateForm(adapter.getItems());
        if (!"0000".equals(error)) {     //获取录入失败的item失败，则显示toast提示
            ToastUtil.show("请填写" + error);
            return;
        }

        // The second argument is true only for a new application.
        Map<String, String> formParams = FormDataUtils.collectFormParams(adapter.getItems(), volunteerId == 0);

        // Order matters here. The collected volAge holds the birth date, so it is first saved as
        // volBirth and then replaced by the age text DateUtil derives from it.
        formParams.put("volBirth", formParams.get("volAge"));
        formParams.put("volAge", DateUtil.getAgeText(formParams.get("volAge")));

        // A null or empty age skips the check. Otherwise, if getAgeText returns "15" the toast is
        // shown and nothing is sent, while "16" lets the request go out.
        if (formParams.get("volAge") != null && !"".equals(formParams.get("volAge")) && Integer.parseInt(formParams.get("volAge")) < 16) {
            ToastUtil.show(getResources().getString(R.string.input_age_check_hint));
            return;
        }

        // A new application is sent as ComVolunteerInfoSave. Otherwise the record's volId and
        // userId are added and ComVolunteerInfoUpdate is sent.
        if (volunteerId == 0) {
            ApiClient.getInstance().postRequest(new DataRequest("ComVolunteerInfoSave", formParams))
                    .subscribe(new ProgressSubscriber<Map<String, String>>(this) {
                        @Override
                        protected void onSuccess(Map<String, String> stringStringMap) {
                            // Notifies RxBus subscribers of UPDATE_COMVOLUNTEER_INFO, then shows a
                            // dialog that can't be dismissed by cancel; its button finishes the
                            // activity.
                            RxBus.get().post("UPDATE_COMVOLUNTEER_INFO", true);
                            DialogUtil2.createAlertDialog(VolunteerOnlineDeclarationActivity.this, "提交成功", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).setCancelable(false).show();
                        }

                        @Override
                        protected void onFailure(String message) {
                            // On failure the form stays open and the server's message is shown as
                            // a toast.
                            ToastUtil.show(message);
                        }
                    });
        } else {
            // The update request identifies the record by the volId and userId taken from the
            // existing record map, not from the form.
            formParams.put("volId", comVolunteerInfo.get("volId"));
            formParams.put("userId", comVolunteerInfo.get("userId"));
            ApiClient.getInstance().postRequest(new DataRequest("ComVolunteerInfoUpdate", formParams))
                    .subscribe(new ProgressSubscriber<Map<String, String>>(this) {
                        @Override
                        protected void onSuccess(Map<String, String> stringStringMap) {
                            RxBus.get().post("UPDATE_COMVOLUNTEER_INFO", true);
                            DialogUtil2.createAlertDialog(VolunteerOnlineDeclarationActivity.this, "修改成功", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).setCancelable(false).show();
                        }

                        @Override
                        protected void onFailure(String message) {
                            ToastUtil.show(message);
                        }
                    });
        }
    }
}
