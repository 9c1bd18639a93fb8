/*
 * Signs a user in with a phone number and a verification code. Input is checked locally before
 * LoginPresenter is asked to log in or to send a code; a 60-second CountDownTimer then locks the
 * get-code button and shows the seconds left. A successful Login is stored in AppContext and
 * PrefsUtil, with token and user id encrypted through DesCipher; any coupons go to CouponCache,
 * and MainActivity opens. codeTimer is built in initData, so the result callbacks rely on initData
 * having run. A second back press within two seconds ends the process.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.Login;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.MVPBaseActivity;
import com.valvalio.healthlady.manager.CouponCache;
import com.valvalio.healthlady.contract.LoginContract;
import com.valvalio.healthlady.presenter.LoginPresenter;
import com.valvalio.healthlady.util.DesCipher;
import com.valvalio.healthlady.util.InputValidator;
import com.valvalio.healthlady.util.PrefsUtil;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.util.htmlspanner.CheckUtil;

import java.util.Date;

/**
 * 登录
 */
public class LoginActivity extends MVPBaseActivity<LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.iv_del_user_name)
    ImageView ivDelUserName;
    @BindView(R.id.iv_del_password)
    ImageView ivDelPassword;
    @BindView(R.id.et_tel_num)
    EditText etUserName;
    @BindView(R.id.et_new_password)
    EditText etUserPassword;
    /**
     * Get-code button; its enabled state and colour are toggled by onLoginFailed and
     * codeTimer.onFinish.
     */
    @BindView(R.id.tv_login_get_identifying_code)
    TextView tvGetIdentifyingCode;
    private CountDownTimer codeTimer;
    private long lastBackPressTime = 0L;//记录上次按钮时的时间
    /**
     * Example: presses 1500 ms apart exit; presses 2500 ms apart only show the hint again and
     * restart the window.
     */
    private long exitIntervalMs = 2000;//两次按返回键退出的时间间隔

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void applyStatusBar() {
        setStatusBar(true, R.drawable.login_bg);
    }

    @Override
    protected void initContent() {
        // Injects the presenter; MVPBaseActivity then attaches this activity as its view, so its
        // results come back through showLoginResult and onLoginFailed.
        buildActivityComponent().injectLoginActivity(this);
    }

    @Override
    protected void initData() {
        InputValidator.bindClearIcon(etUserName, ivDelUserName);
        InputValidator.bindClearIcon(etUserPassword, ivDelPassword);
        // Prefills the phone field with the user name last stored in AppContext, which
        // handleLoginResult sets to the typed phone number.
        if (!"".equals(AppContext.getInstance2().getUserName())) {
            etUserName.setText(AppContext.getInstance2().getUserName());
        }
        etUserPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done or an Enter key-down on the code field submits like the login button;
                // returning false leaves the keyboard's own handling for the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (checkLoginInput()) {
                        presenter.login(etUserName.getText().toString().trim(), etUserPassword.getText().toString().trim());
                    }
                }
                return false;
            }
        });
        // Runs 60000 ms, ticking every 1000 ms; integer division shows whole seconds, so 59999 ms
        // left reads 59.
        codeTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops counting once the activity is finishing, so the label is not updated on a
                // closing screen.
                if (isFinishing()) {
                    codeTimer.cancel();
                } else {
                    tvGetIdentifyingCode.setText(millisUntilFinished / 1000 + " 秒");
                }
            }

            @Override
            public void onFinish() {
                // Undoes the grey, disabled state set by onLoginFailed.
                tvGetIdentifyingCode.setTextColor(getResources().getColor(R.color.pink_ff71a7));
                tvGetIdentifyingCode.setEnabled(true);
                tvGetIdentifyingCode.setText(R.string.get_identifying_code);
            }
        };
    }

    @OnClick({R.id.btn_login, R.id.tv_register_new_user, R.id.tv_forget_password, R.id.tv_login_get_identifying_code, R.id.tv_consent_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (checkLoginInput()) {
                    presenter.login(etUserName.getText().toString().trim(), etUserPassword.getText().toString().trim());
                }
                break;
            case R.id.tv_register_new_user:
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_password:
                openActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_login_get_identifying_code:
                // Asking for a code needs only a valid phone number.
                if (checkPhoneInput()) {
                    presenter.requestCode(etUserName.getText().toString().trim());
                }
                break;
            case R.id.tv_consent_agreement:
                startActivity(new Intent(this, HealthArticleActivity.class)
                        .putExtra("url", "https://www.care-portal.example/cdc/privacy.html")
                        .putExtra("titleBarName", "隐私政策"));
                break;
        }
    }

    private void handleLoginResult(Login login) {
        // A null result counts as failure and leaves the countdown running; only a non-null result
        // cancels it.
        if (login == null) {
            ToastUtil.show("登录失败");
            return;
        } else {
            codeTimer.cancel();
        }
        ToastUtil.show("登录成功");
        // The stored user name is the typed phone number, while nickName comes from the Login's
        // own user name.
        String userName = etUserName.getText().toString().trim();
        AppContext.getInstance2().setToken(login.getAccessToken());
        AppContext.getInstance2().setUserName(userName);
        AppContext.getInstance2().setUserId(login.getUserId());
        PrefsUtil.putString("nickName", login.getUserName());
        AppContext.getInstance2().setNickName(login.getUserName());
        PrefsUtil.putString("userName", userName);
        // An exception from DesCipher is only printed, and the steps after it still run.
        try {
            PrefsUtil.putString("token", DesCipher.encrypt(login.getAccessToken()));
            PrefsUtil.putString("userId", DesCipher.encrypt(login.getUserId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        PrefsUtil.putBoolean("isLogin", true);
        AppContext.getInstance2().setLogin(true);
        // Coupons are cached only for a non-empty list, marking them as refreshed and not yet
        // loaded.
        if (login.getBaseUserCouponInfoList() != null && login.getBaseUserCouponInfoList().size() > 0) {
            CouponCache.getInstance().setCoupons(login.getBaseUserCouponInfoList());
            CouponCache.getInstance().setCouponCode(login.getCouponTitle());
            CouponCache.setCouponRefreshed(true);
            CouponCache.setCouponLoaded(false);
        }
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above MainActivity if an instance of it is
        // already in the task.
        openActivity(MainActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), true, 1);
    }

    /**
     * Shows a code-sent toast, greys out and disables the get-code button, and starts the
     * 60-second countdown.
     */
    @Override
    public void onLoginFailed() {
        ToastUtil.show("验证码发送成功");
        tvGetIdentifyingCode.setTextColor(getResources().getColor(R.color.gray_666666));
        tvGetIdentifyingCode.setEnabled(false);
        codeTimer.start();
    }

    /**
     * Returns false after a toast and a focus move when the phone field is empty or
     * CheckUtil.isPhoneNumber rejects it.
     */
    private Boolean checkPhoneInput() {
        boolean flag = true;
        if ("".equals(etUserName.getText().toString().trim())) {
            ToastUtil.show("请输入手机号");
            etUserName.requestFocus();
            flag = false;
        } else if (!CheckUtil.isPhoneNumber(etUserName.getText().toString().trim())) {
            ToastUtil.show("请输入正确的手机号");
            etUserName.requestFocus();
            flag = false;
        }
        return flag;
    }

    /**
     * The phone check runs first, so at most one toast appears; the second field holds the
     * verification code.
     */
    private Boolean checkLoginInput() {
        boolean flag = true;
        if (!checkPhoneInput()) {
            flag = false;
        } else if ("".equals(etUserPassword.getText().toString().trim())) {
            ToastUtil.show("请输入验证码");
            etUserPassword.requestFocus();
            flag = false;
        }
        return flag;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = new Date().getTime();
            // Two back presses closer than exitIntervalMs end the process; otherwise the press
            // only records its time and shows the hint.
            if (currentTime - lastBackPressTime < exitIntervalMs) {
                // System.exit does not return normally, so the return below it is not reached.
                System.exit(0);
                return super.onKeyDown(keyCode, event);
            } else {
                lastBackPressTime = currentTime;
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoginResult(Login login) {
        handleLoginResult(login);
    }
}
