/*
 * Opens a recharge prompt from inside a RoomGameDialog when run. If the cached user info reports
 * hasFirstCharge, the first-charge dialog is shown. Otherwise, including when no cached info
 * exists, the start-charge dialog is shown. The type only changes the tips argument: 0 passes
 * null, and any other value passes the recharge-page string. Both dialogs use one tag on the
 * dialog's child fragment manager, so running again while a prompt is added shows nothing new.
 */
package com.model.room.ui.dialog.game

import androidx.fragment.app.DialogFragment
import com.base.common.base.base.NavigationHelper
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R

class ChargePromptRunnable(val dialog: RoomGameDialog, val type: Int) : Runnable {
    override fun run() {
        when(type) {
            0-> {
                // This reads the constructor property before the local variables named dialog
                // shadow it; inside the branches below, dialog means the looked-up fragment.
                val fragmentManager = dialog.childFragmentManager
                val cache = UserInfoBean.getUserInfoCache()
                if (cache?.hasFirstCharge() == true) {
                    // Any fragment already added under this tag, of either prompt kind, blocks a
                    // new prompt.
                    var dialog = fragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                    if (dialog == null || !dialog.isAdded) {
                        dialog = NavigationHelper.navigateForObject("/model_base_common/FirstChargeDialog") as DialogFragment
                        // showNow commits synchronously, so the tag can be found at once; the
                        // start-charge path uses show, which commits later.
                        dialog.showNow(fragmentManager, DialogFragment::class.java.name)
                    }
                } else {
                    var dialog = fragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                    if (dialog == null || !dialog.isAdded) {
                        dialog =
                            NavigationHelper.navigateForResult("/model_base_common/StartChargeDialog", "tips", null) as DialogFragment
                        dialog.show(fragmentManager, DialogFragment::class.java.name)
                    }
                }
            }
            else-> {
                val fragmentManager = dialog.childFragmentManager
                val tips = dialog.getString(R.string.voiceroom_have_you_entered_the_recharge_page)
                val cache = UserInfoBean.getUserInfoCache()
                if (cache?.hasFirstCharge() == true) {
                    var dialog = fragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                    if (dialog == null || !dialog.isAdded) {
                        dialog = NavigationHelper.navigateForObject("/model_base_common/FirstChargeDialog") as DialogFragment
                        dialog.showNow(fragmentManager, DialogFragment::class.java.name)
                    }
                } else {
                    var dialog = fragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                    if (dialog == null || !dialog.isAdded) {
                        dialog = NavigationHelper.navigateForResult(
                            "/model_base_common/StartChargeDialog", "tips", tips
                        ) as DialogFragment
                        dialog.show(fragmentManager, DialogFragment::class.java.name)
                    }
                }
            }
        }
    }
}
