/*
 * Plain serializable data holder for one volunteer activity, with one getter and one setter per
 * field. Times, addresses and picture references are all kept as strings exactly as received, and
 * only the id is numeric.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

/**
 * 志愿者活动
 */

public class ComVolunteerActiveMessage implements Serializable {
    /**
     * actAdrss : 北京
     * actContent : 时尚先锋人士聚集的摩登大厦81层
     * actEndtime :
     * actEnrolladrss :
     * actEnrollendtime : 2015-09-20 00:00:00.0
     * actEnrollstarttime : 2015-08-30 00:00:00.0
     * actId : 160
     * actMainPic :
     * actPic :
     * actStarttime : 2015-08-20 00:00:00.0
     * actTitle :
     */
    private String actAdrss;
    private String actContent;
    /**
     * The sample above leaves this empty, so an empty string can mean "not given"; callers should
     * check for it before parsing.
     */
    private String actEndtime;
    private String actEnrolladrss;
    /**
     * The enrollment and activity times follow the sample form year-month-day hour:minute:second
     * with a trailing fraction. They are strings, so ordering them or checking whether enrollment
     * is open needs parsing first.
     */
    private String actEnrollendtime;
    private String actEnrollstarttime;
    /**
     * actId is the only numeric field, and it reads as 0 when unset.
     */
    private int actId;
    /**
     * Both picture fields may be empty strings, as in the sample, so display code should handle a
     * missing image.
     */
    private String actMainPic;
    private String actPic;
    private String actStarttime;
    private String actTitle;

    public String getActAdrss() {
        return actAdrss;
    }

    public void setActAdrss(String actAdrss) {
        this.actAdrss = actAdrss;
    }

    public String getActContent() {
        return actContent;
    }

    public void setActContent(String actContent) {
        this.actContent = actContent;
    }

    public String getActEndtime() {
        return actEndtime;
    }

    public void setActEndtime(String actEndtime) {
        this.actEndtime = actEndtime;
    }

    public String getActEnrolladrss() {
        return actEnrolladrss;
    }

    public void setActEnrolladrss(String actEnrolladrss) {
        this.actEnrolladrss = actEnrolladrss;
    }

    public String getActEnrollendtime() {
        return actEnrollendtime;
    }

    public void setActEnrollendtime(String actEnrollendtime) {
        this.actEnrollendtime = actEnrollendtime;
    }

    public String getActEnrollstarttime() {
        return actEnrollstarttime;
    }

    public void setActEnrollstarttime(String actEnrollstarttime) {
        this.actEnrollstarttime = actEnrollstarttime;
    }

    public int getActId() {
        return actId;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public String getActMainPic() {
        return actMainPic;
    }

    public void setActMainPic(String actMainPic) {
        this.actMainPic = actMainPic;
    }

    public String getActPic() {
        return actPic;
    }

    public void setActPic(String actPic) {
        this.actPic = actPic;
    }

    public String getActStarttime() {
        return actStarttime;
    }

    public void setActStarttime(String actStarttime) {
        this.actStarttime = actStarttime;
    }

    public String getActTitle() {
        return actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }
}
