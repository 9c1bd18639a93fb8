/*
 * Holds one health-estimate question: its type, title, name, content and current value, plus the
 * dictionary key, the options, a loaded DicResponse and the selected index. Three getters read the
 * same fields under other names: the category is name, the dictionary code is dicKey, and the
 * selected key is value. dicResponse and selectedIndex can be written but have no getter here.
 */
package com.valvalio.healthlady.model;

import com.valvalio.healthlady.api.response.DicResponse;
import java.util.List;

public class HealthEstimateItem {
    private int type;
    private String title;
    private String name;
    private String content;
    private String value;
    private String dicKey;
    private List<HealthEstimateOption> options;
    private DicResponse dicResponse;
    private int selectedIndex;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDicKey(String dicKey) {
        this.dicKey = dicKey;
    }

    public List<HealthEstimateOption> getOptions() {
        return options;
    }

    public void setOptions(List<HealthEstimateOption> options) {
        this.options = options;
    }

    /**
     * Stored only; nothing in this class reads it back.
     */
    public void setDicResponse(DicResponse dicResponse) {
        this.dicResponse = dicResponse;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Returns name, so changing the name with setName also changes the category.
     */
    public String getCategory() {
        return name;
    }

    /**
     * The only getter for dicKey.
     */
    public String getDicCode() {
        return dicKey;
    }

    /**
     * The same field as getValue; setValue therefore changes the selected key too.
     */
    public String getSelectedKey() {
        return value;
    }
}
