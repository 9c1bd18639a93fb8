/*
 * Holds a response code and message pair, both strings, readable only.
 */
package com.valvalio.healthlady.api.response;

public class UHeaderBean {
    private String rspCode;
    private String rspMsg;

    public String getRspCode() {
        return rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }
}
