/*
 * Guides password recovery through three panels: phone number, SMS code and new password. showStep
 * only moves forward: to 2 once an 11-character number is entered, and to 3 after the server
 * accepts the code. The number saved in phoneNumber at step 1 is sent with the code check and the
 * reset. The code button sends to whatever the phone field holds at the moment of the tap. A
 * 60-second CountDownTimer keeps the code button disabled after each successful send.
 */
package com.valvalio.healthlady.activity;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.DialogUtil2;
import com.valvalio.healthlady.util.InputValidator;
import com.valvalio.healthlady.util.Md5Util;
import com.valvalio.healthlady.util.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;

import java.util.Map;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.et_tel_num)
    EditText etTelNum;
    @BindView(R.id.sdv_top)
    SimpleDraweeView sdvTop;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.rl_main1)
    RelativeLayout rlMain1;
    @BindView(R.id.rl_main2)
    RelativeLayout rlMain2;
    @BindView(R.id.rl_main3)
    RelativeLayout rlMain3;
    @BindView(R.id.et_new_password)
    EditText etIdentifyingCode;
    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.btn_get_identifying_code)
    Button btnGetIdentifyingCode;
    @BindView(R.id.tv_account_login)
    TextView tvAccountLogin;

    /**
     * Created in initData and started after each successful SMS send.
     */
    private CountDownTimer countDownTimer;

    /**
     * Current panel, from 1 to 3; only showStep writes it.
     */
    private int step = 1;
    /**
     * Fixed when leaving step 1. Later requests use this value, not the live field text.
     */
    private String phoneNumber = "";

    @Override
    protected void onDestroy() {
        // The code countdown would otherwise tick into unbound views after the screen closes.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData() {
        tvAccountLogin.setVisibility(View.GONE);
        // Counts 60 s in 1 s ticks. With 42500 ms left, the label starts with 42, because integer
        // division drops the fraction.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetIdentifyingCode.setText((millisUntilFinished / 1000 + "秒后重新获取"));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button gets its normal background, is enabled again
                // and shows its original label.
                btnGetIdentifyingCode.setBackgroundResource(R.drawable.regedit_code_btn);
                btnGetIdentifyingCode.setEnabled(true);
                btnGetIdentifyingCode.setText(R.string.get_identifying_code);
            }
        };
        // Prefills the phone field with the stored user name when that name is not empty.
        if (!"".equals(AppContext.getInstance2().getUserName())) {
            etTelNum.setText(AppContext.getInstance2().getUserName());
        }

    }

    /**
     * Only 2 and 3 change the screen. Each hides the previous panel, slides in the next one inside
     * rlMain, swaps the header image and focuses the first input. Any other value only updates
     * step.
     */
    private void showStep(int step) {
        this.step = step;
        switch (this.step) {
            case 2:
                sdvTop.setBackgroundResource(R.drawable.forget_password_top2);
                rlMain1.setVisibility(View.GONE);
                // Started before the panel is made visible, so the appearing panel is animated.
                TransitionManager.beginDelayedTransition(rlMain, new Slide(5));
                rlMain2.setVisibility(View.VISIBLE);
                etIdentifyingCode.requestFocus();
                break;
            case 3:
                sdvTop.setBackgroundResource(R.drawable.forget_password_top3);
                rlMain2.setVisibility(View.GONE);
                TransitionManager.beginDelayedTransition(rlMain, new Slide(5));
                rlMain3.setVisibility(View.VISIBLE);
                etPassword1.requestFocus();
                break;
        }
    }

    @OnClick({R.id.btn_get_identifying_code, R.id.btn_next2, R.id.btn_finish, R.id.btn_next, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_identifying_code:
                // The button is greyed out and disabled only after the server accepts the request,
                // and it stays that way until the timer finishes.
                ApiClient.getInstance().sendSms(etTelNum.getText().toString().trim(), "other").subscribe(new ProgressSubscriber<Map<String, String>>(this) {
                    @Override
                    protected void onSuccess(Map<String, String> o) {
                        ToastUtil.show("验证码发送成功");
                        btnGetIdentifyingCode.setBackgroundResource(R.drawable.regedit_code_btn_gray);
                        btnGetIdentifyingCode.setEnabled(false);
                        countDownTimer.start();
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        ToastUtil.show(errorMsg);
                    }
                });
                break;
            case R.id.btn_next:
                // An empty number stops here; InputValidator receives the message to show.
                if (!InputValidator.validate(etTelNum, "请输入手机号")) {
                    break;
                }
                phoneNumber = etTelNum.getText().toString().trim();
                // Only the length is checked: 11 characters pass, while 10 or 12 stop here with a
                // message.
                if (phoneNumber.length() != 11) {
                    ToastUtil.show("请输入正确的手机号");
                    break;
                }
                showStep(2);
                break;
            case R.id.btn_next2:
                if (!InputValidator.validate(etIdentifyingCode, "请输入验证码")) {
                    break;
                }

                // The code is checked against phoneNumber from step 1. Only success moves to step
                // 3; on failure the screen stays on step 2 and shows the server message.
                Map paramMap = ApiClient.mapOf("svcNum", phoneNumber, "smsCode", etIdentifyingCode.getText().toString().trim());
                ApiClient.getInstance().postRequest(new DataRequest("femaleSmsValidateCode", paramMap))
                        .subscribe(new ProgressSubscriber<Map<String, String>>(this) {
                            @Override
                            protected void onSuccess(Map<String, String> map) {
                                showStep(3);
                            }

                            @Override
                            protected void onFailure(String errorMsg) {
                                ToastUtil.show(errorMsg);
                            }
                        });

                break;
            case R.id.btn_finish:
                // Nothing is sent unless both fields are filled, within the length range and
                // equal.
                if (validateNewPassword()) {
                    // Only the MD5 of the trimmed password is sent, under the "user" role, for the
                    // number fixed at step 1.
                    Map paramMap2 = ApiClient.mapOf("roleId", "user", "svcNum", phoneNumber, "pwd", Md5Util.md5(etPassword1.getText().toString().trim()));
                    ApiClient.getInstance().postRequest(new DataRequest("femaleRegisterFindPassword", paramMap2))
                            .subscribe(new ProgressSubscriber<Map<String, String>>(this) {
                                @Override
                                protected void onSuccess(Map<String, String> map) {
                                    // The dialog cannot be cancelled, so the screen closes only
                                    // through its button.
                                    DialogUtil2.createTitledConfirmDialog(ForgetPasswordActivity.this, "提示", "修改成功",
                                            "确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    finish();
                                                }
                                            }).setCancelable(false).show();
                                }

                                @Override
                                protected void onFailure(String errorMsg) {
                                    ToastUtil.show(errorMsg);
                                }
                            });

                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: both fields filled, both 6 to 16 long as
     * InputValidator judges it, then equal. For example, "abc123" and "abc124" pass the length
     * checks and fail at the equality test with a toast.
     */
    private Boolean validateNewPassword() {

        Boolean isOK = true;

        if (!InputValidator.validate(etPassword1, "请输入新密码")) {
            isOK = false;
        } else if (!InputValidator.validate(etPassword2, "请确认新密码")) {
            isOK = false;
        } else if (!InputValidator.validate(etPassword1,
                "密码位数请在6~16之间", 6, 16)
                ||
                !InputValidator.validate(etPassword2,
                        "密码位数请在6~16之间", 6, 16)) {
            isOK = false;
        } else if (!etPassword1.getText().toString()
                .equals(etPassword2.getText().toString())) {
            ToastUtil.show("新密码两次输入的不一致，请确认");
            isOK = false;
        }
        return isOK;
    }
}
