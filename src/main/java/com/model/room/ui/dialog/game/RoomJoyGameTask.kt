/*
 * Runs one UI action against a RoomJoyGameDialog, chosen by an integer code, so the work can be
 * posted as a Runnable. Code 0 opens a charge dialog without a toast and passes a localized prompt
 * as "tips" to the regular charge dialog. Code 1 dismisses the game dialog, and code 2 calls into
 * the web view's JavaScript. Any other code shows an insufficient-balance toast and opens a charge
 * dialog with null tips. In both charge paths the cached user info picks between the first-charge
 * and the regular dialog, and a tag lookup keeps a single one shown.
 */
package com.model.room.ui.dialog.game

import androidx.fragment.app.DialogFragment

import com.base.common.base.base.Navigator
import com.base.network.bean.UserInfoBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R

class RoomJoyGameTask(val dialog: RoomJoyGameDialog,
                                      val action: Int) : Runnable {

    override fun run() {
        when(action) {
            0 -> {
                    // When no user info is cached, info is null and the regular charge dialog is
                    // chosen.
                    val info = UserInfoBean.holder.getUserInfoCache()
                    if (info != null && info.hasFirstCharge()) {
                        val childFragmentManager = dialog.childFragmentManager
                        val fragment = childFragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                        if (fragment == null || !fragment.isAdded) {
                            val firstDialog = Navigator.navigateForObject("/model_base_common/FirstChargeDialog", "null cannot be cast to non-null type androidx.fragment.app.DialogFragment") as DialogFragment
                            // showNow commits the transaction at once, so the fragment can be
                            // found by its tag as soon as this returns. The regular dialog uses
                            // show, which commits later.
                            firstDialog.showNow(childFragmentManager, DialogFragment::class.java.name)
                        }
                    } else {
                        val childFragmentManager = dialog.childFragmentManager
                        // The prompt is read from the game dialog's resources, which needs the
                        // fragment attached to a context. It is read even when the tag check below
                        // ends up showing nothing.
                        val tips = dialog.getString(R.string.voiceroom_have_you_entered_the_recharge_page)
                        val fragment = childFragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                        if (fragment == null || !fragment.isAdded) {
                            val startDialog = Navigator.navigateForResult("/model_base_common/StartChargeDialog", "tips", tips, "null cannot be cast to non-null type androidx.fragment.app.DialogFragment") as DialogFragment
                            startDialog.show(childFragmentManager, DialogFragment::class.java.name)
                        }
                    }

            }
            // Unlike the state-loss close in the other game tasks, a plain dismiss throws if it
            // runs after the host has saved its state.
            1 -> dialog.dismiss()
            2 -> dialog.webView?.loadUrl("javascript:HttpTool.NativeToJs('recharge')")
            else-> {
                // This path matches code 0 except for the toast and the null tips passed to the
                // regular charge dialog.
                ToastUtils.showToast(R.string.text_insufficient_balance)
                val info = UserInfoBean.holder.getUserInfoCache()
                if (info != null && info.hasFirstCharge()) {
                    val childFragmentManager = dialog.childFragmentManager
                    val fragment = childFragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                    if (fragment == null || !fragment.isAdded) {
                        val firstDialog = Navigator.navigateForObject("/model_base_common/FirstChargeDialog", "null cannot be cast to non-null type androidx.fragment.app.DialogFragment") as DialogFragment
                        firstDialog.showNow(childFragmentManager, DialogFragment::class.java.name)
                    }
                } else {
                    val childFragmentManager = dialog.childFragmentManager
                    val fragment = childFragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                    if (fragment == null || !fragment.isAdded) {
                        val startDialog = Navigator.navigateForResult("/model_base_common/StartChargeDialog", "tips", null, "null cannot be cast to non-null type androidx.fragment.app.DialogFragment") as DialogFragment
                        startDialog.show(childFragmentManager, DialogFragment::class.java.name)
                    }
                }
            }
        }
    }
}
