// Stand-in for DropDownMenu filter-lib (com.baiiu.filter).
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
