/*
 * Carries the phone number and SMS code of a registration request. The constructor sets both
 * fields together, and the setters can replace them later.
 */
package com.valvalio.healthlady.api.request.bean;

import java.io.Serializable;

/**
 * 注册请求参数实体
 */

public class Register implements Serializable {
    private String svcNum;//手机号
    private String smsCode;

    /**
     * Neither value is checked, so null or empty strings are stored as given.
     */
    public Register(String svcNum, String smsCode) {
        this.svcNum = svcNum;
        this.smsCode = smsCode;
    }

    public String getSvcNum() {
        return svcNum;
    }

    public void setSvcNum(String svcNum) {
        this.svcNum = svcNum;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
