/*
 * Outermost response envelope. Jackson reads the "appJson" key into an AppJsonBean, which in turn
 * holds the header and the typed payload.
 */
package com.valvalio.healthlady.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Keys other than "appJson" are skipped rather than making parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataResponse<T> implements Serializable {

    @JsonProperty(value = "appJson")
    private AppJsonBean<T> appJson;

    /**
     * Starts with an empty AppJsonBean so getAppJson() returns a non-null object even before any
     * data is set.
     */
    public DataResponse() {
        appJson = new AppJsonBean<>();
    }

    public DataResponse(AppJsonBean<T> appJson) {
        this.appJson = appJson;
    }

    public AppJsonBean<T> getAppJson() {
        return appJson;
    }

    public void setAppJson(AppJsonBean appJson) {
        this.appJson = appJson;
    }
}
