// Stand-in for DropDownMenu filter-lib (com.baiiu.filter) (the app's own addition to it).
package com.baiiu.filter.interfaces;

public interface OnFilterSelectListener {
    void onFilterSelect(String one, String two, String three);
}
