/*
 * Exposes the application context and its resources through static fields and sets up the Umeng
 * share and analytics SDKs. The instance initializer registers social platform credentials with
 * PlatformConfig during construction. onCreate then stores the context and resources, turns off
 * share debug logging, and initializes UMShareAPI and UMConfigure. The static accessors return
 * null until onCreate has run, and getStringRes or getFormattedString throw NullPointerException
 * in that case.
 */
package com.valvalio.healthlady.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.support.multidex.MultiDex;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class BaseApplication extends Application {
    static Context appContext;
    static Resources resources;
    {
        // Runs during construction, before attachBaseContext and onCreate, so these platform
        // settings exist before UMShareAPI is initialized.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
        //微信 appid appsecret
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");

        //新浪微博 appid appsecret
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }
    public static Context getAppContext() {
        return appContext;
    }

    public static synchronized BaseApplication getInstance() {
        return (BaseApplication) appContext;
    }

    public static Resources getAppResources() {
        return resources;
    }

    public static String getStringRes(int id) {
        return resources.getString(id);
    }

    /**
     * The args are handed to Resources.getString as format arguments for the string resource.
     */
    public static String getFormattedString(int id, Object... args) {
        return resources.getString(id, args);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        resources = appContext.getResources();
        /* 设置为false 关闭Log */
        Config.DEBUG = false;
        UMShareAPI.get(this);
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","Umeng",UMConfigure.DEVICE_TYPE_PHONE,"");


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Called in attachBaseContext so the secondary dex files are installed before onCreate
        // runs.
        MultiDex.install(base);
    }
}
