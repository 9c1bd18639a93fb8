/*
 * A region node for the pickerview library: a code, a name and child regions. getPickerViewText
 * returns the name as the text the picker shows.
 */
package com.valvalio.healthlady.model;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.ArrayList;

public class Region implements IPickerViewData {
    private String regionCode;
    private String regionName;
    /**
     * Nested regions of the same type; null unless filled from outside.
     */
    private ArrayList<Region> items;

    public String getRegionCode() {
        return regionCode;
    }

    public ArrayList<Region> getItems() {
        return items;
    }

    public String getPickerViewText() {
        return regionName;
    }
}
