/*
 * Read-only Serializable coupon: names in two forms, value, description, and creation and expiry
 * dates, all strings.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class MyCoupon implements Serializable {
    private String couponNameCn;
    private String couponNameEn;
    private String couponValue;
    private String couponDesc;
    private String createDate;
    /**
     * Dates are strings, so ordering them needs parsing unless their format sorts as text.
     */
    private String expireDate;

    public String getCouponNameCn() {
        return couponNameCn;
    }

    public String getCouponNameEn() {
        return couponNameEn;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getExpireDate() {
        return expireDate;
    }
}
