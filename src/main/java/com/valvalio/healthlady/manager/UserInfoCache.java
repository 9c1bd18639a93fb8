/*
 * Caches the user's basic info and health info maps in memory and in preferences, loading each
 * from preferences on the first get. fetchUserInfo serves health info. When the in-memory copy is
 * set it replays it through an observable; otherwise it requests the user's own info from the
 * server, caches it through setHealthInfo and passes it to the caller's subscriber.
 */
package com.valvalio.healthlady.manager;

import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.util.PrefsUtil;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class UserInfoCache {

    private static volatile UserInfoCache instance;
    /**
     * Static, so all callers share these maps for the life of the process, even though the setters
     * assign them through this.
     */
    private static Map<String, String> userBasicInfo;
    private static Map<String, String> healthInfo;
    private static String updateTime;
    // 向订阅者发送已缓存的信息
    Observable<Map<String, String>> userBasicInfoObservable =
            Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
                @Override
                public void call(Subscriber<? super Map<String, String>> subscriber) {
                    // Emits the cached health map and completes, synchronously, on each subscribe.
                    subscriber.onNext(healthInfo);
                    subscriber.onCompleted();
                }
            });

    public static UserInfoCache getInstance() {
        synchronized (UserInfoCache.class) {
            if (instance == null) {
                instance = new UserInfoCache();
            }
        }
        return instance;
    }

    public Map<String, String> getUserBasicInfo() {
        // A null in memory triggers a read from preferences. If that read also gives null, every
        // later call reads again.
        return userBasicInfo != null ? userBasicInfo
                : (userBasicInfo = (Map<String, String>) PrefsUtil.getMap("userBasicInfo", String.class, String.class));
    }

    public void setUserBasicInfo(Map<String, String> userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
        PrefsUtil.putObject("userBasicInfo", userBasicInfo);
    }

    public Map<String, String> getHealthInfo() {
        return healthInfo != null ? healthInfo
                : (healthInfo = (Map<String, String>) PrefsUtil.getMap("healthInfo", String.class, String.class));
    }

    public void setHealthInfo(Map<String, String> healthInfo) {
        this.healthInfo = healthInfo;
        PrefsUtil.putObject("healthInfo", healthInfo);
    }

    /**
     * 从缓存或服务端获取健康基础信息
     */
    public void fetchUserInfo(final ProgressSubscriber<Map<String, String>> subscriber) {
        // Checks the field rather than getHealthInfo, so a copy that exists only in preferences is
        // not used here and the server is asked instead.
        if (healthInfo != null) {
            userBasicInfoObservable.subscribe(subscriber);
        } else {
            ApiClient.getInstance().getSelfInfo()
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {
                            subscriber.onError(e);
                        }
                        @SuppressWarnings("unchecked")
                        @Override
                        public void onNext(Object data) {
                            // The response is cast to a string map without a check. A payload of
                            // another shape surfaces only later, when a value is read as a String.
                            handleResult((Map<String, String>) data);
                        }
                        public void handleResult(Map<String, String> data) {
                            setHealthInfo(data);
                            subscriber.onNext(data);
                        }
                    });
        }
    }
}
