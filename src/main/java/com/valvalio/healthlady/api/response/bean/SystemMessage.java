/*
 * Read-only Serializable message: id, title, description, value, type, read flag and insert time,
 * all strings.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class SystemMessage implements Serializable {
    private String id;
    private String title;
    private String messageDesc;
    private String messageValue;
    private String messageType;
    /**
     * Read state is a string, not a boolean, so test it by value with equals.
     */
    private String isRead;
    private String insertTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public String getMessageValue() {
        return messageValue;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getInsertTime() {
        return insertTime;
    }
}
