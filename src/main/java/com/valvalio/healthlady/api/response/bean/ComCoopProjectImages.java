/*
 * Read-only Serializable record of a link, two title strings and two image URLs for one entry. It
 * has no setters, so it is filled only by deserialization.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class ComCoopProjectImages implements Serializable {
    private String linkUrl;
    private String titleName;
    private String title;
    private String imageUrl;
    private String photoUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
