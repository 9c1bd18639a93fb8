package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class HealthSquareContentBean implements Serializable {
    private int contentId;
    private String contentName;
    private String authorName;
    private String contentCatagory;

    public int getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getContentCatagory() {
        return contentCatagory;
    }
}
