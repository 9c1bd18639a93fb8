/*
 * Wraps a list of ListSpecialBean entries, each describing one special topic with counts, author
 * and expert fields held as strings. The nested bean also implements HealthSquareTopicsBean by
 * mapping that interface's topic accessors onto its own fields. The same object can therefore be
 * handed to code that expects either shape. Counts are never parsed here.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;
import java.util.List;

public class ListSpecial implements Serializable {


    private List<ListSpecialBean> listSpecial;

    public List<ListSpecialBean> getListSpecial() {
        return listSpecial;
    }

    public void setListSpecial(List<ListSpecialBean> listSpecial) {
        this.listSpecial = listSpecial;
    }

    /**
     * Setters exist only for the first seven fields. The author and expert fields have getters
     * only, so in this code they are assigned only by means that write private fields directly,
     * such as reflection.
     */
    public static class ListSpecialBean implements Serializable, HealthSquareTopicsBean {
        private String id;
        private String specialName;
        private String specialContent;
        private String readNum;
        private String allFileNum;
        /**
         * newFleNum is spelled as it stands. getNewCount returns this field.
         */
        private String newFleNum;
        private String iconUrl;
        private String authorName;
        private String authorAvatarFileId;
        private String expertSubject;
        private String expertDesc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpecialName() {
            return specialName;
        }

        public void setSpecialName(String specialName) {
            this.specialName = specialName;
        }

        public String getSpecialContent() {
            return specialContent;
        }

        public void setSpecialContent(String specialContent) {
            this.specialContent = specialContent;
        }

        public String getReadNum() {
            return readNum;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
        }

        public String getAllFileNum() {
            return allFileNum;
        }

        public void setAllFileNum(String allFileNum) {
            this.allFileNum = allFileNum;
        }

        public String getNewFleNum() {
            return newFleNum;
        }

        public void setNewFleNum(String newFleNum) {
            this.newFleNum = newFleNum;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        /**
         * The topic accessors are aliases: getTopicId, getTopicName, getTopicFileId, getNewCount
         * and getTotalCount return id, specialName, iconUrl, newFleNum and allFileNum. Changing
         * one of those fields through its own setter therefore also changes what the matching
         * topic accessor returns.
         */
        public String getTopicId() {
            return id;
        }

        public String getTopicName() {
            return specialName;
        }

        public String getTopicFileId() {
            return iconUrl;
        }

        public String getNewCount() {
            return newFleNum;
        }

        public String getTotalCount() {
            return allFileNum;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorAvatarFileId() {
            return authorAvatarFileId;
        }

        public String getExpertSubject() {
            return expertSubject;
        }

        public String getExpertDesc() {
            return expertDesc;
        }
    }
}
