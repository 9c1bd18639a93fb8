package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class HealthSquareTopicsBean implements Serializable {
    private String topicId;
    private String topicName;
    private String topicFileId;
    private String authorName;
    private String authorAvatarFileId;
    private String expertSubject;
    private String expertDesc;
    private String newCount;
    private String totalCount;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicFileId() {
        return topicFileId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorAvatarFileId() {
        return authorAvatarFileId;
    }

    public String getExpertSubject() {
        return expertSubject;
    }

    public String getExpertDesc() {
        return expertDesc;
    }

    public String getNewCount() {
        return newCount;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
