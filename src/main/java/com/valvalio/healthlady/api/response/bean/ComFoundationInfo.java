/*
 * Plain serializable data holder for one mutual-aid fund entry, with one getter and one setter per
 * field and no other logic. Nothing converts or checks values between fields: times stay text,
 * amounts stay as received, and every field is independent.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

/**
 * 互助基金
 */
public class ComFoundationInfo implements Serializable {

    /**
     * The creation time is stored as raw text; nothing here parses it or checks its format, so
     * comparing or sorting by time means converting it first.
     */
    private String funCreatetime;
    private String funDesc;
    /**
     * funGoal and funMoney are int, so they hold whole numbers only, and an unset value reads as
     * 0, not null.
     */
    private int funGoal;
    private int funId;
    /**
     * funIslimit and funState are bare int codes; the class gives them no named constants and no
     * range check, so any int is accepted.
     */
    private int funIslimit;
    private int funMoney;
    private String funOrg;
    private String funOrgdesc;
    /**
     * Picture fields are stored as plain strings; no path or address is built from them here.
     */
    private String funOrgpic;
    private String funPic;
    private int funState;
    private String funTitle;
    /**
     * funSum is a String, unlike the int amount fields above, so callers must parse it before
     * doing arithmetic or comparing it with funGoal.
     */
    private String funSum;
    private String funContent;
    private String funThemePic;

    public String getFunCreatetime() {
        return funCreatetime;
    }

    public void setFunCreatetime(String funCreatetime) {
        this.funCreatetime = funCreatetime;
    }

    public String getFunDesc() {
        return funDesc;
    }

    public void setFunDesc(String funDesc) {
        this.funDesc = funDesc;
    }

    public int getFunGoal() {
        return funGoal;
    }

    public void setFunGoal(int funGoal) {
        this.funGoal = funGoal;
    }

    public int getFunId() {
        return funId;
    }

    public void setFunId(int funId) {
        this.funId = funId;
    }

    public int getFunIslimit() {
        return funIslimit;
    }

    public void setFunIslimit(int funIslimit) {
        this.funIslimit = funIslimit;
    }

    public int getFunMoney() {
        return funMoney;
    }

    public void setFunMoney(int funMoney) {
        this.funMoney = funMoney;
    }

    public String getFunOrg() {
        return funOrg;
    }

    public void setFunOrg(String funOrg) {
        this.funOrg = funOrg;
    }

    public String getFunOrgdesc() {
        return funOrgdesc;
    }

    public void setFunOrgdesc(String funOrgdesc) {
        this.funOrgdesc = funOrgdesc;
    }

    public String getFunOrgpic() {
        return funOrgpic;
    }

    public void setFunOrgpic(String funOrgpic) {
        this.funOrgpic = funOrgpic;
    }

    public String getFunPic() {
        return funPic;
    }

    public void setFunPic(String funPic) {
        this.funPic = funPic;
    }

    public int getFunState() {
        return funState;
    }

    public void setFunState(int funState) {
        this.funState = funState;
    }

    public String getFunTitle() {
        return funTitle;
    }

    public void setFunTitle(String funTitle) {
        this.funTitle = funTitle;
    }

    public String getFunSum() {
        return funSum;
    }

    public void setFunSum(String funSum) {
        this.funSum = funSum;
    }

    public String getFunContent() {
        return funContent;
    }

    public void setFunContent(String funContent) {
        this.funContent = funContent;
    }

    public String getFunThemePic() {
        return funThemePic;
    }

    public void setFunThemePic(String funThemePic) {
        this.funThemePic = funThemePic;
    }
}
