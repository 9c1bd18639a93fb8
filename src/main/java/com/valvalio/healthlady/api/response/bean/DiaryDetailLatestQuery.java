/*
 * Serializable holder for one diary entry with its details, moods and attachments. Top-level
 * fields hold the entry's type, time, title, index and owner. itemInfo groups the detail rows
 * under titled items, each item holding its own list of value/extra/valueCode rows. moodList and
 * fileNameList hold the entry's moods and attached files. There is no logic beyond getters and
 * setters.
 */
package com.valvalio.healthlady.api.response.bean;

import com.valvalio.healthlady.model.FileAttachment;

import java.io.Serializable;
import java.util.List;

/**
 * 日记详情查询
 */
public class DiaryDetailLatestQuery implements Serializable {
    /**
     * diaryTitle : 父母来过第一次
     * diaryType : diary003
     * diaryTime : 2015-11-20 10:40:00
     * diaryUpdateTime :
     * oid : 200
     * diaryIndex : 0
     * diaryUser : 2
     * fileNameCode : PNG1431049228828
     * fileNameList :
     */

    private String diaryTitle;
    /**
     * The type is a code string such as the "diary003" in the sample, compared as text.
     */
    private String diaryType;
    private String diaryTime;
    private String diaryUpdateTime;
    /**
     * oid is an int here, while DiaryOtherBaseInfoQuery holds oid as a String; converting between
     * the two classes needs an explicit parse or toString.
     */
    private int oid;
    /**
     * diaryIndex defaults to 0 when unset, which is also the value shown in the sample, so 0 alone
     * does not show whether it was ever set.
     */
    private int diaryIndex;
    /**
     * diaryUser is a String even though the sample value is numeric.
     */
    private String diaryUser;
    /**
     * diaryBaseDetail : [{"value":"3","extra":"健步走","valueCode":"spo"},{"value":"5","extra":"健步走","valueCode":"spo"}]
     * title : 运动
     * titleCode : m07
     */

    private List<ItemInfoBean> itemInfo;
    /**
     * diaryAddress and downloadURL have no sample above; like every other field, they stay null
     * until a setter runs.
     */
    private String diaryAddress;
    private String downloadURL;
    /**
     * Code string for a file, seen in the sample as a type prefix followed by digits; it is stored
     * as text and not split here.
     */
    private String fileNameCode;
    /**
     * Null until set; code that iterates moods should handle both null and an empty list.
     */
    private List<MoodListBean> moodList;
    /**
     * Elements are FileAttachment objects, not the nested FileNameListBean below.
     */
    private List<FileAttachment> fileNameList;

    public String getDiaryTitle() {
        return diaryTitle;
    }

    public void setDiaryTitle(String diaryTitle) {
        this.diaryTitle = diaryTitle;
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

    public String getDiaryUpdateTime() {
        return diaryUpdateTime;
    }

    public void setDiaryUpdateTime(String diaryUpdateTime) {
        this.diaryUpdateTime = diaryUpdateTime;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public int getDiaryIndex() {
        return diaryIndex;
    }

    public void setDiaryIndex(int diaryIndex) {
        this.diaryIndex = diaryIndex;
    }

    public String getDiaryUser() {
        return diaryUser;
    }

    public void setDiaryUser(String diaryUser) {
        this.diaryUser = diaryUser;
    }

    public String getDiaryAddress() {
        return diaryAddress;
    }

    public void setDiaryAddress(String diaryAddress) {
        this.diaryAddress = diaryAddress;
    }

    public List<ItemInfoBean> getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(List<ItemInfoBean> itemInfo) {
        this.itemInfo = itemInfo;
    }

    public List<MoodListBean> getMoodList() {
        return moodList;
    }

    public void setMoodList(List<MoodListBean> moodList) {
        this.moodList = moodList;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getFileNameCode() {
        return fileNameCode;
    }

    public void setFileNameCode(String fileNameCode) {
        this.fileNameCode = fileNameCode;
    }

    public List<FileAttachment> getFileNameList() {
        return fileNameList;
    }

    public void setFileNameList(List<FileAttachment> fileNameList) {
        this.fileNameList = fileNameList;
    }

    /**
     * One titled group of detail rows. titleCode is the machine code and title the display text,
     * as in the "m07" and "运动" sample.
     */
    public static class ItemInfoBean implements Serializable {
        private String title;
        private String titleCode;
        /**
         * value : 3
         * extra : 健步走
         * valueCode : spo
         */

        private List<DiaryBaseDetailBean> diaryBaseDetail;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleCode() {
            return titleCode;
        }

        public void setTitleCode(String titleCode) {
            this.titleCode = titleCode;
        }

        public List<DiaryBaseDetailBean> getDiaryBaseDetail() {
            return diaryBaseDetail;
        }

        public void setDiaryBaseDetail(List<DiaryBaseDetailBean> diaryBaseDetail) {
            this.diaryBaseDetail = diaryBaseDetail;
        }

        /**
         * One detail row. value is a String even for counts such as "3", so it must be parsed
         * before any sum; extra carries an extra label, and valueCode a code string.
         */
        public static class DiaryBaseDetailBean implements Serializable {
            private String value;
            private String extra;
            private String valueCode;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getExtra() {
                return extra;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public String getValueCode() {
                return valueCode;
            }

            public void setValueCode(String valueCode) {
                this.valueCode = valueCode;
            }
        }
    }

    /**
     * One mood record, holding an int index and a time string stored without parsing.
     */
    public static class MoodListBean implements Serializable {
        /**
         * moodTime : 2015-11-20 10:40:00
         * moodIndex : 0
         */

        private int moodIndex;
        private String moodTime;

        public int getMoodIndex() {
            return moodIndex;
        }

        public void setMoodIndex(int moodIndex) {
            this.moodIndex = moodIndex;
        }

        public String getMoodTime() {
            return moodTime;
        }

        public void setMoodTime(String moodTime) {
            this.moodTime = moodTime;
        }
    }

    /**
     * Pairs a batch id with a file name. Unlike the other nested beans it does not implement
     * Serializable, so Java serialization of an object holding it fails.
     */
    public static class FileNameListBean {
        /**
         * banchId : JPG1431049238846
         */

        private String banchId;
        private String fileName;

        public String getBanchId() {
            return banchId;
        }

        public void setBanchId(String banchId) {
            this.banchId = banchId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}
