/*
 * Carries the values of a login request as a serializable object. The five-argument constructor
 * fills every field at once, and the setters can replace any field afterwards.
 */
package com.valvalio.healthlady.api.request.bean;

import java.io.Serializable;

/**
 * 登录请求参数
 */
public class Login implements Serializable {
    private String loginName;
    private String rid;
    private String uuid;
    private String pwd;
    private boolean forAccessToken;

    /**
     * The arguments run loginName, rid, pwd, uuid, forAccessToken, so pwd comes before uuid even
     * though uuid is declared first. Swapping these two String arguments at a call site still
     * compiles and stores each value in the wrong field.
     */
    public Login(String loginName, String rid, String pwd, String uuid, boolean forAccessToken) {
        this.loginName = loginName;
        this.rid = rid;
        this.uuid = uuid;
        this.pwd = pwd;
        this.forAccessToken = forAccessToken;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public boolean isForAccessToken() {
        return forAccessToken;
    }

    public void setForAccessToken(boolean forAccessToken) {
        this.forAccessToken = forAccessToken;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
