/*
 * Read-only Serializable member record: relation text, dob and member id, all strings.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class FamilyMembersBean implements Serializable {
    private String relationText;
    /**
     * Kept as raw text; no date parsing happens here.
     */
    private String dob;
    private String memberId;

    public String getRelationText() {
        return relationText;
    }

    public String getDob() {
        return dob;
    }

    public String getMemberId() {
        return memberId;
    }
}
