/*
 * Serializable, read-only entry of a project timeline: type, time, title and content, all strings.
 */
package com.valvalio.healthlady.model;

import java.io.Serializable;

public class ProjectTimeAxisItem implements Serializable {
    private String proType;
    private String proTime;
    private String proTitle;
    private String proContent;

    public String getProType() {
        return proType;
    }

    public String getProTime() {
        return proTime;
    }

    public String getProTitle() {
        return proTitle;
    }

    public String getProContent() {
        return proContent;
    }
}
