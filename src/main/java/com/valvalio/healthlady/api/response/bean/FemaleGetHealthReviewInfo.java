/*
 * Read-only Serializable review descriptor. It holds an id, a name, two descriptions, an int
 * progress, a main id, a list of questionnaire ids and a user review code.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;
import java.util.List;

public class FemaleGetHealthReviewInfo implements Serializable {
    private String reviewId;
    private String reviewName;
    private String reviewDesc;
    private String reviewShareDesc;
    /**
     * Progress is an int that stays 0 when absent; nothing here fixes its scale.
     */
    private int progress;
    private String mainPid;
    /**
     * Null, not empty, when the source omits the list; check it before iterating.
     */
    private List<String> questionnaireIds;
    private String userReviewCode;

    public String getReviewId() {
        return reviewId;
    }

    public String getReviewName() {
        return reviewName;
    }

    public String getReviewDesc() {
        return reviewDesc;
    }

    public String getReviewShareDesc() {
        return reviewShareDesc;
    }

    public int getProgress() {
        return progress;
    }

    public String getMainPid() {
        return mainPid;
    }

    public List<String> getQuestionnaireIds() {
        return questionnaireIds;
    }

    public String getUserReviewCode() {
        return userReviewCode;
    }
}
