/*
 * Looks up calendar cells and diary details by key. One method matches a "year-month-day" string
 * against each CalendarDay's fields, and the other finds the first item bean whose title code
 * matches and returns its base-detail list. Both scan the list in order and stop at the first
 * match.
 */
package com.valvalio.healthlady.util;

import com.valvalio.healthlady.api.response.bean.DiaryDetailLatestQuery;
import com.valvalio.healthlady.views.calendar.CalendarDay;

import java.util.List;

public class CalendarDiaryUtils {

    public static int findDateIndex(List<CalendarDay> calendarDays, String date) {
        int diaryIndex = -1;
        // A date with fewer than three dash-separated parts throws ArrayIndexOutOfBoundsException
        // when the parts are read. The parts are compared as text with the int fields, so a
        // zero-padded part such as "05" never equals the "5" made by concatenation.
        String[] dateArray = date.split("-");
        for (int i = 0; i < calendarDays.size(); i++) {
            if (("" + calendarDays.get(i).year).equals(dateArray[0]) && ("" + calendarDays.get(i).moth).equals(dateArray[1]) && ("" + calendarDays.get(i).day).equals(dateArray[2])) {
                diaryIndex = i;
                break;
            }
        }
        // Stays -1 when no cell matches.
        return diaryIndex;
    }

    public static List<DiaryDetailLatestQuery.ItemInfoBean.DiaryBaseDetailBean> findDiaryBaseDetail(String titleCode, List<DiaryDetailLatestQuery.ItemInfoBean> itemInfoBeanList) {
        int locatePoint = -1;
        for (int i = 0; i < itemInfoBeanList.size(); i++) {
            if (titleCode.equals(itemInfoBeanList.get(i).getTitleCode())) {
                locatePoint = i;
                break;
            }
        }
        // Returns null when no item has the given title code.
        return locatePoint != -1 ? itemInfoBeanList.get(locatePoint).getDiaryBaseDetail() : null;
    }

}
