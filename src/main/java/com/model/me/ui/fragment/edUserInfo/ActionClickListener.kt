/*
 * Routes a click to one of the profile edit dialogs, using the integer action fixed when the
 * listener is built. Actions 0 and 1 open the nickname dialog, 3 and 4 the intro dialog, and 2 the
 * birthday dialog. Any other value shows the video upload rules dialog. The fragment cast throws
 * ClassCastException unless it is EditUserInfoFragment for actions 0 to 4, or
 * EditUserInfoVideoFragment for any other value.
 */
package com.model.me.ui.fragment.edUserInfo

import android.view.View
import com.base.common.base.base.BaseFragment
import com.base.common.view.dialog.BirthdayDialog
import com.model.me.ui.dialog.VideoUploadRulesDialog

class ActionClickListener(val fragment: BaseFragment<*>, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (fragment as EditUserInfoFragment).showEditNikeDialog()
            }
            1 -> {
                (fragment as EditUserInfoFragment).showEditNikeDialog()
            }
            2 -> {
                (fragment as EditUserInfoFragment).run {
                    // The birthday dialog is built once and kept on the fragment, so later clicks
                    // reuse it with the same AgeDialogListener.
                    if (ageDialog == null) {
                        ageDialog =
                            BirthdayDialog(requireContext()).apply {
                                listener = AgeDialogListener()
                            }
                    }
                    // The selection is reset from the fragment's year, month and day on every
                    // click, so the dialog opens on the date currently stored.
                    ageDialog?.let {
                        it.selectedYear = year
                        it.selectedMonth = month
                        it.selectedDay = day
                    }
                    ageDialog?.show()
                }
            }
            3 -> {
                (fragment as EditUserInfoFragment).showEditIntroDialog()
            }
            4 -> {
                (fragment as EditUserInfoFragment).showEditIntroDialog()
            }
            else -> {
                val manager = (fragment as EditUserInfoVideoFragment).childFragmentManager
                // Skipping when state is saved avoids the IllegalStateException showNow raises
                // after onSaveInstanceState, and the tag check stops a double tap from stacking
                // two copies.
                if (!manager.isStateSaved && manager.findFragmentByTag("VideoUploadRulesDialog") == null) {
                    VideoUploadRulesDialog().showNow(manager, "VideoUploadRulesDialog")
                }
            }
        }
    }
}
