/*
 * Serializable model of one dictionary node together with its children. current holds the node's
 * own record, and chis holds the child entries. Each child implements IPickerViewData, so a list
 * of children can be passed straight to the pickerview library, which shows each one by its
 * Chinese name.
 */
package com.valvalio.healthlady.api.response.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 指定字典项目
 */

public class Dic implements Serializable {

    /**
     * current and chis carry the same set of fields, but CurrentBean has no constructors and does
     * not implement the picker interface, so it cannot be used as a picker item.
     */
    private CurrentBean current;
    /**
     * Null until set; callers feeding a picker should handle both null and an empty list.
     */
    private List<ChisBean> chis;

    public CurrentBean getCurrent() {
        return current;
    }

    public void setCurrent(CurrentBean current) {
        this.current = current;
    }

    public List<ChisBean> getChis() {
        return chis;
    }

    public void setChis(List<ChisBean> chis) {
        this.chis = chis;
    }

    public static class CurrentBean implements Serializable {
        /**
         * dicDesc : 运动
         * dicId : 27
         * dicNameCn : 运动
         * dicNameEn :
         * dicType : diary_item_info
         * dicValue : 1
         * parentDicId : 26
         * dicDefaultValue :
         */

        private String dicDesc;
        /**
         * dicId and parentDicId are int and read as 0 when unset.
         */
        private int dicId;
        private String dicNameCn;
        private String dicNameEn;
        private String dicType;
        /**
         * dicValue is a String even though the sample value is "1", so numeric use needs parsing.
         */
        private String dicValue;
        private int parentDicId;
        private String dicDefaultValue;

        public String getDicDesc() {
            return dicDesc;
        }

        public void setDicDesc(String dicDesc) {
            this.dicDesc = dicDesc;
        }

        public int getDicId() {
            return dicId;
        }

        public void setDicId(int dicId) {
            this.dicId = dicId;
        }

        public String getDicNameCn() {
            return dicNameCn;
        }

        public void setDicNameCn(String dicNameCn) {
            this.dicNameCn = dicNameCn;
        }

        public String getDicNameEn() {
            return dicNameEn;
        }

        public void setDicNameEn(String dicNameEn) {
            this.dicNameEn = dicNameEn;
        }

        public String getDicType() {
            return dicType;
        }

        public void setDicType(String dicType) {
            this.dicType = dicType;
        }

        public String getDicValue() {
            return dicValue;
        }

        public void setDicValue(String dicValue) {
            this.dicValue = dicValue;
        }

        public int getParentDicId() {
            return parentDicId;
        }

        public void setParentDicId(int parentDicId) {
            this.parentDicId = parentDicId;
        }

        public String getDicDefaultValue() {
            return dicDefaultValue;
        }

        public void setDicDefaultValue(String dicDefaultValue) {
            this.dicDefaultValue = dicDefaultValue;
        }
    }

    /**
     * A child entry usable as a picker item.
     */
    public static class ChisBean implements IPickerViewData, Serializable {
        /**
         * dicId : 2153
         * dicNameCn : 其它
         */
        /**
         * dicDesc : 2周内
         * dicId : 1734
         * dicNameCn : 2周内
         * dicNameEn :
         * dicType : info_4
         * dicValue : 2
         * parentDicId : 43
         * dicDefaultValue :
         */

        private String dicDesc;
        private int dicId;
        private String dicNameCn;
        private String dicNameEn;
        private String dicType;
        private String dicValue;
        private int parentDicId;
        private String dicDefaultValue;
        /**
         * Empty constructor for filling the entry through setters.
         */
        public ChisBean() {
        }

        /**
         * Fills only the id and name and leaves the other fields null or 0. This is enough for a
         * picker row, because the picker text comes from dicNameCn alone.
         */
        public ChisBean(int dicId, String dicNameCn) {
            this.dicId = dicId;
            this.dicNameCn = dicNameCn;
        }

        /**
         * The argument order differs from the field order: dicDesc is the last parameter here but
         * the first field. The seven String-typed arguments can be swapped without any compile
         * error.
         */
        public ChisBean(int dicId, String dicNameCn, String dicNameEn, String dicType, String dicValue, int parentDicId, String dicDefaultValue, String dicDesc) {
            this.dicDesc = dicDesc;
            this.dicId = dicId;
            this.dicNameCn = dicNameCn;
            this.dicNameEn = dicNameEn;
            this.dicType = dicType;
            this.dicValue = dicValue;
            this.parentDicId = parentDicId;
            this.dicDefaultValue = dicDefaultValue;
        }

        public String getDicDesc() {
            return dicDesc;
        }

        public void setDicDesc(String dicDesc) {
            this.dicDesc = dicDesc;
        }

        public int getDicId() {
            return dicId;
        }

        public void setDicId(int dicId) {
            this.dicId = dicId;
        }

        public String getDicNameCn() {
            return dicNameCn;
        }

        public void setDicNameCn(String dicNameCn) {
            this.dicNameCn = dicNameCn;
        }

        public String getDicNameEn() {
            return dicNameEn;
        }

        public void setDicNameEn(String dicNameEn) {
            this.dicNameEn = dicNameEn;
        }

        public String getDicType() {
            return dicType;
        }

        public void setDicType(String dicType) {
            this.dicType = dicType;
        }

        public String getDicValue() {
            return dicValue;
        }

        public void setDicValue(String dicValue) {
            this.dicValue = dicValue;
        }

        public int getParentDicId() {
            return parentDicId;
        }

        public void setParentDicId(int parentDicId) {
            this.parentDicId = parentDicId;
        }

        public String getDicDefaultValue() {
            return dicDefaultValue;
        }

        public void setDicDefaultValue(String dicDefaultValue) {
            this.dicDefaultValue = dicDefaultValue;
        }

        /**
         * The picker shows dicNameCn, so an entry whose name was never set supplies null as its
         * text.
         */
        @Override
        public String getPickerViewText() {
            return dicNameCn;
        }
    }
}
