/*
 * Handles a new mic-seat list by deciding which seated users stay selected, then rebuilds the
 * recipient list and the select-all state.
 */
package com.model.room.ui.dialog.giftDialog

import com.base.network.bean.RoomInfoBean

/**
 * RoomGiftDialog 内部类
 */
internal class RoomGiftDialogInitListener4(val dialog: RoomGiftDialog) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as List<RoomInfoBean.MicInfo>
        val selectedUids = mutableListOf<String>()
        // Adapter data still holds the previous list here, so a non-empty adapter means a refresh,
        // and only earlier selections still seated are kept.
        if (dialog.voiceRoomGiftForMicAdapter.data.size > 0) {
            val old = dialog.voiceRoomGiftForMicAdapter.selectedMicUids
            for (mic in it) {
                mic.user?.let { user ->
                    if (old.contains(user.id)) {
                        selectedUids.add(user.id.toString())
                    }
                }
            }
        } else {
            // On the first fill, a source tag preselects just that one recipient; without it every
            // seated user is selected.
            val sourceTag = dialog.sourceTag
            if (sourceTag != null) {
                selectedUids.add(sourceTag)
            } else {
                for (mic in it) {
                    mic.user?.let {
                        selectedUids.add(it.id.toString())
                    }
                }
            }
        }
        dialog.voiceRoomGiftForMicAdapter.selectedMicUids.run {
            clear()
            addAll(selectedUids)
        }
        dialog.voiceRoomGiftForMicAdapter.notifyDataSetChanged()

        // 初始化麦位选择
        val micList = mutableListOf<RoomGiftDialog.GiftItem>()
        // Seat numbers come from the full list index, so empty seats are skipped but keep their
        // slot: [A, empty, B] gives A as 1 and B as 3.
        for (i in it.indices) {
            it[i].user?.let { user ->
                micList.add(
                    RoomGiftDialog.GiftItem(
                        user.id,
                        user.avatar,
                        i + 1
                    )
                )
            }
        }
        dialog.voiceRoomGiftForMicAdapter.setList(micList)
        // Three seated users with a source tag gives 1 of 3 selected, so select-all stays off.
        dialog.mBinding.tvSelectAll.isSelected = selectedUids.size == micList.size
    }
}
