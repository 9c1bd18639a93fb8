/*
 * One configurable diary form item for a multi-type adapter. Server-sent fields describe the item:
 * code, type, title, required flag, default, multiplicity, span and options. Client-side fields
 * hold the answer: selectIndex holds one chosen option, set holds chosen option indices in sorted
 * order, hashMap holds text by index, and fileNameList holds attachments. getItemType satisfies
 * MultiItemEntity, so the adapter picks each row's layout from itemType.
 */
package com.valvalio.healthlady.api.response.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valvalio.healthlady.model.FileAttachment;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class HealthDiaryAdd implements MultiItemEntity, Serializable {
    private String itemCode;
    private int itemType;
    private String itemTitle;
    private String itemDesc;
    private int itemIsmust;
    private String itemDefaultValue;
    private String itemJump;
    private int itemMultiple;
    private String itemTypeConfig;
    private int spanSize;
    private List<ValueArrayBean> valueArray;
    /**
     * -1 means no option is chosen; otherwise it is an index into valueArray.
     */
    private int selectIndex = -1;
    /**
     * A TreeSet keeps chosen indices sorted and unique, so adding index 2 twice leaves one entry.
     */
    private TreeSet<Integer> set = new TreeSet<>();
    private Map<Integer, String> hashMap = new HashMap<>();
    /**
     * Starts as an empty list rather than null, so attachments can be added without a check unless
     * setFileNameList stores null.
     */
    private List<FileAttachment> fileNameList = new ArrayList<>();

    public String getItemCode() {
        return itemCode;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public int getItemIsmust() {
        return itemIsmust;
    }

    public String getItemDefaultValue() {
        return itemDefaultValue;
    }

    public String getItemJump() {
        return itemJump;
    }

    public int getItemMultiple() {
        return itemMultiple;
    }

    public String getItemTypeConfig() {
        return itemTypeConfig;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public List<ValueArrayBean> getValueArray() {
        return valueArray;
    }

    public void setValueArray(List<ValueArrayBean> valueArray) {
        this.valueArray = valueArray;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Returns the live set, not a copy; changes made through it alter this item.
     */
    public TreeSet<Integer> getSet() {
        return set;
    }

    public Map<Integer, String> getHashMap() {
        return hashMap;
    }

    public List<FileAttachment> getFileNameList() {
        return fileNameList;
    }

    public void setFileNameList(List<FileAttachment> fileNameList) {
        this.fileNameList = fileNameList;
    }

    /**
     * Copies the argument into a new TreeSet, so the stored set is sorted and does not follow
     * later changes to the argument; for example, {3, 1} is stored as {1, 3}. A null argument
     * throws NullPointerException.
     */
    public void setSet(Set<Integer> set) {
        this.set = new TreeSet<>(set);
    }

    /**
     * One selectable option: a code and its text, plus an extra string that only deserialization
     * fills.
     */
    public static class ValueArrayBean implements Serializable {
        private String val_code;
        private String val_desc;
        private String extra;

        public ValueArrayBean() {
        }

        public ValueArrayBean(String val_code, String val_desc) {
            this.val_code = val_code;
            this.val_desc = val_desc;
        }

        public String getVal_code() {
            return val_code;
        }

        public String getVal_desc() {
            return val_desc;
        }

        public void setVal_desc(String val_desc) {
            this.val_desc = val_desc;
        }

        public String getExtra() {
            return extra;
        }
    }
}
