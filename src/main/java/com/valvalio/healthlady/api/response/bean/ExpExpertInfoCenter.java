/*
 * Read-only Serializable summary with a photo, a rank remark, a name and three count-like values.
 * The count-like values are strings, so arithmetic needs parsing first.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class ExpExpertInfoCenter implements Serializable {
    private String expertPhoto;
    private String rankRemark;
    private String expertName;
    /**
     * Numeric-looking values arrive as text; parsing fails on null, empty or non-numeric strings.
     */
    private String expQidNum;
    private String expAccount;
    private String expIntegral;

    public String getExpertPhoto() {
        return expertPhoto;
    }

    public String getRankRemark() {
        return rankRemark;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getExpQidNum() {
        return expQidNum;
    }

    public String getExpAccount() {
        return expAccount;
    }

    public String getExpIntegral() {
        return expIntegral;
    }
}
