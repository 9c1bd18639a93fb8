/*
 * Carries a sign-in result made of a coupon title, a boolean flag and a list of MyCoupon entries,
 * each exposed through plain accessors.
 */
package com.valvalio.healthlady.api.response.bean;

import java.util.List;

public class HealthSignIn {
    private String couponTitle;
    /**
     * This is a primitive boolean, so it reads false when never set rather than null.
     */
    private boolean results;
    /**
     * The setter stores the list reference as given and the getter returns it, so the value is
     * null when absent and callers share one list.
     */
    private List<MyCoupon> baseUserCouponInfoList;


    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public boolean isResults() {
        return results;
    }

    public void setResults(boolean results) {
        this.results = results;
    }

    public List<MyCoupon> getBaseUserCouponInfoList() {
        return baseUserCouponInfoList;
    }

    public void setBaseUserCouponInfoList(List<MyCoupon> baseUserCouponInfoList) {
        this.baseUserCouponInfoList = baseUserCouponInfoList;
    }
}
