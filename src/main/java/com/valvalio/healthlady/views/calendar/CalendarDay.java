/*
 * Plain serializable date value with year, 1-based month and day. CalendarView sets mothFlag to
 * -1, 0 or 1 for a day of the previous, shown or next month; type is a free integer set at
 * construction.
 */
package com.valvalio.healthlady.views.calendar;

import java.io.Serializable;

public class CalendarDay implements Serializable {

    public int year;
    public int moth;
    public int day;
    public int mothFlag;
    private int type;

    public CalendarDay(int year, int moth, int day, int type) {
        this.year = year;
        this.moth = moth;
        this.day = day;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // CalendarView compares days by this string, such as "2025-6-1", without zero padding.
        return year + "-" + moth + "-" + day;
    }
}
