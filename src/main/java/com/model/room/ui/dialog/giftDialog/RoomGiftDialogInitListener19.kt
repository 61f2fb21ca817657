/*
 * When tapped, moves the view pager to its last page, for example page 4 of 5. Nothing happens if
 * the view is destroyed or there are no fragments.
 */
package com.model.room.ui.dialog.giftDialog

import android.view.View

// 切换到最后一个tab
class RoomGiftDialogInitListener19(
    private val dialog: RoomGiftDialog,
) : (@ParameterName("it") View) -> Unit {
    override fun invoke(it: View) {
        if (!dialog.viewDestroyed && dialog.fragmentList.isNotEmpty()) {
            dialog.binding.viewPager.currentItem = dialog.fragmentList.size - 1
        }
    }
}
