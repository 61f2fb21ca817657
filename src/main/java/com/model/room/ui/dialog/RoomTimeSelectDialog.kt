/*
 * Bottom dialog that lets the user pick a year, month and day with three wheels, each ending at
 * today. initView reads today in the zone named by the TIME_ID argument, or the default zone if
 * there is none. It seeds the wheels from the activity-scoped RoomPlayerStateViewModel and
 * installs listeners. Whenever a wheel changes, the listeners re-cap the month and day ranges. The
 * current* fields hold today and the selected* fields track the wheels. Commit writes the wheel
 * values back to the view model and sets playingLiveData to true, while cancel only dismisses.
 */
package com.model.room.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import databinding.DialogRoomTimeSelectBinding
import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelDayPicker
import com.aigestudio.wheelpicker.widgets.WheelTextMonthPicker
import com.aigestudio.wheelpicker.widgets.WheelYearPicker
import com.base.common.base.dialog.BaseDialogFragment
import com.cheers.samer.R
import com.model.room.ui.viewmodel.RoomPlayerStateViewModel
import java.util.Calendar
import java.util.TimeZone

class RoomTimeSelectDialog: BaseDialogFragment<DialogRoomTimeSelectBinding>(), View.OnClickListener {
    companion object{
        /**
         * Argument key whose string is passed to TimeZone.getTimeZone when present.
         */
        private const val TIME_ID = "TIME_ID"
    }
    private val viewModel: RoomPlayerStateViewModel by activityViewModels()

    /**
     * Today's date in the chosen zone. The month is 1-based to match the month wheel.
     */
    private var currentYear = 0
    private var currentMonth = 0
    private var currentDay = 0
    /**
     * Mirror the wheels. They stay 0 until seeded from the view model.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0

    override fun initView() {
        val timeZone : String? = arguments?.getString(TIME_ID)
        val calendar: Calendar = if (timeZone != null) {
            Calendar.getInstance(TimeZone.getTimeZone(timeZone))
        } else {
            Calendar.getInstance()
        }
        currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so the sixth month arrives as 5 and is stored as 6.
        currentMonth = calendar.get(Calendar.MONTH) + 1
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        binding.wmpVoiceRoomDialogChooseTimeYear.setYearEnd(currentYear)
        binding.tvVoiceRoomDialogChooseTimeCancel.setOnClickListener(this)
        binding.tvVoiceRoomDialogChooseTimeCommit.setOnClickListener(this)
        binding.wmpVoiceRoomDialogChooseTimeYear.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener{
            override fun onWheelSelected() {
                // Returning early when the year is unchanged keeps a repeated selection of the
                // same year from resetting month and day.
                if(selectedYear == binding.wmpVoiceRoomDialogChooseTimeYear.currentYear) return
                selectedYear = binding.wmpVoiceRoomDialogChooseTimeYear.currentYear
                // A new year restarts at month 1 and day 1, because the old month may lie beyond
                // today's month in the current year.
                selectedMonth = 1
                // Example: if today is day 15 of month 6 and the current year is picked, the month
                // wheel ends at 6. Any other year shows all 12 months.
                if(currentYear == selectedYear){
                    binding.wmpVoiceRoomDialogChooseTimeMonth.setMonthEnd(currentMonth)
                }else {
                    binding.wmpVoiceRoomDialogChooseTimeMonth.setMonthEnd(12)
                }
                // The wheel is moved to its first position before month 1 is selected, so the
                // wheel and selectedMonth agree.
                binding.wmpVoiceRoomDialogChooseTimeMonth.setSelectedItemPosition(0)
                binding.wmpVoiceRoomDialogChooseTimeMonth.setSelectedMonth(selectedMonth)
                resetDayWheel()
            }
        })
        binding.wmpVoiceRoomDialogChooseTimeMonth.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener{
            override fun onWheelSelected() {
                // Same guard as the year wheel. A new month restarts the day at 1 through
                // resetDayWheel.
                if(selectedMonth == binding.wmpVoiceRoomDialogChooseTimeMonth.currentMonth) return
                selectedMonth = binding.wmpVoiceRoomDialogChooseTimeMonth.currentMonth
                resetDayWheel()
            }
        })
        binding.wmpVoiceRoomDialogChooseTimeDay.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener{
            override fun onWheelSelected() {
                // Only records the day. No other wheel depends on it.
                selectedDay = binding.wmpVoiceRoomDialogChooseTimeDay.currentDay
            }
        })
        // The year, month and day are restored from micIndexLiveData, seatIndexLiveData and
        // dayIndexLiveData, which commit writes. A null value leaves the matching field at 0.
        viewModel.micIndexLiveData.value?.let {
            selectedYear = it
        }
        viewModel.seatIndexLiveData.value?.let {
            selectedMonth = it
        }
        viewModel.dayIndexLiveData.value?.let {
            selectedDay = it
        }

        // Ranges are capped before the saved values are selected below, so the selection falls
        // inside the shown range.
        if(currentYear == selectedYear){
            binding.wmpVoiceRoomDialogChooseTimeMonth.setMonthEnd(currentMonth)
        }else {
            binding.wmpVoiceRoomDialogChooseTimeMonth.setMonthEnd(12)
        }
        if(currentYear == selectedYear && selectedMonth == currentMonth){
            binding.wmpVoiceRoomDialogChooseTimeDay.setDays(currentDay)
        }else {
            binding.wmpVoiceRoomDialogChooseTimeDay.setYearAndMonth(selectedYear, selectedMonth)
        }
        binding.wmpVoiceRoomDialogChooseTimeYear.setSelectedYear(selectedYear)
        binding.wmpVoiceRoomDialogChooseTimeMonth.setSelectedMonth(selectedMonth)
        binding.wmpVoiceRoomDialogChooseTimeDay.setSelectedDay(selectedDay)
    }

    /**
     * Resets the day to 1 after the year or month changed. In the current year and month the day
     * wheel ends at today. Otherwise it is set from the selected year and month.
     */
    private fun resetDayWheel() {
        // Day 1 exists in every month, so the reset value is always in range, whatever month was
        // picked.
        selectedDay = 1
        if(currentYear == selectedYear && selectedMonth == currentMonth){
            binding.wmpVoiceRoomDialogChooseTimeDay.setDays(currentDay)
        }else {
            binding.wmpVoiceRoomDialogChooseTimeDay.setYearAndMonth(selectedYear, selectedMonth)
        }
        // The wheel is moved to its first position before day 1 is selected, matching the month
        // handling above.
        binding.wmpVoiceRoomDialogChooseTimeDay.setSelectedItemPosition(0)
        binding.wmpVoiceRoomDialogChooseTimeDay.setSelectedDay(selectedDay)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCancelOnTouchOutside(): Boolean? {
        return true
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tvVoiceRoomDialogChooseTimeCancel -> {
                // Dismisses without IllegalStateException even if the fragment state has already
                // been saved.
                dismissAllowingStateLoss()
            }
            R.id.tvVoiceRoomDialogChooseTimeCommit -> {
                // Reads the wheels directly, not the selected* fields. playingLiveData is set
                // last, so its observers already see the new year, month and day, because LiveData
                // setValue notifies active observers synchronously.
                viewModel.micIndexLiveData.value = binding.wmpVoiceRoomDialogChooseTimeYear.currentYear
                viewModel.seatIndexLiveData.value = binding.wmpVoiceRoomDialogChooseTimeMonth.currentMonth
                viewModel.dayIndexLiveData.value = binding.wmpVoiceRoomDialogChooseTimeDay.currentDay
                viewModel.playingLiveData.value = true
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Inflates the layout and finds each view in a nested chain. The first null falls through to
     * the throw below. The root must be a ConstraintLayout or the cast fails.
     */
    override fun createBinding(layoutInflater: LayoutInflater, group: ViewGroup?): DialogRoomTimeSelectBinding {
        val view = layoutInflater.inflate(R.layout.dialog_room_time_select, group, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.tvVoiceRoomDialogChooseTimeCancel
        val cancelView = ViewBindings.findChildViewById<TextView>(view, R.id.tvVoiceRoomDialogChooseTimeCancel)
        if (cancelView != null) {
            missingId = R.id.tvVoiceRoomDialogChooseTimeCommit
            val commitView = ViewBindings.findChildViewById<TextView>(view, R.id.tvVoiceRoomDialogChooseTimeCommit)
            if (commitView != null) {
                missingId = R.id.wmpVoiceRoomDialogChooseTimeDay
                val dayPicker = ViewBindings.findChildViewById<WheelDayPicker>(view, R.id.wmpVoiceRoomDialogChooseTimeDay)
                if (dayPicker != null) {
                    missingId = R.id.wmpVoiceRoomDialogChooseTimeMonth
                    val monthPicker = ViewBindings.findChildViewById<WheelTextMonthPicker>(view, R.id.wmpVoiceRoomDialogChooseTimeMonth)
                    if (monthPicker != null) {
                        missingId = R.id.wmpVoiceRoomDialogChooseTimeYear
                        val yearPicker = ViewBindings.findChildViewById<WheelYearPicker>(view, R.id.wmpVoiceRoomDialogChooseTimeYear)
                        if (yearPicker != null) {
                            return DialogRoomTimeSelectBinding(view as ConstraintLayout, cancelView, commitView, dayPicker, monthPicker, yearPicker)
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that failed, so the message names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
