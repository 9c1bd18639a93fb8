/*
 * One selectable answer, made of a code and a label, with a checked flag that starts false. The
 * color can be set but is not read anywhere in this class.
 */
package com.valvalio.healthlady.model;

public class HealthEstimateOption {
    private String code;
    private String label;
    private boolean checked;
    private String color;

    /**
     * Code and label are fixed after construction; only checked and color change.
     */
    public HealthEstimateOption(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
