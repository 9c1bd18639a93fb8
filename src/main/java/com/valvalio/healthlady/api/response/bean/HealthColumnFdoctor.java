/*
 * Read-only Serializable article record. It holds an id, title, introduction, special name,
 * creation time, three counters, a URL and a list of picture strings.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;
import java.util.List;

public class HealthColumnFdoctor implements Serializable {
    private String fdoctorId;
    private String fdoctorTitle;
    private String fdoctorIntroduction;
    private String specialName;
    private String createTime;
    /**
     * Read, like and comment counts arrive as strings; parse them before arithmetic.
     */
    private String readNum;
    private String likeNum;
    private String commentNum;
    private String url;
    /**
     * Null when the source omits it, so check it before indexing.
     */
    private List<String> fdoctorPic;

    public String getFdoctorId() {
        return fdoctorId;
    }

    public String getFdoctorTitle() {
        return fdoctorTitle;
    }

    public String getFdoctorIntroduction() {
        return fdoctorIntroduction;
    }

    public String getSpecialName() {
        return specialName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getFdoctorPic() {
        return fdoctorPic;
    }
}
