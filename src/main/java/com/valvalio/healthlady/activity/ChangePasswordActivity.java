/*
 * Lets the user set a new password by checking the form and sending it through ApiClient. initData
 * picks the visible fields from mode. onClick either reveals the hidden password fields or, on
 * confirm, runs validateInput and then changePassword. The mode value also decides whether the old
 * password is validated and sent. After a successful change the stored login is cleared, and a
 * dialog that cannot be cancelled leads the user to the login screen.
 */
package com.valvalio.healthlady.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.DialogUtil2;
import com.valvalio.healthlady.util.InputValidator;
import com.valvalio.healthlady.util.ToastUtil;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;

import java.util.Map;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.et_tel_num)
    EditText etOldPassword;
    @BindView(R.id.rl_user_name)
    RelativeLayout rlOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.rl_main1)
    RelativeLayout rlPassword;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rl_open_passwrod)
    RelativeLayout rlOpenPasswrod;
    @BindView(R.id.tv_password_hint)
    TextView tvPasswordHint;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    private int mode = 0;//修改密码方式（1 时需输入旧密码）

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initData() {
        initTitleBar(getResources().getString(R.string.change_password),true);
        // Because mode is set to 1 here, the else branch runs: the old-password row is shown and
        // the password fields stay visible.
        mode=1;
        if (mode == 0) {
            rlPassword.setVisibility(View.GONE);
            rlOpenPasswrod.setVisibility(View.VISIBLE);
            tvPasswordHint.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.GONE);
        }else{
            rlOldPassword.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks on the three icon views also arrive here but match no case, so they do nothing in
     * this method.
     */
    @OnClick({R.id.btn_open_passwrod, R.id.btn_confirm, R.id.iv_del_user_name, R.id.iv_new_password, R.id.iv_confirm_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open_passwrod:
                // 48 is the Gravity.TOP value, so the revealed fields slide in from the top of
                // llMain. The transition must begin before the visibility changes it animates.
                TransitionManager.beginDelayedTransition(llMain, new Slide(48));
                rlPassword.setVisibility(View.VISIBLE);
                tvPasswordHint.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_confirm:
                if (validateInput()) {
                    // Stays empty when mode is 0, so in that case the request carries an empty old
                    // password.
                    String oldPswd = "";
                    if (mode == 1) {
                        oldPswd = etOldPassword.getText().toString().trim();
                    }
                    // Both passwords are trimmed before sending, while validateInput compares them
                    // untrimmed.
                    ApiClient.getInstance().changePassword(oldPswd, etNewPassword.getText().toString().trim(), new ProgressSubscriber<Map<String, String>>(this){
                        @Override
                        protected void onSuccess(Map<String, String> map) {
                            // Login state is cleared before the dialog appears, so it is already
                            // gone while the user reads the message.
                            AppContext.clearLoginState();
                            DialogUtil2.createAlertDialog(ChangePasswordActivity.this,
                                    "修改成功，请重新登陆",
                                    new DialogInterface.OnClickListener() {
                                        // NEW_TASK with CLEAR_TASK empties the back stack, so
                                        // pressing back on the login screen cannot return here.
                                        // The dialog is not cancelable, so OK is the only way out.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //跳转到登录页
                                            startActivity(new Intent(ChangePasswordActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        }
                                    }).setCancelable(false).show();
                        }
                        @Override
                        protected void onFailure(String msg) {
                            ToastUtil.show("密码修改失败");
                        }
                    });
                }
                break;
        }
    }

    /* 表单验证 */
    private Boolean validateInput() {
        // Checks stop at the first failure, in this order: old password (mode 1 only), a non-empty
        // new field, a non-empty confirm field, length 6 to 16 on both, then equality.
        if (mode == 1) {
            if (!InputValidator.checkNotEmpty(etOldPassword, "请输入旧密码")) {
                return false;
            }
        }
        if (!InputValidator.checkNotEmpty(etNewPassword, "请输入新密码")) {
            return false;
        } else if (!InputValidator.checkNotEmpty(etConfirmPassword, "请确认新密码")) {
            return false;
        } else if (!InputValidator.checkLength(etNewPassword, "密码位数请在6~16之间", 6, 16) || !InputValidator.checkLength(etConfirmPassword, "密码位数请在6~16之间", 6, 16)) {
            return false;
        } else if (!etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            ToastUtil.show("新密码两次输入的不一致，请确认");
            return false;
        }
        return true;
    }
}
