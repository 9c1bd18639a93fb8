// Stand-in for library MPAndroidChart 3.x (com.github.mikephil.charting.data.LineDataSet): the points of one line.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    private final List<Entry> values;

    public LineDataSet(List<Entry> yVals, String label) {
        this.values = yVals;
    }

    public int getEntryCount() {
        return values.size();
    }

    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }
}
