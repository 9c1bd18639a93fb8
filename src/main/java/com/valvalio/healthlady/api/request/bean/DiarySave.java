/*
 * Request body for saving a diary entry. Its top-level fields are write-only, set through setters.
 * Each detail row is fixed whole by its constructor. No getters exist, so the fields are reachable
 * only through reflection, such as a JSON serializer.
 */
package com.valvalio.healthlady.api.request.bean;

import java.util.List;

public class DiarySave {
    private String src;
    private String time;
    private String type;
    private String user;
    private String title;
    private String oid;
    /**
     * index is an int, so an unset value stays 0 rather than null.
     */
    private int index;
    private List<DiaryBaseDetailBean> diaryBaseDetail;

    public void setSrc(String src) {
        this.src = src;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDiaryBaseDetail(List<DiaryBaseDetailBean> diaryBaseDetail) {
        this.diaryBaseDetail = diaryBaseDetail;
    }

    /**
     * One detail row: a value code, its value and an extra string, fixed at construction since the
     * row has no setters.
     */
    public static class DiaryBaseDetailBean {
        private String valueCode;
        private String value;
        private String extra;

        public DiaryBaseDetailBean(String valueCode, String value, String extra) {
            this.valueCode = valueCode;
            this.value = value;
            this.extra = extra;
        }
    }
}
