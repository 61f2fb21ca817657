/*
 * Shows a year, month and day wheel picker for a birth date. The latest selectable date is today
 * minus 18 years, and the chosen date goes to an OnDateSelectListener when the commit view is
 * clicked. onCreate computes that limit and wires the wheels, and createBinding supplies the
 * views. The selected fields are the shared state: wheel callbacks write them, and onShow reads
 * them to narrow the month and day wheels and resync all three. Picking a year resets month and
 * day to 1, and picking a month resets the day, before onShow runs again.
 */
package com.base.common.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aigestudio.wheelpicker.widgets.WheelDayPicker
import com.aigestudio.wheelpicker.widgets.WheelTextMonthPicker
import com.aigestudio.wheelpicker.widgets.WheelYearPicker
import com.base.common.base.dialog.BaseDialog
import com.cheers.samer.R
import app.binding.DatePickerBinding
import views.ViewFinder
import java.util.Calendar

class BirthdayDialog(context: Context) : BaseDialog<DatePickerBinding>(context),
    View.OnClickListener,
    DialogInterface.OnShowListener {
    companion object {
        /**
         * Marks a missing value; onShow replaces it with 1995 for the year, or with 1 for month
         * and day.
         */
        const val NONE = 0
    }
    /**
     * Latest allowed birth year, 1-based month and day; these stay null until onCreate fills them.
     */
    var maxYear: Int? = null
    var maxMonth: Int? = null
    var maxDay: Int? = null

    /**
     * Current selection with 1-based months, written by the wheel callbacks or by callers before
     * showing, and pushed to the wheels in onCreate and onShow.
     */
    var selectedYear: Int = 1995
    var selectedMonth: Int = 1
    var selectedDay: Int = 1

    var listener: OnDateSelectListener? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvDismiss -> dismiss()
            R.id.mTvCommit -> {
                // Reports the stored fields rather than reading the wheels, so listener must be
                // set before commit is clicked.
                listener!!.onDateSelected(selectedYear, selectedMonth, selectedDay)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        val calendar: Calendar = Calendar.getInstance()
        // Going back 18 years gives the latest allowed birth date; Calendar.MONTH is zero-based,
        // so +1 turns March's index 2 into 3.
        calendar.add(Calendar.YEAR, -18)
        maxYear = calendar.get(Calendar.YEAR)
        maxMonth = calendar.get(Calendar.MONTH) + 1
        maxDay = calendar.get(Calendar.DAY_OF_MONTH)

        binding.let {
            it.wypYear.visibleItemCount = 5
            it.wypMonth.visibleItemCount = 5
            it.wypDay.visibleItemCount = 5

            // The year wheel spans 1960 up to the computed latest year.
            it.wypYear.yearStart = 1960
            it.wypYear.yearEnd = maxYear!!

            setOnShowListener(this)
            it.mTvCommit.setOnClickListener(this)
            it.mTvDismiss.setOnClickListener(this)

            // A new year can change how many months and days are allowed, so month and day fall
            // back to 1 and onShow reapplies the limits.
            it.wypYear.setOnItemSelectedListener { _, data, _ ->
                selectedYear = data as Int
                selectedMonth = 1
                selectedDay = 1

                onShow(this)
            }
            it.wypMonth.setOnItemSelectedListener { _, data, _ ->
                selectedMonth = data as Int
                selectedDay = 1

                onShow(this)
            }
            // A day change limits no other wheel, so onShow is not called here.
            it.wypDay.setOnItemSelectedListener { _, data, _ ->
                selectedDay = data as Int
            }

            it.wypYear.selectedYear = selectedYear
            it.wypMonth.selectedMonth = selectedMonth
            it.wypDay.selectedDay = selectedDay
        }
    }

    /**
     * Reapplies the limits for the current selection. When selectedYear equals maxYear, the month
     * wheel ends at maxMonth, otherwise at 12. When the month also equals maxMonth, the day wheel
     * is capped at maxDay, otherwise it shows that month's days. For example, with maxMonth 3 and
     * maxDay 10, choosing maxYear and month 3 leaves days 1 to 10.
     */
    override fun onShow(di: DialogInterface?) {
        binding.let {
            if (selectedYear == NONE) {
                selectedYear = 1995
                it.wypYear.selectedYear = selectedYear
            } else {
                it.wypYear.selectedYear = selectedYear

                if (maxYear == null || selectedYear != maxYear) {
                    it.wypMonth.setMonthEnd(12)
                } else {
                    it.wypMonth.setMonthEnd(maxMonth!!)
                }
            }

            if (selectedMonth == NONE) {
                selectedMonth = 1
                it.wypMonth.selectedMonth = selectedMonth
            } else {
                it.wypMonth.selectedMonth = selectedMonth
                if (maxYear == null || selectedYear != maxYear) {
                    it.wypDay.setYearAndMonth(selectedYear, selectedMonth)
                } else {
                    if (maxMonth == null || maxMonth != selectedMonth) {
                        it.wypDay.setYearAndMonth(selectedYear, selectedMonth)
                    } else {
                        it.wypDay.setDays(maxDay!!)
                    }
                }
                // Resets the day wheel after its range changes; the stored selectedDay is applied
                // just below.
                it.wypDay.selectedDay = 1
            }

            if (selectedDay == NONE) {
                selectedDay = 1
                it.wypDay.selectedDay = selectedDay
            } else {
                it.wypDay.selectedDay = selectedDay
            }
        }
    }

    /**
     * Looks up each required view in turn, setting missingId before every lookup, so the first
     * lookup that returns null leaves its ID for the exception message. The root view must be a
     * ScrollView.
     */
    override fun createBinding(inflater: LayoutInflater): DatePickerBinding {
        val view = inflater.inflate(R.layout.dialog_module_login_checkout_birth, null, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.birthdayHeader
        if ((ViewFinder.findChildView(R.id.birthdayHeader, view) as ConstraintLayout?) != null) {
            missingId = R.id.birthdayWheels
            if ((ViewFinder.findChildView(R.id.birthdayWheels, view) as FrameLayout?) != null) {
                missingId = R.id.mTvCommit
                val commitView = ViewFinder.findChildView(R.id.mTvCommit, view) as TextView?
                if (commitView != null) {
                    missingId = R.id.mTvDismiss
                    val dismissButton = ViewFinder.findChildView(R.id.mTvDismiss, view) as ImageButton?
                    if (dismissButton != null) {
                        missingId = R.id.wypDay
                        val dayPicker = ViewFinder.findChildView(R.id.wypDay, view) as WheelDayPicker?
                        if (dayPicker != null) {
                            missingId = R.id.wypMonth
                            val monthPicker = ViewFinder.findChildView(R.id.wypMonth, view) as WheelTextMonthPicker?
                            if (monthPicker != null) {
                                missingId = R.id.wypYear
                                val yearPicker = ViewFinder.findChildView(R.id.wypYear, view) as WheelYearPicker?
                                if (yearPicker != null) {
                                    return DatePickerBinding(
                                        view as ScrollView, commitView, dismissButton, dayPicker,
                                        monthPicker, yearPicker
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Receives the committed year, 1-based month and day.
     */
    interface OnDateSelectListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }
}
