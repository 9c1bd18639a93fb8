/*
 * Lays out one month as a six-by-seven grid of 42 cells, starting on the Sunday on or before the
 * 1st. days holds one CalendarDay per cell, at the same index as its child view. Each cell's click
 * goes to the owning CalendarDateView. select and fold mark and scroll to the selected cell.
 * onMeasure fixes the shared row height that fold and onLayout rely on.
 */
package com.valvalio.healthlady.views.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarView extends ViewGroup {

    /**
     * Callback CalendarDateView calls with the clicked cell, its grid index and its day.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view, int position, CalendarDay day);
    }

    private final List<CalendarDay> days = new ArrayList<>();
    /**
     * -1 means no cell is selected.
     */
    private int selectedPosition = -1;
    /**
     * Tallest cell height, set in onMeasure; 0 before the first measure.
     */
    private int rowHeight;

    public CalendarView(Context context) {
        super(context);
    }

    void setMonth(int year, int moth, CalendarAdapter adapter, final CalendarDateView owner) {
        Calendar c = Calendar.getInstance();
        // Clearing zeroes the time fields so only the date is left.
        c.clear();
        c.set(year, moth - 1, 1);
        // Steps back to Sunday; if the 1st is a Wednesday (4), SUNDAY (1) - 4 = -3 days.
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        // 42 cells always fit, since a month needs at most 6 leading days plus 31 days, which is
        // 37.
        for (int i = 0; i < 42; i++) {
            final CalendarDay day = new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), 0);
            // The sign of the month difference; year * 12 handles year boundaries, so December
            // 2024 on the January 2025 page gives 24300 - 24301, which is -1.
            day.mothFlag = Integer.signum(day.year * 12 + day.moth - (year * 12 + moth));
            days.add(day);
            final int position = i;
            View cell = adapter.getView(null, this, day);
            // Each cell's listener captures its own index and day.
            cell.setOnClickListener(v -> owner.onDayClick(v, position, day));
            addView(cell);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    void select(CalendarDay selected) {
        selectedPosition = -1;
        for (int i = 0; i < days.size(); i++) {
            // Only the page's own month can match, so a date shown as a leading or trailing cell
            // is not highlighted here as well as on its own page.
            boolean isSelected = days.get(i).mothFlag == 0 && days.get(i).toString().equals(selected.toString());
            getChildAt(i).setSelected(isSelected);
            if (isSelected) {
                selectedPosition = i;
            }
        }
    }

    void clickSelected() {
        int first = 0;
        // Finds the cell of the 1st; it is always among the first seven cells.
        while (days.get(first).mothFlag != 0) {
            first++;
        }
        // performClick runs the cell's listener, so CalendarDateView selects the day and notifies
        // its listener.
        getChildAt(selectedPosition >= 0 ? selectedPosition : first).performClick();
    }

    int getSelectedPosition() {
        return selectedPosition;
    }

    int getRowHeight() {
        return rowHeight;
    }

    void fold(boolean folded) {
        // Selected position 17 is row 2, so the grid scrolls by two row heights; with no selection
        // it stays at the top.
        scrollTo(0, folded && selectedPosition >= 0 ? selectedPosition / 7 * rowHeight : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cells may be at most one seventh of the width, and they choose their own height.
        int cellSpec = MeasureSpec.makeMeasureSpec(width / 7, MeasureSpec.AT_MOST);
        int freeSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(cellSpec, 0, lp.width), getChildMeasureSpec(freeSpec, 0, lp.height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Six rows of the tallest cell's height.
        setMeasuredDimension(width, rowHeight * 6);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / 7;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Centres each cell in its column; with a width of 700 the column is 100, so an 80 px
            // cell at index 9 (column 2) starts at 210; any width left over after dividing by 7 is
            // unused.
            int left = i % 7 * cellWidth + (cellWidth - child.getMeasuredWidth()) / 2;
            int top = i / 7 * rowHeight + (rowHeight - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
