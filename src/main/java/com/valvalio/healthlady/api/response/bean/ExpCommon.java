/*
 * Holds the two lists returned by a recommendation request: expert groups and individual experts.
 * Jackson skips any other keys in the JSON.
 */
package com.valvalio.healthlady.api.response.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 请求推荐
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpCommon {
    private List<ExpGroupBean> groupInfo;
    /**
     * Reuses ExpExpertInfo's nested LsExpInfoBean as the element type, so changes to that bean
     * also change how this list is read.
     */
    private List<ExpExpertInfo.LsExpInfoBean> expertInfo;

    public List<ExpGroupBean> getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(List<ExpGroupBean> groupInfo) {
        this.groupInfo = groupInfo;
    }

    public List<ExpExpertInfo.LsExpInfoBean> getExpertInfo() {
        return expertInfo;
    }

    public void setExpertInfo(List<ExpExpertInfo.LsExpInfoBean> expertInfo) {
        this.expertInfo = expertInfo;
    }
}
