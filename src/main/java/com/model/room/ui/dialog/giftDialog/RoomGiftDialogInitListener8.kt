/*
 * Validates the current gift page, the recipients and backpack stock, then builds a room gift
 * request and sends it down one of two paths.
 */
package com.model.room.ui.dialog.giftDialog

import android.view.View
import com.base.network.utils.showToast
import com.cheers.samer.R
import gift.RoomGiftRequest

/**
 * RoomGiftDialog 内部类
 */
internal class RoomGiftDialogInitListener8(val dialog: RoomGiftDialog) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as View
        if (dialog.viewDestroyed || dialog.fragments.isEmpty()) return
        // The last pager page is the backpack page, paid by count rather than gold.
        val payByNum = dialog.mBinding.viewPager.currentItem == dialog.fragments.size - 1
        val currentFragment = dialog.fragments[dialog.mBinding.viewPager.currentItem]
        val giftDisplayVO = (currentFragment as? GiftDisplayProvider)?.giftDisplayVO
        if (giftDisplayVO == null) {
            R.string.voiceroom_text_gift_select_gift_tips.showToast()
            return
        }
        dialog.roomViewModel.roomInfo.value?.let { room ->
            val userIds = dialog.voiceRoomGiftForMicAdapter.selectedMicUids.toTypedArray()
            if (userIds.isEmpty()) {
                R.string.voiceroom_text_gift_select_user_tips.showToast()
                return
            }
            // Backpack stock must cover every recipient: 3 users at quantity 2 need 6, so a gift
            // value of 5 is refused.
            if (payByNum && (userIds.size * dialog.giftQuantity > giftDisplayVO.giftValue)) {
                R.string.voiceroom_text_insufficient_number_of_gifts.showToast()
                return
            }
            // Backpack gifts with an icon are sent as TIMEBACKPACK, those without as BACKPACK;
            // other pages pay in GOLD.
            val polygamy = if (payByNum)
                if (giftDisplayVO.giftIcon.isNullOrEmpty()) "BACKPACK" else "TIMEBACKPACK"
            else "GOLD"
            val request = RoomGiftRequest(
                room.roomId.toString(),
                userIds,
                giftDisplayVO.giftId.toString(),
                dialog.giftQuantity,
                "VOICE_ROOM",
                polygamy,
                giftUrl = giftDisplayVO.giftIcon,
                hitType = giftDisplayVO.hitType,
                redirectUrl = giftDisplayVO.redirectUrl
            )
            // Hit-type gifts go through the room update channel and close the dialog; the others
            // go through the gift view model and the dialog stays open.
            if (giftDisplayVO.hitType == true) {
                dialog.roomViewModel.roomUpdate.sendGift(request)
                dialog.dismissAllowingStateLoss()
            } else {
                dialog.giftViewModel().sendGift(request)
            }
        }
    }
}
