/*
 * Response holding one expert profile plus a list of expert entries. The profile and the list
 * entries share URL, name, title, abstract and icon fields. List entries also carry a user id,
 * school, skill and a client-side select flag. Everything is Serializable, so an instance can be
 * passed whole between screens.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;
import java.util.List;

public class ExpExpertInfo implements Serializable {
    /**
     * Null when the source data has no profile, so check it before reading.
     */
    private ExpExpertInfoBean expExpertInfo;
    /**
     * Null, not empty, when the source omits the list.
     */
    private List<LsExpInfoBean> lsExpInfo;

    public ExpExpertInfoBean getExpExpertInfo() {
        return expExpertInfo;
    }

    public List<LsExpInfoBean> getLsExpInfo() {
        return lsExpInfo;
    }

    /**
     * Profile shape without id or select flag; it has no setters, so it never changes after
     * deserialization.
     */
    public static class ExpExpertInfoBean implements Serializable {
        private String expertUrl;
        private String expertName;
        private String postTitle;
        private String expertAbstract;
        private String expertIcon;

        public String getExpertUrl() {
            return expertUrl;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getPostTitle() {
            return postTitle;
        }

        public String getExpertAbstract() {
            return expertAbstract;
        }

        public String getExpertIcon() {
            return expertIcon;
        }
    }

    /**
     * List entry: the profile fields plus id, school and skill for display, and a flag for marking
     * selection.
     */
    public static class LsExpInfoBean implements Serializable {
        /**
         * The only mutable field: it starts false and changes only through setSelect.
         */
        private boolean select;
        private String expertUrl;
        private String expertName;
        private String userId;
        private String postTitle;
        private String graduateSchool;
        private String specialSkill;
        private String expertAbstract;
        private String expertIcon;

        /**
         * Boolean getter named with get rather than is; keep that name if a binding or serializer
         * looks it up.
         */
        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getExpertUrl() {
            return expertUrl;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getUserId() {
            return userId;
        }

        public String getPostTitle() {
            return postTitle;
        }

        public String getGraduateSchool() {
            return graduateSchool;
        }

        public String getSpecialSkill() {
            return specialSkill;
        }

        public String getExpertAbstract() {
            return expertAbstract;
        }

        public String getExpertIcon() {
            return expertIcon;
        }
    }
}
