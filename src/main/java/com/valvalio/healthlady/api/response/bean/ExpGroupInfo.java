/*
 * Wraps the group list, which stays null when the source omits it.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;
import java.util.List;

public class ExpGroupInfo implements Serializable {
    private List<ExpGroupBean> lsExpGroup;

    public List<ExpGroupBean> getLsExpGroup() {
        return lsExpGroup;
    }
}
