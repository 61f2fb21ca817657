/*
 * Handles scroll selections for the three wheels of a DatePickerView and writes the chosen value
 * back into that view's fields. pickerIndex picks the branch: 0 for the year wheel, 1 for the
 * month wheel, any other value for the day wheel. A year change resets month and day to 1, and a
 * month change resets day to 1, so the lower wheels never keep an old selection after a higher one
 * moves.
 */
package com.base.common.widget;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelTextMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

import app.binding.DatePickerBinding;

public final class DatePickerChangeListener implements WheelPicker.OnWheelChangeListener {

    public final int pickerIndex;
    public final DatePickerView view;

    public DatePickerChangeListener(DatePickerView datePickerView, int i) {
        this.pickerIndex = i;
        this.view = datePickerView;
    }

    @Override
    public final void onWheelSelected() {
        int monthEnd;
        DatePickerView datePickerView = this.view;
        switch (this.pickerIndex) {
            case 0:
                DatePickerBinding binding = datePickerView.pickers;
                datePickerView.year = ((WheelYearPicker) binding.pagerView).getCurrentYear();
                boolean isYearZero = datePickerView.year == 0;
                // year 0 limits the month range unless the type is noDays1MonthTo12Month
                if (datePickerView.type != DatePickerView.Type.noDays1MonthTo12Month && ((datePickerView.type != DatePickerView.Type.last30DayToNow && isYearZero) || (datePickerView.type == DatePickerView.Type.last30DayToNow && isYearZero))) {
                    // The two inner type tests together cover last30DayToNow and every other type,
                    // so the month end is 0 exactly when the year is 0 and the type is not
                    // noDays1MonthTo12Month; e.g. year 0 with last30DayToNow gives 0, year 2020
                    // gives 12.
                    monthEnd = 0;
                } else {
                    monthEnd = 12;
                }
                ((WheelTextMonthPicker) binding.monthPicker).setMonthEnd(monthEnd);
                datePickerView.month = 1;
                datePickerView.day = 1;
                // Runs after month and day are reset, so it sees the new year with month 1.
                datePickerView.updateDayRange();
                ((WheelTextMonthPicker) binding.monthPicker).setSelectedMonth(1);
                ((WheelDayPicker) binding.backgroundView).setSelectedDay(datePickerView.day);
                return;
            case 1:
                DatePickerBinding binding2 = datePickerView.pickers;
                datePickerView.month = ((WheelTextMonthPicker) binding2.monthPicker).getCurrentMonth();
                // Called after the new month is stored and before day is reset, so the day range
                // is rebuilt for the new month.
                datePickerView.updateDayRange();
                datePickerView.day = 1;
                ((WheelDayPicker) binding2.backgroundView).setSelectedDay(1);
                return;
            default:
                datePickerView.day = ((WheelDayPicker) datePickerView.pickers.backgroundView).getCurrentDay();
                return;
        }
    }
}
