package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

/**
 * A square topic as the older screens name it: this version's subject (ListSpecial.ListSpecialBean).
 */
public interface HealthSquareTopicsBean extends Serializable {
    String getTopicId();

    String getTopicName();

    String getTopicFileId();

    String getAuthorName();

    String getAuthorAvatarFileId();

    String getExpertSubject();

    String getExpertDesc();

    String getNewCount();

    String getTotalCount();
}
