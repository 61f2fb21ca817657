package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for WheelPicker's year wheel, written from the app's calls: the years from
 * {@link #getYearStart()} to {@link #getYearEnd()}, each item's data the year as an Integer.
 */
public class WheelYearPicker extends WheelPicker {
    private int yearStart = 1000;
    private int yearEnd = 3000;
    private int selectedYear;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedYear = Calendar.getInstance().get(Calendar.YEAR);
        update();
    }

    private void update() {
        List<Integer> years = new ArrayList<>();
        for (int year = yearStart; year <= yearEnd; year++) {
            years.add(year);
        }
        setData(years);
        setSelectedYear(selectedYear);
    }

    public int getYearStart() {
        return yearStart;
    }

    public void setYearStart(int start) {
        yearStart = start;
        update();
    }

    public int getYearEnd() {
        return yearEnd;
    }

    public void setYearEnd(int end) {
        yearEnd = end;
        update();
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    /** Selects the year, kept within the range. */
    public void setSelectedYear(int year) {
        selectedYear = Math.max(yearStart, Math.min(year, yearEnd));
        setSelectedItemPosition(selectedYear - yearStart);
    }

    public int getCurrentYear() {
        Object item = getCurrentItem();
        return item instanceof Integer ? (Integer) item : 0;
    }

    @Override
    protected void notifySelected() {
        selectedYear = getCurrentYear();
        super.notifySelected();
    }
}
