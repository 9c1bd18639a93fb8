/*
 * Pairs a date string with a type string; both are read-only, and the pair is Serializable.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class DiaryDate implements Serializable {
    private String date;
    private String type;

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
