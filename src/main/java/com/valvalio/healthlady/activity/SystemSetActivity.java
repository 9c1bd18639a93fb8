/*
 * Settings screen with a title from string resources and one ButterKnife click handler for three
 * views: two rows open other activities and the logout button starts an ApiClient logout whose
 * result goes to a LogoutCallback bound to this activity.
 */
package com.valvalio.healthlady.activity;

import android.view.View;

import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.base.BaseActivity;

/**
 * @ClassName: SystemSetActivity
 * @Description: 系统设置界面
 */
public class SystemSetActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_set;
    }


    @Override
    protected void initViews() {
        initTitleBar(getResources().getString(R.string.system_set), true);
    }

    /**
     * The ids in the annotation and the case labels must stay in step; an id bound here without a
     * matching case is silently ignored by the switch.
     */
    @OnClick(value = {R.id.rl_health_estimate, R.id.rl_about, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_health_estimate://账户和安全设置
                openActivity(AccountAndSafeActivity.class);
                break;
            case R.id.rl_about://关于我们
                openActivity(AboutActivity.class);
                break;
            case R.id.btn_logout://退出当前账号
                // What happens after logout, such as leaving this screen, is decided by
                // LogoutCallback, not by this method.
                ApiClient.getInstance().logout(new LogoutCallback(this));
                break;
        }
    }
}
