package com.valvalio.healthlady.activity;

import android.content.Intent;

import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.app.AppContext;

import java.util.Map;

/**
 * The logout answer: login state and cache are cleared and the login screen opens on a new task,
 * so Back can't return to a logged-out screen. A failure shows a toast.
 */
class LogoutCallback extends ProgressSubscriber<Map<String, String>> {
    private final SystemSetActivity activity;

    LogoutCallback(SystemSetActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Map<String, String> map) {
        AppContext.clearLoginState();
        AppContext.clearCachedInfo();
        activity.openActivity(LoginActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), true, 1);
    }

    @Override
    protected void onFailure(String msg) {
        activity.showToast("登出失败");
    }
}
