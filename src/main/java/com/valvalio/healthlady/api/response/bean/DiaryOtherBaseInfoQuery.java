/*
 * Serializable holder for a diary's basic fields only: id, type, time, title and user, with no
 * details, moods or files. One constructor is empty and the other sets every field except oid.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

/**
 * 平台基础信息查询
 * 只包含日记内容
 */

public class DiaryOtherBaseInfoQuery implements Serializable {

    /**
     * oid : 200
     * diaryType : diary003
     * diaryTime : 2016-04-19 15:55:00
     * diaryTitle : 4
     * diaryUser : 5
     */

    private String oid;
    /**
     * Every field here is a String, including oid and diaryUser, which DiaryDetailLatestQuery
     * holds as int and String respectively.
     */
    private String diaryType;
    private String diaryTime;
    private String diaryTitle;
    private String diaryUser;

    /**
     * Leaves every field null; the setters must fill them afterwards.
     */
    public DiaryOtherBaseInfoQuery() {
    }

    /**
     * oid is not a parameter, so it stays null unless setOid is called later.
     */
    public DiaryOtherBaseInfoQuery(String diaryType, String diaryTime, String diaryTitle, String diaryUser) {
        this.diaryType = diaryType;
        this.diaryTime = diaryTime;
        this.diaryTitle = diaryTitle;
        this.diaryUser = diaryUser;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getDiaryType() {
        return diaryType;
    }

    public void setDiaryType(String diaryType) {
        this.diaryType = diaryType;
    }

    public String getDiaryTime() {
        return diaryTime;
    }

    public void setDiaryTime(String diaryTime) {
        this.diaryTime = diaryTime;
    }

    public String getDiaryTitle() {
        return diaryTitle;
    }

    public void setDiaryTitle(String diaryTitle) {
        this.diaryTitle = diaryTitle;
    }

    public String getDiaryUser() {
        return diaryUser;
    }

    public void setDiaryUser(String diaryUser) {
        this.diaryUser = diaryUser;
    }

}
