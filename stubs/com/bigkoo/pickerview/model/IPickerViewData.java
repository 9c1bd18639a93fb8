// Stand-in for Android-PickerView 2.1.x (com.bigkoo.pickerview): items that give their own picker text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
