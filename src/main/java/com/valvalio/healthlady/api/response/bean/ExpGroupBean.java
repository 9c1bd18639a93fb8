/*
 * Read-only Serializable group entry: URL, name, icon, count and description, all strings.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class ExpGroupBean implements Serializable {
    private String groupUrl;
    private String groupName;
    private String groupIcon;
    /**
     * The count is a string; parse it before any numeric use.
     */
    private String groupNum;
    private String groupDesc;

    public String getGroupUrl() {
        return groupUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public String getGroupDesc() {
        return groupDesc;
    }
}
