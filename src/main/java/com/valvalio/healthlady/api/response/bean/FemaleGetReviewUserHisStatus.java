/*
 * Read-only review status: an int status and an int score, alongside string progress, score total
 * and result URL.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class FemaleGetReviewUserHisStatus implements Serializable {
    private int status;
    private String reviewProgress;
    private int reviewScore;
    /**
     * The total is a string while the score is an int, so a ratio needs the total parsed first.
     */
    private String reviewScoreTotal;
    private String resultUrl;

    public int getStatus() {
        return status;
    }

    public String getReviewProgress() {
        return reviewProgress;
    }

    public int getReviewScore() {
        return reviewScore;
    }

    public String getReviewScoreTotal() {
        return reviewScoreTotal;
    }

    public String getResultUrl() {
        return resultUrl;
    }
}
