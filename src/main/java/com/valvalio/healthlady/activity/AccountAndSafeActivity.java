/*
 * Shows the account-and-safety screen. It titles the bar, puts the logged-in user name into the
 * phone-number field, and opens the password-change screen when that row is tapped.
 */
package com.valvalio.healthlady.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;

public class AccountAndSafeActivity extends BaseActivity {

    @BindView(R.id.tv_tel_num)
    TextView tvTelNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_and_safe;
    }


    @Override
    protected void initData() {
        initTitleBar(getResources().getString(R.string.account_safe), true);
        // A null user name shows a fixed placeholder string instead of calling toString on null.
        tvTelNum.setText(AppContext.getInstance2().getUserName()==null?"无":AppContext.getInstance2().getUserName().toString());
    }

    @OnClick({R.id.rl_user_name,
            R.id.rl_change_password})
    public void onClick(View view) {
        // Both bound rows arrive here. Only the change-password id opens a screen; the user-name
        // row falls to default and does nothing.
        switch (view.getId()) {
            case R.id.rl_change_password:
                openActivity(ChangePasswordActivity.class);
                break;
            default:
                break;
        }
    }
}
