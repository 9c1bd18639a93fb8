/*
 * One choice in a DictItem's list, with a code, a name, a selected flag and a position. The code
 * can be written but not read here.
 */
package com.valvalio.healthlady.model;

public class Option {
    private String code;
    private String name;
    private boolean selected;
    private int position;

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Defaults to 0 until setPosition is called, the same as a real first position.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
