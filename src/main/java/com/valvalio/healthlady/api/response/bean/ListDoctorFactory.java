/*
 * Groups a specialty name, its descriptive remark and a background image reference with a list of
 * ListFactoryBean entries, all held as plain fields behind getters and setters. It is
 * Serializable, which succeeds at runtime only if the list elements are serializable too.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;
import java.util.List;

public class ListDoctorFactory implements Serializable {
    private String specialName;
    private String specialRemark; //医生专科简介
    private String specialBgIcon; //图片


    /**
     * This is null until setListFactory is called, so callers that iterate it should check first.
     */
    private List<ListFactoryBean> listFactory;

    public List<ListFactoryBean> getListFactory() {
        return listFactory;
    }

    public void setListFactory(List<ListFactoryBean> listFactory) {
        this.listFactory = listFactory;
    }

    public String getSpecialName() {
        return specialName;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public String getSpecialRemark() {
        return specialRemark;
    }

    public void setSpecialRemark(String specialRemark) {
        this.specialRemark = specialRemark;
    }

    public String getSpecialBgIcon() {
        return specialBgIcon;
    }

    public void setSpecialBgIcon(String specialBgIcon) {
        this.specialBgIcon = specialBgIcon;
    }
}
