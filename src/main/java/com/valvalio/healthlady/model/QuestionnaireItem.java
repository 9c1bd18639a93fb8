/*
 * Read-only questionnaire listing row with name, organization, time and num, all strings.
 */
package com.valvalio.healthlady.model;

public class QuestionnaireItem {
    private String name;
    private String organization;
    private String time;
    private String num;

    public String getName() {
        return name;
    }

    public String getOrganization() {
        return organization;
    }

    public String getTime() {
        return time;
    }

    public String getNum() {
        return num;
    }
}
