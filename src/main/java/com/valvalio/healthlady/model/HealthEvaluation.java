/*
 * Serializable description of one health evaluation entry: tag, name, image, int status, and an
 * attached FemaleGetReviewUserHisStatus. The background, title color and status color are ints
 * that can be set but have no getters here. Because the whole object is serialized, the attached
 * status object must itself be serializable whenever it is non-null, or writing the object fails.
 */
package com.valvalio.healthlady.model;

import com.valvalio.healthlady.api.response.bean.FemaleGetReviewUserHisStatus;
import java.io.Serializable;

public class HealthEvaluation implements Serializable {
    private String tag;
    private String healthEvaluatingName;
    private String img;
    private int status;
    /**
     * Write-only here, like titleColor and statusColor.
     */
    private int healthEvaluatingBackground;
    private int titleColor;
    private int statusColor;
    /**
     * Serialized together with this object, so its type must implement Serializable when a value
     * is set.
     */
    private FemaleGetReviewUserHisStatus femaleGetReviewUserHisStatus;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getHealthEvaluatingName() {
        return healthEvaluatingName;
    }

    public void setHealthEvaluatingName(String healthEvaluatingName) {
        this.healthEvaluatingName = healthEvaluatingName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setHealthEvaluatingBackground(int healthEvaluatingBackground) {
        this.healthEvaluatingBackground = healthEvaluatingBackground;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    public FemaleGetReviewUserHisStatus getFemaleGetReviewUserHisStatus() {
        return femaleGetReviewUserHisStatus;
    }

    public void setFemaleGetReviewUserHisStatus(FemaleGetReviewUserHisStatus femaleGetReviewUserHisStatus) {
        this.femaleGetReviewUserHisStatus = femaleGetReviewUserHisStatus;
    }
}
