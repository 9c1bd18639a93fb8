/*
 * Combines an expert flag, an expert summary and a group list in one Serializable response.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;
import java.util.List;

public class ExpTopExperOrGroup implements Serializable {
    /**
     * The flag is a string, not a boolean, so test it by value.
     */
    private String isExpert;
    private ExpExpertInfoCenter expertInfo;
    private List<ExpGroupBean> groupInfo;

    public String getIsExpert() {
        return isExpert;
    }

    public ExpExpertInfoCenter getExpertInfo() {
        return expertInfo;
    }

    public List<ExpGroupBean> getGroupInfo() {
        return groupInfo;
    }
}
