/*
 * Groups InfoItem rows under an image resource and a name, with flags for incomplete and hint
 * display. The item list is created per group and returned live through getItems.
 */
package com.valvalio.healthlady.model;

import java.util.ArrayList;
import java.util.List;

public class InfoGroup {
    private int imageRes;
    private String name;
    /**
     * Callers add rows to this list through getItems; the list is never replaced.
     */
    private List<InfoItem> items = new ArrayList<>();
    /**
     * Settable but never read within this class.
     */
    private boolean incomplete;
    private boolean showHint;

    public InfoGroup(int imageRes, String name) {
        this.imageRes = imageRes;
        this.name = name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getName() {
        return name;
    }

    public List<InfoItem> getItems() {
        return items;
    }

    public void setIncomplete(boolean incomplete) {
        this.incomplete = incomplete;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }
}
