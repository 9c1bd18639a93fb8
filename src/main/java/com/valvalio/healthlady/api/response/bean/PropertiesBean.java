/*
 * Pairs an access token string with a passwordModify string behind plain accessors. Because the
 * class is Serializable, the token is included whenever an instance is serialized.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class PropertiesBean implements Serializable{
    private String accessToken;
    private String passwordModify;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getPasswordModify() {
        return passwordModify;
    }

    public void setPasswordModify(String passwordModify) {
        this.passwordModify = passwordModify;
    }
}
