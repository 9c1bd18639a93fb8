/*
 * Splash screen that decides whether to bring up an existing main screen, quit, or show the
 * start-up flow, then sends the user to login or main. A link's isStart query value and whether
 * MainActivity is on ActivityStack pick between those paths. In the start-up flow, a version check
 * and a privacy consent dialog run together. A three-second timer starts only once consent exists.
 * navigateWhenReady moves on only when both isVersionChecked and isTimeUp are true, so whichever
 * of the version result and the timer comes last triggers navigation. Push setup runs on each path
 * that does not exit the process.
 */
package com.valvalio.healthlady.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.VersionBean;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.manager.ActivityStack;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.service.IntentService;
import com.valvalio.healthlady.service.PushService;
import com.valvalio.healthlady.util.DialogUtil3;
import com.valvalio.healthlady.util.LogUtil;
import com.valvalio.healthlady.util.PrefsUtil;
import com.valvalio.healthlady.util.ResultCallback;
import com.valvalio.healthlady.util.ToastUtil;
import com.igexin.sdk.PushManager;

/**
 * 启动页
 */


public class LogoActivity extends BaseActivity {

    //是否已经登陆
    private Boolean isLoggedIn;
    /**
     * Defaults to 2, the no-dialog case in handleVersion; a non-null update type from the server
     * replaces it.
     */
    private int updateType = 2;
    /**
     * These two flags gate navigateWhenReady. Version callbacks set the first, and the timer's
     * onFinish sets the second.
     */
    private Boolean isVersionChecked = false;
    private Boolean isTimeUp = false;

    private Boolean isNewUser = true;
    private  Boolean isPushEnabled = false;

    private Boolean isAgreed = false;
    private CountDownTimer countDownTimer;

    @Override
    protected void onInitFinished() {
        // Starts true and is turned off only by an isStart query value of exactly "0"; a link
        // without the parameter is treated as "1".
        boolean isStart = true;
        Intent intent = getIntent();
        String scheme = intent.getScheme();
        Uri uri = intent.getData();
        LogUtil.log("scheme:", scheme);
        if (uri != null) {
            String host = uri.getHost();
            String dataString = intent.getDataString();
            String path = uri.getPath();
            String path1 = uri.getEncodedPath();
            String queryString = uri.getQuery();

            LogUtil.log("host:", host);
            LogUtil.log("dataString:", dataString);
            LogUtil.log("path:", path);
            LogUtil.log("path1:", path1);
            LogUtil.log("queryString:", queryString);

            String isStartStr = uri.getQueryParameter("isStart") != null ? uri.getQueryParameter("isStart") : "1";

            if (isStartStr.equals("0")) {
                isStart = false;
            }
            LogUtil.log("isStart:", Boolean.toString(isStart));
        }


        // MainActivity pushes itself onto ActivityStack in initData and removes itself in
        // onDestroy, so a live, unfinished entry means the main screen is already open.
        Activity mainActivity = ActivityStack.getActivity(MainActivity.class);
        if (mainActivity != null && !mainActivity.isFinishing()) {
            if (isStart) {
                this.openActivity(MainActivity.class,true,1 );
            } else {
                this.finish();
            }
        } else {
            if (!isStart) {
                // The link asked not to start the app and no main screen exists, so the whole
                // process ends here.
                System.exit(0);
            }

            // Read before checkVersion and before any timer starts, so it is set by the time
            // navigateWhenReady or navigateByLoginState reads it.
            isLoggedIn = AppContext.getInstance2().isLogin();
            isNewUser = AppContext.getInstance2().isFirstLogin();
            isAgreed = AppContext.getInstance2().isConsentAgreement();

            // Started before the consent dialog, so the request runs while the dialog is open. Its
            // result can arrive first, and navigation then waits on the timer, which starts only
            // after consent.
            checkVersion();

            if (!isAgreed) {
                DialogUtil3.showPrivacyDialog(this, "隐私政策", "请你务必审慎阅读、充分理解“隐私政策”各条款，包括但不限于：为了提供内容分享等服务，我们会收集你的设备信息、操作日志等个人信息。你可以阅读《隐私政策》了解详细信息。如果同意，请点击“同意”并开始接受我们的服务。",
                        new ResultCallback() {
                    @Override
                    public void onResult(Object o) {
                        int result = (Integer) o;
                        // A result of 0 means the user declined, and the process exits. Any other
                        // result stores consent in preferences and in AppContext, then starts the
                        // timer.
                        if (result == 0) {
                            System.exit(0);
                        }else {
                            PrefsUtil.putBoolean("isConsentAgreement", true);
                            AppContext.getInstance2().setConsentAgreement(true);
                            startCountDown();
                        }
                    }
                });
            }else {
                startCountDown();
            }
            if(isPushEnabled) {
                DicCache.getInstance().requestDic(true, true);
            }  else {
                DicCache.getInstance().loadDic();
            }
        }

        AppContext.clearCachedInfo();

        //初始化推送
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        // Registers IntentService for push events on the same application context that was just
        // initialized with PushService.
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), IntentService.class);
    }



    private void startCountDown(){
        // Runs for 3000 ms with 500 ms ticks; the ticks do nothing, so only onFinish matters.
        countDownTimer = new CountDownTimer(3*1000, 500) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                isTimeUp = true;
                navigateWhenReady();
            }
        };
        countDownTimer.start();
    }

    private void navigateWhenReady(){
        // Example: if the version result arrives at 1.2 s and the timer ends at 3 s, the onFinish
        // call navigates. If the result arrives at 4 s, the callback that marks the check done
        // navigates instead.
        if(isVersionChecked && isTimeUp){
            if (!isLoggedIn) {
                this.openActivity(LoginActivity.class, true, 1);
            } else {
                this.openActivity(MainActivity.class, true, 1);
            }
        }
    }

    @Override
    protected Boolean isFullScreen() {
        return true;
    }

    @Override
    protected Boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logo;
    }



    private void checkVersion() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppContext.getInstance2().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Concatenating with "" turns versionName into a String before it is sent to the version
        // request.
        String version = "" + packageInfo.versionName;
        ApiClient.getInstance().loadVersion(version, new ProgressSubscriber<VersionBean>(this, false) {
            @Override
            protected void onSuccess(VersionBean bean) {
                handleVersion(bean);
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.show(message);
                // A failed version check counts as done, and navigation still waits for the timer.
                isVersionChecked = true;
                navigateWhenReady();
            }
        });
    }

    private void handleVersion(VersionBean bean) {
        // The server sends the type as text; for example "0" becomes 0. A null type keeps the
        // current value, which starts as 2.
        if (bean.getUpdateType() != null) {
            updateType = Integer.parseInt(bean.getUpdateType());
        }
        // Type 1: the dialog gets mode 1, and only choice 1 acts, starting the download with the
        // same bean.
        if (updateType == 1) {
            DialogUtil3.showUpdateDialog(this, "期待已久的新版本来啦！", bean.getContent(), 1, new ResultCallback() {
                @Override
                public void onResult(Object o) {
                    int option = (Integer) o;
                    if (option == 1) {
                        DialogUtil3.showDownloadProgress(LogoActivity.this, bean);
                    }
                }
            });

        } else if (updateType == 0) {
            // Type 0: choice 1 downloads. Any other choice moves on, at once if consent was
            // already given.
            DialogUtil3.showUpdateDialog(this, "期待已久的新版本来啦！", bean.getContent(), 0, new ResultCallback() {
                @Override
                public void onResult(Object o) {
                    int option = (Integer) o;
                    if (option == 1) {
                        DialogUtil3.showDownloadProgress(LogoActivity.this, bean);
                    } else if (AppContext.getInstance2().isConsentAgreement()) {
                        navigateByLoginState();
                    } else {
                        // Before consent, navigation waits for the consent and the splash timer.
                        isVersionChecked = true;
                        navigateWhenReady();
                    }
                }
            });

        } else if (updateType == 2) {
            // Type 2 shows no dialog and only marks the check as done.
            isVersionChecked = true;
            navigateWhenReady();
        }
    }

    /**
     * Picks the same destinations as navigateWhenReady, but without checking either flag.
     */
    private void navigateByLoginState(){
        if (isLoggedIn) {
            this.openActivity(MainActivity.class, true, 1);
        } else {
            this.openActivity(LoginActivity.class, true, 1);
        }
    }
}
