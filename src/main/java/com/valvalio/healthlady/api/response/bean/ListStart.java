/*
 * Wraps a list of article records in one Serializable response.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;
import java.util.List;

public class ListStart implements Serializable {
    private List<ListFactoryBean> listFactory;

    public List<ListFactoryBean> getListFactory() {
        return listFactory;
    }

    /**
     * Adds no members, so it behaves exactly like the top-level ListFactoryBean it extends.
     */
    public static class ListFactoryBean extends com.valvalio.healthlady.api.response.bean.ListFactoryBean {
    }
}
