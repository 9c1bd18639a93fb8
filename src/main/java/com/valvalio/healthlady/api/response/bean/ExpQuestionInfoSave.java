/*
 * Save result carrying only the URL of the stored question.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class ExpQuestionInfoSave implements Serializable {
    private String qaUrl;

    public String getQaUrl() {
        return qaUrl;
    }
}
