/*
 * Read-only check result: a string map of basic info, a completeness string and an int sign flag.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;
import java.util.Map;

public class FemaleCheckInfoService implements Serializable {
    /**
     * Null when absent; guard it before lookups.
     */
    private Map<String, String> userBasicInfo;
    private String userBasicInfIsComplete;
    /**
     * An int, so a missing value reads as 0.
     */
    private int isSign;

    public Map<String, String> getUserBasicInfo() {
        return userBasicInfo;
    }

    public String getUserBasicInfIsComplete() {
        return userBasicInfIsComplete;
    }

    public int getIsSign() {
        return isSign;
    }
}
