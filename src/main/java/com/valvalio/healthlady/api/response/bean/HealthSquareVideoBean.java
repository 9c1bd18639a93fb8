/*
 * Holds one file path string, read-only and Serializable.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class HealthSquareVideoBean implements Serializable {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
