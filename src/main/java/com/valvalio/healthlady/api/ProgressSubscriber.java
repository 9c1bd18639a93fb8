/*
 * Base subscriber for API calls that shows a shared loading dialog while a request runs and turns
 * most errors into a text handed to onFailure. Subclasses implement onSuccess and onFailure, and
 * onNext forwards each item to onSuccess. The dialog and a session-expired prompt rely on static
 * state in LoadingDialog and AppPaths, so one of each is shown even when several requests fail
 * together.
 */
package com.valvalio.healthlady.api;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.valvalio.healthlady.activity.LoginActivity;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.DialogUtil2;
import com.valvalio.healthlady.util.LoadingDialog;
import com.valvalio.healthlady.util.NetworkUtil;

import rx.Subscriber;

public abstract class ProgressSubscriber<T> extends Subscriber<T> {

    private Context context;
    private String message;
    private Boolean showProgress = true;
    private Boolean dismissOnComplete = true;

    /**
     * Without a context argument the current activity is used and no loading dialog is shown.
     */
    public ProgressSubscriber() {
        context = ((AppContext) AppContext.getInstance2()).getCurrentActivity();
        showProgress = false;
    }

    public ProgressSubscriber(Context context) {
        this(context, LoadingDialog.loadingText);
    }

    public ProgressSubscriber(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public ProgressSubscriber(Context context, Boolean showProgress) {
        this(context, LoadingDialog.loadingText, showProgress);
    }

    public ProgressSubscriber(Context context, Boolean showProgress, Boolean dismissOnComplete) {
        this(context, LoadingDialog.loadingText, showProgress, dismissOnComplete);
    }

    public ProgressSubscriber(Context context, String message, Boolean showProgress) {
        this.context = context;
        this.message = message;
        this.showProgress = showProgress;
    }

    public ProgressSubscriber(Context context, String message, Boolean showProgress, Boolean dismissOnComplete) {
        this.context = context;
        this.message = message;
        this.showProgress = showProgress;
        this.dismissOnComplete = dismissOnComplete;
    }

    /**
     * Uses the current activity as the no-argument form does, but lets the caller choose whether
     * the dialog shows.
     */
    public ProgressSubscriber(Boolean showProgress) {
        context = ((AppContext) AppContext.getInstance2()).getCurrentActivity();
        this.showProgress = showProgress;
    }

    protected boolean isShowProgress() {
        return showProgress;
    }

    protected boolean isDismissOnComplete() {
        return dismissOnComplete;
    }

    @Override
    public void onCompleted() {
        // With dismissOnComplete false the dialog stays up after a successful call.
        if (isShowProgress() && isDismissOnComplete()) {
            LoadingDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped when another subscriber's dialog is already up, so concurrent requests share one
        // dialog; cancelling it unsubscribes only this subscriber.
        if (isShowProgress() && !LoadingDialog.isShowing()) {
            LoadingDialog.showWithOptions(context, message, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (!isUnsubscribed())
                        unsubscribe();
                }
            });
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Checks run in order, with the first match winning: no network, then the flag read from
        // AppContext, then an ApiException's text, then a generic text.
        if (!NetworkUtil.isNetworkAvailable()) {
            onFailure("网络不可用，请确认网络连接");
        } else if (((AppContext) AppContext.getInstance2()).getPushEnabled()) {
            if (context != null) {
                //判断当前dialog是否正在被显示
                if (!AppPaths.readyFlag) {
                    //表征dialog正被显示，但未关闭
                    AppPaths.readyFlag = true;
                    // readyFlag stays true until the prompt is clicked, so later failures while it
                    // is up neither show a second prompt nor reach onFailure.
                    DialogUtil2.createAlertDialog(context, "用户信息已过期，请重新登陆", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The flags and login state are cleared before LoginActivity starts
                            // with its task cleared, so the login screen comes up on its own task.
                            AppPaths.readyFlag = false;
                            ((AppContext) AppContext.getInstance2()).setPushEnabled(false);
                            AppContext.clearLoginState();
                            AppContext.clearCachedInfo();
                            context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    }).setCancelable(false).show();
                }
                // On this path onFailure is not called and the loading dialog is not dismissed
                // here.
                return;
            }
        } else if (e instanceof ApiException) {
            onFailure(e.getMessage());
        } else {
            onFailure("请求失败，请稍后再试...");
        }

        // Reached after every onFailure call; with a null context in the flag branch it is reached
        // without onFailure.
        if (isShowProgress()) {
            LoadingDialog.dismiss();
        }
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(String msg);
}
