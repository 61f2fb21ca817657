/*
 * Click handler for the profile setup screen, chosen by type: 0 picks an avatar, 1 opens the birth
 * date picker, 2 opens the country chooser, 3 calls upDataUserInfo, and any other type closes the
 * screen. The birth date dialog is cached on the activity and the country dialog is looked up by
 * tag, so repeat clicks reuse the first or skip the second.
 */
package com.model.login.ui.activity

import android.view.View
import androidx.fragment.app.DialogFragment
import com.base.common.base.base.Navigator
import com.base.common.utils.pictureSelector.PictureLauncher
import com.base.common.view.dialog.BirthdayDialog as BirthDatePickerDialog

class SelectSexClickListener(private val activity: SelectSexActivity, private val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                // The picker's result is delivered to AvatarSelectCallback, built around the
                // activity's view model.
                PictureLauncher.launch(
                    activity,
                    1,
                    true,
                    1,
                    null,
                    true,
                    1.0f,
                    1.0f,
                    400,
                    400,
                    SelectSexActivity.AvatarSelectCallback(activity.viewModel)
                )
            }

            1 -> {
                // The dialog is built once and kept in activity.birthDatePicker, and the dismiss
                // listener is attached only at that first build.
                val birthDatePickerDialog =
                    activity.birthDatePicker ?: BirthDatePickerDialog(activity).also {
                        it.listener = SelectSexActivity.SelectSexDismissListener(activity)
                        activity.birthDatePicker = it
                    }

                // The picker is preset from the view model's stored year, month and day on every
                // open.
                val y = activity.viewModel.birthYear
                val m = activity.viewModel.birthMonth
                val d = activity.viewModel.birthDay
                birthDatePickerDialog.selectedYear = y
                birthDatePickerDialog.selectedMonth = m
                birthDatePickerDialog.selectedDay = d

                birthDatePickerDialog.show()
            }

            2 -> {
                val supportFragmentManager = activity.supportFragmentManager
                // The route string also serves as the fragment tag, and if a dialog under that tag
                // is already added the click is ignored, so rapid taps show one dialog; the
                // navigator's result must be a DialogFragment, or the cast throws.
                val fragment = supportFragmentManager.findFragmentByTag("/model_login/HomeChooseCountryDialog")
                if (fragment?.isAdded == true) return

                (Navigator.navigateForObject(
                    "/model_login/HomeChooseCountryDialog",
                    "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                ) as DialogFragment)
                    .show(supportFragmentManager, "/model_login/HomeChooseCountryDialog")
            }

            3 -> {
                activity.viewModel.upDataUserInfo()
            }

            else -> {
                // Any type other than 0 to 3 only closes the screen.
                activity.finish()
            }
        }
    }
}
