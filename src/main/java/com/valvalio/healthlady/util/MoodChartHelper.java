package com.valvalio.healthlady.util;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.valvalio.healthlady.api.response.bean.DiaryDetailLatestQuery;

import java.util.List;

public class MoodChartHelper {

    /**
     * Hands the mood points (time and index) to the chart and redraws it.
     */
    public static void showMoodChart(LineChart chart, List<DiaryDetailLatestQuery.MoodListBean> moods, Context context) {
        StringBuilder sb = new StringBuilder();
        for (DiaryDetailLatestQuery.MoodListBean mood : moods) {
            sb.append(mood.getMoodTime()).append(':').append(mood.getMoodIndex()).append(' ');
        }
        chart.setTag(moods);
        chart.setContentDescription(sb.toString().trim());
        chart.invalidate();
    }
}
