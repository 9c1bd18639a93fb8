/*
 * Plots a list of mood entries on an MPAndroidChart LineChart as a single line.
 */
package com.valvalio.healthlady.util;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.valvalio.healthlady.api.response.bean.DiaryDetailLatestQuery;

import java.util.ArrayList;
import java.util.List;

public class MoodChartHelper {

    /**
     * Hands the mood indexes, in their order, to the chart as one line and redraws it.
     */
    public static void showMoodChart(LineChart chart, List<DiaryDetailLatestQuery.MoodListBean> moods, Context context) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < moods.size(); i++) {
            // The x value is the list index, not a date, so points are evenly spaced in list
            // order; three moods give x = 0, 1, 2, with y taken from getMoodIndex.
            entries.add(new Entry(i, moods.get(i).getMoodIndex()));
        }
        // Replaces any data already on the chart; an empty list gives an empty line.
        chart.setData(new LineData(new LineDataSet(entries, "心情")));
        // setData alone does not repaint, so invalidate is needed for the redraw.
        chart.invalidate();
    }
}
