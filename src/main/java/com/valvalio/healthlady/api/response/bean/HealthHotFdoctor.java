/*
 * Read-only Serializable hot article entry: id, title, hot type string and URL.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class HealthHotFdoctor implements Serializable {
    private String fdoctorId;
    private String fdoctorTitle;
    /**
     * The type is a string, so compare it with equals.
     */
    private String hotType;
    private String url;

    public String getFdoctorId() {
        return fdoctorId;
    }

    public String getFdoctorTitle() {
        return fdoctorTitle;
    }

    public String getHotType() {
        return hotType;
    }

    public String getUrl() {
        return url;
    }
}
