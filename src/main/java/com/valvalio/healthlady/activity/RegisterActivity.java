/*
 * Registers an account with a phone number and an SMS code. Tapping the code button checks the
 * number and requests a register code through ApiClient.sendSms. On success it greys out and
 * disables the button while a 60 second CountDownTimer relabels it each second and restores it at
 * the end. Tapping register checks both fields and posts femaleRegister with the number, the code
 * and a device uuid; success shows a non-cancelable dialog that closes the screen. A
 * login-response handler stores the access token and login flags in AppContext and PrefsUtil and
 * opens MainActivity.
 */
package com.valvalio.healthlady.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ApiException;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.api.response.BaseResponse;
import com.valvalio.healthlady.api.response.DataResponse2;
import com.valvalio.healthlady.api.response.bean.LoginBean;
import com.valvalio.healthlady.api.response.bean.PropertiesBean;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.DateUtil;
import com.valvalio.healthlady.util.DesCipher;
import com.valvalio.healthlady.util.DialogUtil;
import com.valvalio.healthlady.util.DialogUtil2;
import com.valvalio.healthlady.util.InputValidator;
import com.valvalio.healthlady.util.PrefsUtil;
import com.valvalio.healthlady.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;

import rx.Subscriber;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_tel_num)
    EditText etTelNum;
    /**
     * Clear button for the phone field; InputValidator.bindClearButton links the two in initData.
     */
    @BindView(R.id.iv_del_user_name)
    ImageView ivTelNum;
    @BindView(R.id.btn_get_identifying_code)
    Button btnGetIdentifyingCode;
    /**
     * Bound to et_new_password but read as the SMS code, sent as smsCode, when registering.
     */
    @BindView(R.id.et_new_password)
    EditText etIdentifyingCode;

    /**
     * Created in initData and started only after a code has been sent; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    Callback<BaseResponse> registerCallback = new Callback<BaseResponse>() {
        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            if(response != null){
                if(response.body().getCode() == 200){
                    DialogUtil2.createAlertDialog(RegisterActivity.this, "注册成功", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doLogin();
                        }
                    }).setCancelable(false).show();
                }else if(response.body().getCode() == 501 ){
                    ToastUtil.showToast("验证码错误");
                }else{
                    ToastUtil.showToast(response.body().getMsg());
                }
            }
        }

        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            ToastUtil.showToast("注册失败");
        }
    };

    @Override
    protected void onDestroy() {
        // The code countdown would otherwise tick into unbound views after the screen closes.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        InputValidator.bindClearButton(etTelNum, ivTelNum);
        // Runs 60000 ms in total and ticks every 1000 ms; each tick shows the whole seconds left
        // by integer division, so 59400 ms gives 59秒后重新获取.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                btnGetIdentifyingCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                // On finish, the normal background, the enabled state and the original label are
                // restored together, undoing what was changed when the code was sent.
                btnGetIdentifyingCode.setBackgroundResource(R.drawable.regedit_code_btn);
                btnGetIdentifyingCode.setEnabled(true);
                btnGetIdentifyingCode.setText(R.string.get_identifying_code);
            }
        };

    }

    /**
     * 验证手机号码格式
     */
    private Boolean isPhoneValid(){
        // The number must be non-empty and exactly 11 characters after trimming; a 10 character
        // entry is rejected with a toast.
        if(!InputValidator.validateRequired(etTelNum,"请输入手机号"))
            return false;
        if(etTelNum.getText().toString().trim().length() != 11){
            ToastUtil.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 验证表单
     */
    private Boolean isFormValid(){
        // The phone check runs first, so each attempt shows at most one toast; the code then only
        // has to be non-empty, and its length is not checked.
        if(!isPhoneValid())
            return false;
        if(!InputValidator.validateRequired(etIdentifyingCode,"请输入验证码")){
            return false;
        }

        return true;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_account_login, R.id.btn_get_identifying_code, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_identifying_code://获取验证码
                // The button is disabled only in onSuccess, so a failed send leaves it usable for
                // another try.
                if(isPhoneValid())
                    ApiClient.getInstance().sendSms(etTelNum.getText().toString().trim(),"register").subscribe(new ProgressSubscriber<Map<String, String>>(this) {
                        @Override
                        protected void onSuccess(Map<String, String> stringStringMap) {
                            ToastUtil.showToast("验证码发送成功");

                            btnGetIdentifyingCode.setBackgroundResource(R.drawable.regedit_code_btn_gray);
                            btnGetIdentifyingCode.setEnabled(false);
                            countDownTimer.start();
                        }

                        @Override
                        protected void onFailure(String message) {
                            ToastUtil.showToast(message);
                        }
                    });
                break;
            case R.id.btn_register://注册
                // mapOf takes alternating keys and values: svcNum is the trimmed phone number,
                // smsCode is the trimmed code, and uuid comes from DateUtil.getDeviceUuid.
                if(isFormValid())
                    ApiClient.getInstance().postRequest(
                            new DataRequest("femaleRegister", ApiClient.mapOf(new String[]{
                                    "svcNum",etTelNum.getText().toString().trim(),"smsCode",etIdentifyingCode.getText().toString().trim(),
                                    "uuid", DateUtil.getDeviceUuid(),
                            })))
                            .subscribe(new ProgressSubscriber<Map<String, String>>(this) {
                                @Override
                                protected void onSuccess(Map<String, String> stringStringMap) {
                                    DialogUtil2.createAlertDialog(RegisterActivity.this, "注册成功", new DialogInterface.OnClickListener() {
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

                break;
            // Cancel and the existing-account link both just close this screen.
            case R.id.tv_cancel://取消
                finish();
                break;
            case R.id.tv_account_login://已有账号登录
                finish();
                break;
        }
    }

    private void doLogin(){
        new Subscriber() {
            @Override
            public void onNext(Object o) {
                //noinspection unchecked
                handleResponse((DataResponse2<LoginBean, PropertiesBean>) o);
            }

            @Override
            public void onCompleted() {
                DialogUtil.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("登录失败");
                DialogUtil.dismiss();
                openActivity(LoginActivity.class,null,true,0);
            }

            public void handleResponse(DataResponse2<LoginBean,PropertiesBean> response) {
                handleLoginResponse(response);
            }
        };
        DialogUtil.showNonCancelableProgressDialog(this, null, "登录中...");
    }

    /**
     * On code 200, the token is kept in AppContext, and the trimmed phone number becomes the user
     * name in both AppContext and prefs.
     */
    private void handleLoginResponse(DataResponse2<LoginBean,PropertiesBean> response) {
        if (response != null) {
            if (response.getCode() == 200) {
                ToastUtil.showToast("登录成功");

                // 保存账号和令牌
                AppContext.getInstance2().setToken(response.getProperties().getAccessToken());
                AppContext.getInstance2().setUserName(etTelNum.getText().toString().trim());
                PrefsUtil.putString("userName",etTelNum.getText().toString().trim());
                try {
                    // The token is stored in prefs only in DesCipher-encrypted form; if encryption
                    // throws, the stack trace is printed, no token is stored, and the remaining
                    // prefs are still written.
                    PrefsUtil.putString("token", DesCipher.encrypt(response.getProperties().getAccessToken()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // passwordModify arrives as a string and is stored as an int.
                PrefsUtil.putInt("passwordModify", Integer.parseInt(response.getProperties().getPasswordModify()));
                PrefsUtil.putBoolean("isLogin",true);

                // 跳转到首页
                openActivity(MainActivity.class,new Intent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),true,1);

            } else {
                // Any other code dismisses the progress dialog, shows the server message through
                // ApiException and goes to LoginActivity.
                DialogUtil.dismiss();
                ToastUtil.showToast((new ApiException(response.getCode(), response.getMsg())).getMessage());
                openActivity(LoginActivity.class,null,true,0);
            }
        }
    }
}
