/*
 * Builds one day cell; CalendarView passes null as convertView every time.
 */
package com.valvalio.healthlady.views.calendar;

import android.view.View;
import android.view.ViewGroup;

public interface CalendarAdapter {
    View getView(View convertView, ViewGroup parentView, CalendarDay day);
}
