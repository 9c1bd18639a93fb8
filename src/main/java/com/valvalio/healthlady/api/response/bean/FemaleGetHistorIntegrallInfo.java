/*
 * One history row: a project label, an insert time string and an int score.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class FemaleGetHistorIntegrallInfo implements Serializable {
    private String integralProject;
    private String insertTime;
    /**
     * Score stays 0 when the source omits it.
     */
    private int score;

    public String getIntegralProject() {
        return integralProject;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public int getScore() {
        return score;
    }
}
