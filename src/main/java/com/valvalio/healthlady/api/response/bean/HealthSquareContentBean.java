package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

/**
 * A topic's content item as the older screens name it: this version's subject article (ListFactoryBean).
 */
public interface HealthSquareContentBean extends Serializable {
    int getContentId();

    String getContentName();

    String getAuthorName();

    String getContentCatagory();
}
