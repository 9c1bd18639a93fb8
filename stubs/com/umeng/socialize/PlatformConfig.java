// Stand-in for Umeng share 6.9.x (com.umeng.socialize): platform keys are accepted and ignored (no share service here).
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
