/*
 * Read-only questionnaire entry: title, foreword, total, picture and URL, all strings.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class QuestionnaireListBean implements Serializable {
    private String pTitle;
    private String foreword;
    /**
     * total is a string; parse it before counting.
     */
    private String total;
    private String picture;
    private String url;

    public String getPTitle() {
        return pTitle;
    }

    public String getForeword() {
        return foreword;
    }

    public String getTotal() {
        return total;
    }

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }
}
