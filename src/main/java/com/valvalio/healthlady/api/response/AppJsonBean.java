/*
 * Generic envelope that pairs a header bean with a typed payload, mapped by Jackson to the JSON
 * keys "uHeader" and "response".
 */
package com.valvalio.healthlady.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON keys other than the two mapped ones are skipped rather than making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppJsonBean<T> {

    @JsonProperty(value = "uHeader")
    private UHeaderBean uHeader;
    @JsonProperty(value = "response")
    private T response;

    /**
     * Jackson needs this no-argument constructor to create the object before filling it; both
     * fields stay null until set.
     */
    public AppJsonBean() {

    }

    public AppJsonBean(UHeaderBean uHeader, T response) {
        this.uHeader = uHeader;
        this.response = response;
    }

    /**
     * Sets only the payload, so uHeader stays null.
     */
    public AppJsonBean(T response) {
        this.response = response;
    }

    public UHeaderBean getUHeader() {
        return uHeader;
    }

    public void setUHeader(UHeaderBean uHeader) {
        this.uHeader = uHeader;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }
}
