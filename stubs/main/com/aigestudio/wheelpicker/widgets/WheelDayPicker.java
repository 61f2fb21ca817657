package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for WheelPicker's day wheel, written from the app's calls: days 1 to the length of the
 * set month (or to {@link #setDays}), each item's data the day as an Integer.
 */
public class WheelDayPicker extends WheelPicker {
    private int selectedDay = 1;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        setYearAndMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /** Offers days 1 to count. */
    public void setDays(int count) {
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= count; day++) {
            days.add(day);
        }
        setData(days);
        setSelectedDay(selectedDay);
    }

    /** Offers the days of the month (1 to 12) of the year. */
    public void setYearAndMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Math.max(0, month - 1), 1);
        setDays(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedDay(int day) {
        selectedDay = Math.max(1, Math.min(day, Math.max(1, getData().size())));
        setSelectedItemPosition(selectedDay - 1);
    }

    public int getCurrentDay() {
        Object item = getCurrentItem();
        return item instanceof Integer ? (Integer) item : 0;
    }

    @Override
    protected void notifySelected() {
        selectedDay = getCurrentDay();
        super.notifySelected();
    }
}
