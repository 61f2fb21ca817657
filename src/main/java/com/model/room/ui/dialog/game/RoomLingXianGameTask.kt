/*
 * Runs one UI action against a RoomLingXianGameDialog, chosen by an integer code, so the work can
 * be posted as a Runnable. Code 0 closes the dialog, allowing state loss. Code 1 calls a
 * JavaScript function in the dialog's web view. Any other code opens a charge dialog with no
 * toast, and the cached user info decides between the first-charge and the regular one.
 */
package com.model.room.ui.dialog.game

import androidx.fragment.app.DialogFragment

import com.base.common.base.base.Navigator
import com.base.network.bean.UserInfoBean

class RoomLingXianGameTask(val dialog: RoomLingXianGameDialog,
                                    val action: Int) : Runnable {

    override fun run() {
        when(action) {
            0 -> dialog.dismissAllowingStateLoss()
            1 -> dialog.webView?.loadUrl("javascript:HttpTool.NativeToJs('updateCoin')")
            else-> {
         val info = UserInfoBean.holder.getUserInfoCache()
                // A null cache and a user who is not eligible for a first charge both fall through
                // to the regular charge dialog.
                if (info != null && info.hasFirstCharge()) {
                    val childFragmentManager = dialog.childFragmentManager
                    // The shared class-name tag keeps only one charge dialog of either kind
                    // attached at a time.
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
