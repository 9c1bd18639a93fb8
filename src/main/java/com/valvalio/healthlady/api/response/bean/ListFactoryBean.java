/*
 * Read-only article record that also serves as a HealthSquareContentBean. The interface methods
 * map contentId, contentName and authorName onto id, title and expertName.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class ListFactoryBean implements Serializable, HealthSquareContentBean {
    private String id;
    private String title;
    private String coverPic;
    private String specialType;
    private String introduction;
    private String createTime;
    private String expertName;
    /**
     * Like and attention flags are strings, not booleans, so test them by value.
     */
    private String isLike;
    private String isAttention;
    private String contentCatagory;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getSpecialType() {
        return specialType;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getIsLike() {
        return isLike;
    }

    public String getIsAttention() {
        return isAttention;
    }

    /**
     * Parses id on every call: an id of "42" returns 42, while a null, empty or non-numeric id
     * throws NumberFormatException.
     */
    public int getContentId() {
        return Integer.parseInt(id);
    }

    public String getContentName() {
        return title;
    }

    public String getAuthorName() {
        return expertName;
    }

    public String getContentCatagory() {
        return contentCatagory;
    }
}
