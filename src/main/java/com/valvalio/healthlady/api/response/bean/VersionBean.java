/*
 * Read-only Serializable update info: an update type string, content text and a URL.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {
    private String updateType;
    private String content;
    private String url;

    public String getUpdateType() {
        return updateType;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
