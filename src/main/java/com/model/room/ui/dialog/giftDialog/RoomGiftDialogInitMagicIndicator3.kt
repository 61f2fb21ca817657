/*
 * On click, jumps the pager to the last tab, the page the send handler treats as backpack, unless
 * the view is gone or there are no pages.
 */
package com.model.room.ui.dialog.giftDialog

import android.view.View

/**
 * RoomGiftDialog 内部类
 */
internal class RoomGiftDialogInitMagicIndicator3(val dialog: RoomGiftDialog) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val it = p1 as View
        if (dialog.viewDestroyed || dialog.fragments.isEmpty()) return
        dialog.mBinding.viewPager.currentItem = dialog.tabTitleResIds.size - 1
    }

}
