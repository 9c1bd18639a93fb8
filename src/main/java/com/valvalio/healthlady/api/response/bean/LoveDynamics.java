/*
 * Stores seven string fields, five prefixed don and two prefixed fun, each with a plain getter and
 * setter and no validation. It is Serializable, so it can be passed through Java serialization.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public  class LoveDynamics implements Serializable {
    private String donId;
    private String donPerson;
    private String donName;
    private String donTime;
    /**
     * The amount is held as a string. Any arithmetic or formatting needs explicit parsing by the
     * caller, which must handle null and non-numeric text.
     */
    private String donMoney;
    /**
     * funId and funPic sit in the same flat object as the don fields. Nothing here links them or
     * checks that they agree.
     */
    private String funId;
    private String funPic;

    public String getDonId() {
        return donId;
    }

    public void setDonId(String donId) {
        this.donId = donId;
    }

    public String getDonPerson() {
        return donPerson;
    }

    public void setDonPerson(String donPerson) {
        this.donPerson = donPerson;
    }

    public String getDonName() {
        return donName;
    }

    public void setDonName(String donName) {
        this.donName = donName;
    }

    public String getDonTime() {
        return donTime;
    }

    public void setDonTime(String donTime) {
        this.donTime = donTime;
    }

    public String getDonMoney() {
        return donMoney;
    }

    public void setDonMoney(String donMoney) {
        this.donMoney = donMoney;
    }

    public String getFunId() {
        return funId;
    }

    public void setFunId(String funId) {
        this.funId = funId;
    }

    public String getFunPic() {
        return funPic;
    }

    public void setFunPic(String funPic) {
        this.funPic = funPic;
    }
}
