/*
 * Read-only Serializable question record: URL, expert name, content, creation date and status,
 * each a string.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class ExpQuestionInfo implements Serializable {
    private String qaUrl;
    private String expertName;
    private String qaContent;
    private String createDate;
    /**
     * Status is a string, so compare it with equals.
     */
    private String qaStatus;

    public String getQaUrl() {
        return qaUrl;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getQaContent() {
        return qaContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getQaStatus() {
        return qaStatus;
    }
}
