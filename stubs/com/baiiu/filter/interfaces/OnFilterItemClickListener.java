// Stand-in for DropDownMenu filter-lib (com.baiiu.filter).
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<T> {
    void onItemClick(T item);
}
