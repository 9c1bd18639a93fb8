/*
 * Login result holding an access token, user id and name, a coupon title and the user's coupon
 * list. All of it is read-only and Serializable.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;
import java.util.List;

public class Login implements Serializable {
    private String accessToken;
    private String userId;
    private String userName;
    private String couponTitle;
    /**
     * Null when the source omits the list; check it before iterating.
     */
    private List<MyCoupon> baseUserCouponInfoList;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public List<MyCoupon> getBaseUserCouponInfoList() {
        return baseUserCouponInfoList;
    }
}
