/*
 * Holds six string values for one salon entry, each read and written through a plain getter and
 * setter pair with no validation, conversion or defaults, so every field stays null until it is
 * set. Because it implements Serializable, instances can be passed through Java serialization, for
 * example inside an Android Bundle.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class HealthSalon implements Serializable {
    /**
     * All values, including the id and the time, are kept as raw strings, so any parsing into
     * numbers or dates is left to the caller.
     */
    private String salonId;
    private String salonPic;
    private String salonTime;
    private String salonTitle;
    private String salonUrl;
    private String salonIcon;


    public String getSalonId() {
        return salonId;
    }

    public void setSalonId(String salonId) {
        this.salonId = salonId;
    }

    public String getSalonPic() {
        return salonPic;
    }

    public void setSalonPic(String salonPic) {
        this.salonPic = salonPic;
    }

    public String getSalonTime() {
        return salonTime;
    }

    public void setSalonTime(String salonTime) {
        this.salonTime = salonTime;
    }

    public String getSalonTitle() {
        return salonTitle;
    }

    public void setSalonTitle(String salonTitle) {
        this.salonTitle = salonTitle;
    }

    public String getSalonUrl() {
        return salonUrl;
    }

    public void setSalonUrl(String salonUrl) {
        this.salonUrl = salonUrl;
    }

    public String getSalonIcon() {
        return salonIcon;
    }

    public void setSalonIcon(String salonIcon) {
        this.salonIcon = salonIcon;
    }
}
