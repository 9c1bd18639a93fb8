/*
 * Serializable record of an uploaded file's name, its banchId and its URL, so it can be written
 * with Java serialization as a whole. The empty constructor leaves all three fields null. Only the
 * URL can be changed after construction.
 */
package com.valvalio.healthlady.model;

import java.io.Serializable;

public class FileAttachment implements Serializable {
    private String fileName;
    private String banchId;
    private String fileUrl;

    public FileAttachment() {
    }

    /**
     * Stores the three values as given, with no checks.
     */
    public FileAttachment(String fileName, String banchId, String fileUrl) {
        this.fileName = fileName;
        this.banchId = banchId;
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getBanchId() {
        return banchId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
