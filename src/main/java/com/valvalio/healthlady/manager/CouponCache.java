/*
 * Process-wide holder for the user's coupon list and a coupon code, plus two static flags that
 * callers set and read to record whether coupons were loaded and refreshed. Nothing here fetches
 * or persists data, so the values live only in memory.
 */
package com.valvalio.healthlady.manager;

import com.valvalio.healthlady.api.response.bean.MyCoupon;

import java.util.List;

public class CouponCache {

    private static volatile CouponCache instance;
    /**
     * The flags are static, so they are shared no matter which instance is used, and they start
     * false each time the process starts.
     */
    private static Boolean couponLoaded = false;
    private static Boolean couponRefreshed = false;
    private String couponCode;
    private List<MyCoupon> coupons;

    public static CouponCache getInstance() {
        // The lock is taken on every call, not only the first, so concurrent callers all get the
        // one instance.
        synchronized (CouponCache.class) {
            if (instance == null) {
                instance = new CouponCache();
            }
        }
        return instance;
    }

    public static Boolean isCouponLoaded() {
        return couponLoaded;
    }

    public static void setCouponLoaded(Boolean couponLoaded) {
        CouponCache.couponLoaded = couponLoaded;
    }

    public static Boolean isCouponRefreshed() {
        return couponRefreshed;
    }

    public static void setCouponRefreshed(Boolean couponRefreshed) {
        CouponCache.couponRefreshed = couponRefreshed;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public List<MyCoupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<MyCoupon> coupons) {
        this.coupons = coupons;
    }
}
