/*
 * Toggles select-all for gift recipients and makes the adapter's selection follow it.
 */
package com.model.room.ui.dialog.giftDialog

import android.view.View

/**
 * RoomGiftDialog 内部类
 */
internal class RoomGiftDialogInitListener7(val dialog: RoomGiftDialog) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as View
        dialog.mBinding.tvSelectAll.apply {
            isSelected = !isSelected
        }
        // The toggle happens first, so this tests the new state: on selects every listed item with
        // a non-null uid, off empties the selection, and both redraw the list.
        if (dialog.mBinding.tvSelectAll.isSelected) {
            val selectedUids = mutableListOf<String>()
            for (mic in dialog.voiceRoomGiftForMicAdapter.data) {
                if (mic.uid != null) {
                    selectedUids.add(mic.uid)
                }
            }
            dialog.voiceRoomGiftForMicAdapter.selectedMicUids.run {
                clear()
                addAll(selectedUids)
            }
            dialog.voiceRoomGiftForMicAdapter.notifyDataSetChanged()
        } else {
            dialog.voiceRoomGiftForMicAdapter.selectedMicUids.clear()
            dialog.voiceRoomGiftForMicAdapter.notifyDataSetChanged()
        }
    }
}
