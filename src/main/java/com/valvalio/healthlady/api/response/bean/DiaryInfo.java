/*
 * Builds the body of a diary-save request. The constructor takes type, time and title, and the
 * detail rows are attached afterwards through setDiaryBaseDetail, reusing DiarySave's nested row
 * type.
 */
package com.valvalio.healthlady.api.response.bean;

import com.valvalio.healthlady.api.request.bean.DiarySave;

import java.util.List;

/**
 * 构建diarySave请求体
 */

public class DiaryInfo {

    /**
     * diaryType : diary003
     * diaryTime : 2015-11-13 11:11:11
     * diaryTitle : 测试2
     * diaryBaseDetail : [{"value":"2","valueCode":"AL0003","extra":"1","extraCode":"E0009"}]
     */
    private String diaryType;
    /**
     * The field and its accessors are spelled diayrTime, so any mapping by property name uses
     * exactly this spelling.
     */
    private String diayrTime;
    private String diaryTitle;
    /**
     * The constructor does not set this list, so it stays null until setDiaryBaseDetail is called;
     * callers needing rows must set it before sending.
     */
    private List<DiarySave.DiaryBaseDetailBean> diaryBaseDetail;

    /**
     * The time is a preformatted string, as in the sample, and no format check is made.
     */
    public DiaryInfo(String diaryType, String diayrTime, String diaryTitle) {
        this.diaryType = diaryType;
        this.diayrTime = diayrTime;
        this.diaryTitle = diaryTitle;
    }

    public String getDiaryType() {
        return diaryType;
    }

    public void setDiaryType(String diaryType) {
        this.diaryType = diaryType;
    }

    public String getDiayrTime() {
        return diayrTime;
    }

    public void setDiayrTime(String diayrTime) {
        this.diayrTime = diayrTime;
    }

    public String getDiaryTitle() {
        return diaryTitle;
    }

    public void setDiaryTitle(String diaryTitle) {
        this.diaryTitle = diaryTitle;
    }

    public List<DiarySave.DiaryBaseDetailBean> getDiaryBaseDetail() {
        return diaryBaseDetail;
    }

    public void setDiaryBaseDetail(List<DiarySave.DiaryBaseDetailBean> diaryBaseDetail) {
        this.diaryBaseDetail = diaryBaseDetail;
    }
}
