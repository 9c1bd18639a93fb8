/*
 * Shows a fixed hardship-aid declaration form as a RecyclerView list, prefills it from a user info
 * map passed in the extras, and posts it to the ComSalvationApplySave service. initExtras must run
 * before initData, because initData renames and copies keys in that map before
 * FormDataUtils.setValuesFromMap fills the matching items. On submit, the items are checked for
 * required values and collected into a key/value map. The birth date is then replaced by an age
 * and checked, the ID number is checked with CheckUtil, and only then is the request sent. Success
 * shows a non-cancelable dialog whose button closes the screen.
 */
package com.valvalio.healthlady.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.model.DictItem;
import com.valvalio.healthlady.adapter.GeneralInfoAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.DialogUtil2;
import com.valvalio.healthlady.util.DateUtil;
import com.valvalio.healthlady.util.FormDataUtils;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.util.htmlspanner.CheckUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 贫困妇女困难求助申报
 */
public class PovertyWomenHelpDeclarationActivity extends BaseActivity{
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Holds the form items built in initData; onClick reads the user's edited values back through
     * getItems.
     */
    GeneralInfoAdapter adapter;
    /**
     * Prefill values read from the userBaseInfoMap extra, keyed by the form's field keys once
     * initData has renamed personName and copied dob.
     */
    Map<String,String> userBaseInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poverty_women_help_declaration;
    }

    @Override
    protected void initExtras(Bundle extras) {
        if(extras != null){
            userBaseInfo = (Map<String, String>) extras.getSerializable("userBaseInfoMap");
        }
    }

    @Override
    protected void initData() {
        showTitle("困难求助申报");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//输入框避免键盘遮挡

        // Each DictItem's fourth argument is the key its value is collected under at submit time;
        // for example, applerage and apperidcard are read back by those keys in onClick.
        List<DictItem> data = new ArrayList<>();
        // 请输入真实信息
        data.add(new DictItem("请务必填写真实信息，您的信息我们将严格保密","",null,"",6,null,true));
        // 姓名
        data.add(new DictItem("姓名","",null,"applername",1,null,true,-1,null));
        // 出生日期
        data.add(new DictItem("出生日期","请选择","","applerage",24,null,true));
        // 常住地
        data.add(new DictItem("常住地","请选择","provinces|city|area","address",25,null,true));
        // 身份证号
        DictItem c_= new DictItem("身份证号","",null,"apperidcard",1,null,true,1,new InputFilter[]{new InputFilter.LengthFilter(18)});
        c_.setPlaceholder("0123456789xyzXYZ");
        data.add(c_);
        // 职业史
        data.add(new DictItem("职业史","",null,"workhis",1,null,true,1,null));
        // 疾病名称
        data.add(new DictItem("疾病名称","",null,"diseasename",1,null,true,1,null));
        // 联系方式
        data.add(new DictItem("联系方式","",null,"selphone",1,null,true,1,null));
        // 所需救助方式
        data.add(new DictItem("所需救助方式","请选择","reliefWay","salmode",2,null,true));
        // 困难描述
        data.add(new DictItem("困难描述","请填写",null,"applerdesc",27,null,true));

        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        // The prefill map uses personName and dob while the form uses applername and applerage, so
        // the keys are aligned here before setValuesFromMap copies values into matching items;
        // doing this after the copy would leave both fields empty.
        FormDataUtils.renameKey(userBaseInfo,"personName","applername");
        userBaseInfo.put("applerage",userBaseInfo.get("dob"));
        FormDataUtils.setValuesFromMap(userBaseInfo,data);
        adapter = new GeneralInfoAdapter(this,data);
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.btn_confirm_submission)
    public void onClick() {
        // validateForm returns 0000 when every required item is filled; any other result is taken
        // as the label of the missing field and appended to the 请填写 prompt.
        String validateResult = FormDataUtils.validateForm(adapter.getItems());
        if(!"0000".equals(validateResult)){
            ToastUtil.showToast("请填写"+validateResult);
            return;
        }

        Map<String,String> data = FormDataUtils.collectFormParams(adapter.getItems(),false);
        // The form holds a birth date but the service receives an age: getAgeText turns the date
        // into age text, which replaces the date under applerage; an age below 6, such as 5, stops
        // the submission.
        data.put("applerage", DateUtil.getAgeText(data.get("applerage")));
        if(data.get("applerage")!=null&&!"".equals(data.get("applerage"))&&Integer.parseInt(data.get("applerage")) < 6){
            ToastUtil.showToast("请输入正确的出生日期");
            return;
        }
        // The ID number is only checked when present; an empty value is not checked here.
        if(data.get("apperidcard")!=null&&!"".equals(data.get("apperidcard"))&&!CheckUtil.checkIdcard(data.get("apperidcard"))){
            ToastUtil.showToast("请输入正确的身份证号");
            return;
        }
        // Sends the collected map as the ComSalvationApplySave request; the dialog cannot be
        // cancelled, so its button, which finishes the activity, is the only way out.
        ApiClient.getInstance().postRequest(new DataRequest("ComSalvationApplySave",data))
                .subscribe(new ProgressSubscriber<Map<String, String>>(this){
                    @Override
                    protected void onSuccess(Map<String, String> stringStringMap) {
                        DialogUtil2.createAlertDialog(PovertyWomenHelpDeclarationActivity.this, "提交成功", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setCancelable(false).show();
                    }

                    @Override
                    protected void onFailure(String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }
}
