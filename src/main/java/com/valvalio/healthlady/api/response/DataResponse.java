package com.valvalio.healthlady.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DataResponse<T> implements Serializable {

    /**
     * Raw type, so T here does not shape how response is read.
     */
    @JsonProperty(value = "appJson")
    private AppJsonBean appJson;

    /**
     * Starts with an empty AppJsonBean, so getAppJson() is not null until something replaces it.
     */
    public DataResponse() {
        appJson = new AppJsonBean<>();
    }

    public DataResponse(AppJsonBean<T> appJson) {
        this.appJson = appJson;
    }

    public AppJsonBean getAppJson() {
        return appJson;
    }

    public void setAppJson(AppJsonBean appJson) {
        this.appJson = appJson;
    }
}
