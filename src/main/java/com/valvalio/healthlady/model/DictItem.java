/*
 * Describes one dictionary-backed entry: its name, category, dictionary path, summary, level and
 * an optional list of Option choices, plus display and edit settings. The constructors chain to
 * the six-argument list constructor, and each variant adds one group of settings: a count, a
 * selected flag, a priority, or a maximum length with input filters. unit, placeholder, index and
 * editable can be set only through setters. Fields a constructor does not set keep Java defaults,
 * except maxLength and index, which start at -1.
 */
package com.valvalio.healthlady.model;

import android.text.InputFilter;
import java.util.List;

public class DictItem {
    private String name;
    private String category;
    private String dicPath;
    private String summary;
    private int level;
    private List<Option> items;
    private int count;
    private boolean selected;
    private int priority;
    /**
     * -1 unless the filters constructor supplies a value, so a caller can treat -1 as "no limit
     * given".
     */
    private int maxLength = -1;
    private InputFilter[] filters;
    private String unit;
    private String placeholder;
    /**
     * -1 until setIndex is called, which is distinct from a real position 0.
     */
    private int index = -1;
    private boolean editable;

    /**
     * Base constructor that every other constructor ends in; items is stored as passed, with no
     * copy made.
     */
    public DictItem(String name, String category, String dicPath, String summary, int level, List<Option> items) {
        this.name = name;
        this.category = category;
        this.dicPath = dicPath;
        this.summary = summary;
        this.level = level;
        this.items = items;
    }

    /**
     * The count variant has no option list: items is null and count is set afterwards.
     */
    public DictItem(String name, String category, String dicPath, String summary, int level, int count) {
        // The cast sends this call to the list constructor, so null fills items.
        this(name, category, dicPath, summary, level, (List<Option>) null);
        this.count = count;
    }

    public DictItem(String name, String category, String dicPath, String summary, int level, List<Option> items, boolean selected) {
        this(name, category, dicPath, summary, level, items);
        this.selected = selected;
    }

    /**
     * Adds priority on top of selected; maxLength stays -1 and filters stays null.
     */
    public DictItem(String name, String category, String dicPath, String summary, int level, List<Option> items, boolean selected, int priority) {
        this(name, category, dicPath, summary, level, items, selected);
        this.priority = priority;
    }

    /**
     * Adds maxLength and filters but leaves priority at 0.
     */
    public DictItem(String name, String category, String dicPath, String summary, int level, List<Option> items, boolean selected, int maxLength, InputFilter[] filters) {
        this(name, category, dicPath, summary, level, items, selected);
        this.maxLength = maxLength;
        this.filters = filters;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDicPath() {
        return dicPath;
    }

    public String getSummary() {
        return summary;
    }

    public int getLevel() {
        return level;
    }

    public List<Option> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean getSelected() {
        return selected;
    }

    public int getPriority() {
        return priority;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public InputFilter[] getFilters() {
        return filters;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
