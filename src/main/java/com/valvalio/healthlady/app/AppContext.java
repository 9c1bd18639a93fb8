/*
 * Serves as the application object that keeps the signed-in user's session in memory and mirrors
 * parts of it in preferences through PrefsUtil. onCreate records the static instance, builds the
 * Dagger component, calls ApiClient and IntegralInfo getInstance, and initializes Fresco and
 * AutoLayout. It then restores login state from preferences, decrypting token and userId with
 * DesCipher, and registers lifecycle callbacks that track the current activity. The getters for
 * userName, nickName, token, userId and system messages load from preferences while their field is
 * null. The setters change memory only, except setSystemMessages. The static clear methods write
 * empty values to preferences and leave the instance fields untouched.
 */
package com.valvalio.healthlady.app;

import android.app.Activity;
import android.os.Bundle;

import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.SystemMessage;
import com.valvalio.healthlady.manager.IntegralInfo;
import com.valvalio.healthlady.di.AppComponent;
import com.valvalio.healthlady.di.DaggerAppComponent;
import com.valvalio.healthlady.module.ContextModule;
import com.valvalio.healthlady.util.DesCipher;
import com.valvalio.healthlady.util.ExpertFlags;
import com.valvalio.healthlady.util.FrescoConfig;
import com.valvalio.healthlady.util.LogUtil;
import com.valvalio.healthlady.util.PrefsUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.List;

/**
 * Application的封装
 */
public class AppContext extends BaseApplication {
    /**
     * Assigned in onCreate and by setInstance, so getInstance2 returns null before onCreate has
     * run.
     */
    private static AppContext instance;
    private String userName;    //用户登录帐号
    private String nickName;    //用户昵称
    private String token;   //用户登录token
    private List<SystemMessage> systemMessages;


    /**
     * 登录标识，记录用户登录状态，true表示用户已登录
     */
    private Boolean isLogin = false;

    /**
     * 登录标识，记录用户是否首次登录
     */
    private Boolean isFirstLogin = true;

    /**
     * Held only in memory and never read from or written to preferences here, so it starts as
     * false on each process start.
     */
    private Boolean pushEnabled = false;


    /**
     * 判断用户是否同意该协议
     */
    private Boolean consentAgreement = false;

    /**
     * Written by the lifecycle callbacks with the last created, started or resumed activity, or
     * its parent. Nothing resets it when an activity is destroyed.
     */
    private Activity currentActivity = null;

    /**
     * BaseApplication.getInstance casts the stored application context, while this returns the
     * static field already typed as AppContext.
     */
    public static AppContext getInstance2() {
        return instance;
    }

    public static void setInstance(AppContext appContext) {
        instance = appContext;
    }

    /**
     * 清除登录状态用户名
     */
    public static void clearUserName() {
        // Blanks the saved account name and then calls clearLoginState, so it clears everything
        // that method clears as well.
        PrefsUtil.putString("userName", "");
        clearLoginState();
    }

    /**
     * 清除系统缓存信息
     */
    public static void clearCachedInfo() {
        // Clears seven cached preference entries but not the in-memory systemMessages list, so
        // getSystemMessages keeps returning the old list until setSystemMessages replaces it.
        PrefsUtil.putString("systemMessage", "");
        PrefsUtil.putString("healthInfo", "");
        PrefsUtil.putString("userBasicInfo", "");
        PrefsUtil.putString("totalScore", "");
        PrefsUtil.putString("integralLevel", "");
        PrefsUtil.putString("integralDesc", "");
        PrefsUtil.putString("integralProgressDesc", "");
    }

    /**
     * 清除登录状态
     */
    public static void clearLoginState() {
        // Only preferences and the ExpertFlags cache markers change. The in-memory isLogin, token
        // and nickName keep their values, so isLogin() still returns true until setLogin(false) is
        // called. The userId preference is kept.
        PrefsUtil.putString("nickName", "");
        PrefsUtil.putBoolean("isLogin", false);
        PrefsUtil.putString("token", "");
        ExpertFlags.userDataCached = false;
        ExpertFlags.userInfoCached = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initComponents so that getInstance2 already returns this object while
        // initialization runs.
        instance = this;
        initComponents();
    }

    /**
     * restoreLoginState runs before the activity callbacks are registered, so the login fields are
     * filled before any activity is tracked.
     */
    private void initComponents() {
        initAppComponent();
        ApiClient.getInstance();
        IntegralInfo.getInstance();
        Fresco.initialize(this, FrescoConfig.getImagePipelineConfig(this));
        AutoLayoutConifg.getInstance().useDeviceSize();
        restoreLoginState();
        registerActivityCallbacks();
    }

    //Dagger组件
    private AppComponent appComponent;

    /**
     * 初始化Dagger组件
     */
    private void initAppComponent() {
        // ContextModule receives this application so the component can supply it. getAppComponent
        // returns null if it is called before this runs.
        appComponent = DaggerAppComponent.builder()
                .setAppModule(new ContextModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * 获取用户登录状态
     */
    private void restoreLoginState() {
        // Defaults apply when a key is missing: not logged in, first login, and agreement not
        // accepted.
        isLogin = PrefsUtil.getBoolean2("isLogin", false);
        isFirstLogin = PrefsUtil.getBoolean2("isFirstLogin", true);
        consentAgreement = PrefsUtil.getBoolean2("isConsentAgreement", false);
        if (isLogin) {

            String userName = PrefsUtil.getString2("userName", "");
            String token = PrefsUtil.getString2("token", "");
            String userId = PrefsUtil.getString2("userId", "");
            // token and userId are stored encrypted. If decryption throws, only the stack trace is
            // printed and the stored text is kept unchanged in the local variable.
            try {
                if (!"".equals(token)) {
                    token = DesCipher.decrypt(token);
                }
                if (!"".equals(userId)) {
                    userId = DesCipher.decrypt(userId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // All three values are required. If any of them is empty, the login flag is reset in
            // memory and in preferences, so a stored token with an empty userId ends up logged
            // out.
            if ("".equals(userName) || "".equals(token) || "".equals(userId)) {
                this.setLogin(false);
                PrefsUtil.putBoolean("isLogin", false);
            } else {
                if (!"".equals(userName)) {
                    this.setUserName(userName);
                }
                if (!"".equals(token)) {
                    this.setToken(token);
                }
                if (!"".equals(userId)) {
                    this.setUserId(userId);
                }
            }
        }
        // Logging is switched on every time, regardless of login state.
        LogUtil.setEnabled(true);
    }

    private void registerActivityCallbacks() {
        // In each tracking callback a child activity is replaced by its parent, so currentActivity
        // points at the top-level activity.
        AppContext.this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (activity.getParent() != null) {
                    AppContext.this.currentActivity = activity.getParent();
                } else {
                    AppContext.this.currentActivity = activity;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity.getParent() != null) {
                    AppContext.this.currentActivity = activity.getParent();
                } else {
                    AppContext.this.currentActivity = activity;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                AppContext.this.currentActivity = activity;
                if (activity.getParent() != null) {
                    AppContext.this.currentActivity = activity.getParent();
                } else {
                    AppContext.this.currentActivity = activity;
                }
            }
        });
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * 获取用户登录帐号
     */
    public String getUserName() {
        // Preferences are read only while the field is null. An empty string read from them is
        // cached and not read again, and restoreLoginState may already have set the field.
        if (userName == null) {
            userName = PrefsUtil.getString2("userName", "");
        }
        return userName;

    }

    /**
     * 设置用户登录帐号
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        if (nickName == null) {
            nickName = PrefsUtil.getString2("nickName", "");
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * On the first call this reads the encrypted preference and decrypts it. If decryption fails,
     * the stored text stays in the field and is returned.
     */
    public String getToken() {
        if (token == null) {
            token = PrefsUtil.getString2("token", "");
            try {
                if (!"".equals(token)) {
                    token = DesCipher.decrypt(token);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Boolean getPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(Boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    /**
     * 用户是否登录，优先从内存中获取，如果内存中不存在，则从sharedpreference中获取
     *
     * @return 是否登录
     */
    public Boolean isLogin() {
        // The field starts as false, so this fallback is reached only when null has been assigned
        // to it afterwards.
        if (isLogin == null) {
            isLogin = PrefsUtil.getBoolean2("isLogin", false);
        }
        return isLogin;
    }

    /**
     * 设置用户是否登录，只更新内存中的变量
     */
    public void setLogin(Boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * 获取用户是否是第一次登录
     */
    public Boolean isFirstLogin() {
        // Returns the value loaded at startup. setFirstLogin changes only memory, so callers that
        // need the isFirstLogin preference updated must write it themselves.
        return isFirstLogin;
    }

    /**
     * 获取用户是否同意该协议
     */
    public Boolean isConsentAgreement() {
        return consentAgreement;
    }

    /**
     * 设置用户是否同意该协议
     *
     * @param consentAgreement
     */
    public void setConsentAgreement(Boolean consentAgreement) {
        this.consentAgreement = consentAgreement;
    }

    /**
     * 设置用户是否因第一次登陆
     *
     * @param isFirstLogin
     */
    public void setFirstLogin(Boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    private String userId;
    /**
     * Held only in memory and defaults to 0, because no preference backs it.
     */
    private int level;


    public String getLoginUserId() {
        // Uses the same lazy pattern as getToken: the encrypted userId preference is read and
        // decrypted only while the field is null.
        if (userId == null) {
            userId = PrefsUtil.getString2("userId", "");
            try {
                if (!"".equals(userId)) {
                    userId = DesCipher.decrypt(userId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userId;


    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLevel() {
        return level;
    }


    public void setLevel(int level) {
        this.level = level;
    }

    public List<SystemMessage> getSystemMessages() {
        // A cached list, even an empty one, is returned without reading preferences, and only a
        // null field triggers loading.
        if (this.systemMessages != null) {
            return systemMessages;
        }
        // The loaded result is cached as is. If it is null, the next call reads preferences again.
        List<SystemMessage> systemMessages = (List<SystemMessage>) PrefsUtil.getList("systemMessage", SystemMessage.class);
        this.systemMessages = systemMessages;
        return systemMessages;
    }

    /**
     * This setter writes through to preferences, so the list survives restarts and
     * getSystemMessages can reload it.
     */
    public void setSystemMessages(List<SystemMessage> systemMessages) {
        this.systemMessages = systemMessages;
        PrefsUtil.putObject("systemMessage", systemMessages);
    }

}
