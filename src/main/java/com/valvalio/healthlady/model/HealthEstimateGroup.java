/*
 * Groups HealthEstimateItem entries under an image resource and a name. The item list is created
 * empty for each group, and getItems returns that same list, so callers fill the group by adding
 * to it directly.
 */
package com.valvalio.healthlady.model;

import java.util.ArrayList;
import java.util.List;

public class HealthEstimateGroup {
    private int imageRes;
    private String name;
    /**
     * Never null and never replaced, so references obtained from getItems stay valid.
     */
    private List<HealthEstimateItem> items = new ArrayList<>();

    public HealthEstimateGroup(int imageRes, String name) {
        this.imageRes = imageRes;
        this.name = name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getName() {
        return name;
    }

    public List<HealthEstimateItem> getItems() {
        return items;
    }
}
