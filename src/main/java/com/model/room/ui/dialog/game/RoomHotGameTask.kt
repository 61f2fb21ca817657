/*
 * Runs one UI action against a RoomHotGameDialog, chosen by an integer code, so the work can be
 * posted as a Runnable. Code 0 closes the dialog. Code 1 calls a JavaScript function in the
 * dialog's web view. Any other code shows an insufficient-balance toast and opens a charge dialog
 * as a child of the game dialog. The cached user info decides which of the two charge dialogs
 * opens.
 */
package com.model.room.ui.dialog.game

import androidx.fragment.app.DialogFragment

import com.base.common.base.base.Navigator
import com.base.network.bean.UserInfoBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R

class RoomHotGameTask(val dialog: RoomHotGameDialog,
                                       val action: Int) : Runnable {

    override fun run() {
        when(action) {
            // The state-loss variant lets the close go through even after the dialog's host has
            // saved its state.
            0 -> dialog.dismissAllowingStateLoss()
            // When webView is null the safe call skips the load and nothing happens.
            1 -> dialog.webView?.loadUrl("javascript:HttpTool.NativeToJs('rechargeSuccess')")
            else-> {
                ToastUtils.showToast(R.string.text_insufficient_balance)
                val info = UserInfoBean.holder.getUserInfoCache()
                // Users eligible for a first charge get the first-charge dialog, everyone else the regular one
                if (info != null && info.hasFirstCharge()) {
                    val childFragmentManager = dialog.childFragmentManager
                    val fragment = childFragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                    // Both charge dialogs share the tag of DialogFragment's class name, so this
                    // check keeps a charge dialog of either kind from stacking on one already
                    // added.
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
