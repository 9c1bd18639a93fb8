/*
 * A plain holder of one editable row's type, title, field, dictionary key, right text, code, an
 * arbitrary data object, member id and selected index. Several getters are aliases of the same
 * fields.
 */
package com.valvalio.healthlady.model;

/**
 * One row of the profile editor. UserInfoActivity names its parts title, field and right text;
 * UserInfoAdapter names the same parts label, param key and value.
 */
public class InfoItem {
    private int type;
    private String title;
    private String field;
    private String dictKey;
    private String rightText;
    private String code;
    /**
     * Untyped, so any reader must know what was stored and cast it back.
     */
    private Object data;
    private String memberId;
    private int selectedIndex;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public String getDictKey() {
        return dictKey;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    /**
     * Same storage as getRightText; value and right text can never differ.
     */
    public String getValue() {
        return rightText;
    }

    /**
     * Overwrites whatever setRightText stored, and the reverse also holds.
     */
    public void setValue(String value) {
        this.rightText = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Stored only; no getter reads selectedIndex.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getLabel() {
        return title;
    }

    public String getParamKey() {
        return field;
    }

    /**
     * Returns memberId, which is set through setMemberId.
     */
    public String getId() {
        return memberId;
    }
}
