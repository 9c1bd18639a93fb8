/*
 * Holds a fundraising project's display values and is read only through getters. It has no setters
 * and only the implicit constructor, so the fields can be filled only from outside this class. The
 * goal, the amount, the donor number and the deadline are all kept as strings.
 */
package com.valvalio.healthlady.model;

public class CommonwealProject {
    private String name;
    private String fundraisingGoal;
    private String amount;
    private String donorNumber;
    private String deadline;
    /**
     * The only non-string field; it is returned unchanged by getBackgroundRes.
     */
    private int backgroundRes;

    public String getName() {
        return name;
    }

    public String getFundraisingGoal() {
        return fundraisingGoal;
    }

    public String getAmount() {
        return amount;
    }

    public String getDonorNumber() {
        return donorNumber;
    }

    public String getDeadline() {
        return deadline;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }
}
