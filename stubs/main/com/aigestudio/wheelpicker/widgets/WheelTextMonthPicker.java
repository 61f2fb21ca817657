package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WheelPicker's month wheel shown as month names, written from the app's calls: months
 * 1 to {@link #setMonthEnd} of the locale's names, each item's data the month number as an Integer.
 */
public class WheelTextMonthPicker extends WheelPicker {
    private final String[] names = new DateFormatSymbols().getMonths();
    private int monthEnd = 12;
    private int selectedMonth = 1;

    public WheelTextMonthPicker(Context context) {
        this(context, null);
    }

    public WheelTextMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        update();
    }

    private void update() {
        List<Integer> months = new ArrayList<>();
        for (int month = 1; month <= monthEnd; month++) {
            months.add(month);
        }
        setData(months);
        setSelectedMonth(selectedMonth);
    }

    @Override
    protected String format(Object item) {
        int month = (Integer) item;
        return month >= 1 && month <= names.length ? names[month - 1] : String.valueOf(month);
    }

    /** The last month offered, 1 to 12; 0 offers none. */
    public void setMonthEnd(int end) {
        monthEnd = Math.max(0, Math.min(end, 12));
        update();
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public void setSelectedMonth(int month) {
        selectedMonth = Math.max(1, Math.min(month, Math.max(1, monthEnd)));
        setSelectedItemPosition(selectedMonth - 1);
    }

    public int getCurrentMonth() {
        Object item = getCurrentItem();
        return item instanceof Integer ? (Integer) item : 0;
    }

    @Override
    protected void notifySelected() {
        selectedMonth = getCurrentMonth();
        super.notifySelected();
    }
}
