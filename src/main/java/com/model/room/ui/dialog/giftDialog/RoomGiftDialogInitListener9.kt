/*
 * Reacts to a true recharge signal by opening one charge dialog in the child fragment manager,
 * then resets the view model's flag.
 */
package com.model.room.ui.dialog.giftDialog

import android.view.View
import androidx.fragment.app.DialogFragment
import com.base.common.base.base.BaseNavigator
import com.base.network.bean.UserInfoBean

/**
 * RoomGiftDialog 内部类
 */
internal class RoomGiftDialogInitListener9(val dialog: RoomGiftDialog) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as Boolean?
        if (it == true) {
            // The first-charge offer is used only when the user info reports first charge and the
            // first-charge view is showing; otherwise the start-charge dialog opens with the
            // "tips" argument.
            if (UserInfoBean.obtain()
                    ?.hasFirstCharge() == true && dialog.mBinding.firstChargeView.visibility == View.VISIBLE
            ) {
                val childFragmentManager = dialog.childFragmentManager
                val fragment = BaseNavigator.getFragmentByTag(
                    childFragmentManager,
                    "childFragmentManager",
                    DialogFragment::class.java
                )
                // A dialog opens only when the tag lookup finds none or finds one not yet added;
                // showNow here commits at once, while the start-charge branch uses show, which
                // commits later.
                if (fragment == null || !fragment.isAdded) {
                    (BaseNavigator.navigateForObject(
                        "/model_base_common/FirstChargeDialog",
                        "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                    ) as DialogFragment).showNow(
                        childFragmentManager,
                        DialogFragment::class.java.name
                    )
                }
            } else {
                val childFragmentManager = dialog.childFragmentManager
                val fragment = BaseNavigator.getFragmentByTag(
                    childFragmentManager,
                    "childFragmentManager",
                    DialogFragment::class.java
                )
                if (fragment == null || !fragment.isAdded) {
                    (BaseNavigator.navigateForResult(
                        "/model_base_common/StartChargeDialog",
                        "tips",
                        null,
                        "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                    ) as DialogFragment).show(
                        childFragmentManager,
                        DialogFragment::class.java.name
                    )
                }
            }
            // Setting false consumes the signal, so a later true opens a dialog anew.
            dialog.giftViewModel.rechargeRequired.value = false
        }
    }
}
