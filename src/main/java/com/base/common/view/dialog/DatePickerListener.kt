/*
 * Keeps the birthday dialog's year, month and day wheels consistent as the user scrolls, with
 * index telling which wheel fired. Each change stores the picked value in the dialog's selected
 * fields, then narrows the wheels below it. When the selected year equals maxYear, the month wheel
 * stops at maxMonth; when the month is also maxMonth, the day wheel stops at maxDay. For example,
 * with maxMonth 3 and maxDay 15, picking maxYear limits months to 3, and then picking month 3
 * limits days to 15.
 */
package com.base.common.view.dialog

import com.aigestudio.wheelpicker.WheelPicker

/**
 * index 0 is the year wheel, 1 the month wheel, and any other value the day wheel.
 */
class DatePickerListener(val dialog: BirthdayDialog, val index: Int) :
    WheelPicker.OnWheelChangeListener {

    override fun onWheelSelected() {
        when (index) {
            0 -> {
                dialog.binding.run {
                    dialog.selectedYear = wypYear.getCurrentYear()
                    // Any year other than maxYear, or no maxYear at all, allows all twelve months.
                    if (dialog.maxYear == null || dialog.selectedYear != dialog.maxYear?.toInt()) {
                        wypMonth.setMonthEnd(12)
                    } else {
                        wypMonth.setMonthEnd(dialog.maxMonth!!)
                    }
                    // A year change resets month and day to 1 before the day range is set, so the
                    // range is the new year's January.
                    dialog.selectedMonth = 1
                    dialog.selectedDay = 1
                    // Only true when maxMonth is 1, since the month was just reset.
                    if (dialog.maxYear != null && dialog.selectedYear == dialog.maxYear?.toInt()
                        && dialog.maxMonth != null && dialog.maxMonth!!.toInt() == dialog.selectedMonth
                    ) {
                        wypDay.setDays(dialog.maxDay!!)
                    } else {
                        wypDay.setYearAndMonth(dialog.selectedYear, dialog.selectedMonth)
                    }
                    wypMonth.setSelectedMonth(dialog.selectedMonth)
                    wypDay.setSelectedDay(dialog.selectedDay)
                }
            }

            1 -> {
                dialog.binding.run {
                    dialog.selectedMonth = wypMonth.getCurrentMonth()
                    // In the max year and month, the day wheel ends at maxDay; otherwise the day
                    // count comes from the year and month.
                    if (dialog.maxYear != null && dialog.selectedYear == dialog.maxYear?.toInt()
                        && dialog.maxMonth != null && dialog.maxMonth!!.toInt() == dialog.selectedMonth
                    ) {
                        wypDay.setDays(dialog.maxDay!!)
                    } else {
                        wypDay.setYearAndMonth(dialog.selectedYear, dialog.selectedMonth)
                    }
                    // The day resets to 1 so a day beyond the new month's length is never kept.
                    dialog.selectedDay = 1
                    wypDay.setSelectedDay(dialog.selectedDay)
                }
            }

            else -> {
                dialog.binding.run {
                    // Changing the day leaves the other wheels as they are.
                    dialog.selectedDay = wypDay.getCurrentDay()
                }
            }
        }
    }
}
