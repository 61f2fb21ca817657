/*
 * Tapping the bound view navigates through ARouter to the my-level activity path, then dismisses
 * the gift dialog while tolerating state loss.
 */
package com.model.room.ui.dialog.giftDialog

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class RoomGiftDialogInitListener17(
    private val dialog: RoomGiftDialog,
) : (@ParameterName("it") View) -> Unit {
    override fun invoke(it: View) {
        ARouter.getInstance().build("/model_room/MyLevelActivity")
            .navigation()
        dialog.dismissAllowingStateLoss()
    }
}
