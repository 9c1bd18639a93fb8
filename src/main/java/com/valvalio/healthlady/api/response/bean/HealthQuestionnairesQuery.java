/*
 * Wraps a list of questionnaire entries; the list stays null when the source omits it.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;
import java.util.List;

public class HealthQuestionnairesQuery implements Serializable {
    private List<QuestionnaireListBean> questionnaireList;

    public List<QuestionnaireListBean> getQuestionnaireList() {
        return questionnaireList;
    }
}
