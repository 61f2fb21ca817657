/*
 * Picks the header type from the tapped gift and the selected tab, then writes it into the view
 * model's topType, which the header listener observes to swap the header fragment.
 */
package com.model.room.ui.dialog.giftDialog

import com.base.network.bean.RoomGiftBean
import com.cheers.samer.R
import com.model.room.ui.viewmodel.voiceRoomGiftDialog.RoomGiftViewModel.GiftTopType

// 监听点击礼物设置头部样式
class RoomGiftDialogInitListener15(
    private val dialog: RoomGiftDialog,
) : (@ParameterName("it") RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?) -> Unit {
    override fun invoke(it: RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?) {
        // The tab is found by taking the title resource at the pager's current index, so
        // tabTitleResIds must stay aligned with the pager's pages.
        when (dialog.tabTitleResIds[dialog.binding.viewPager.currentItem]) {
            R.string.voiceroom_text_normal ->{
                // The gift must be non-null on every tab except the activity tab, which ignores
                // it. On the normal tab, a week-star gift gets the first-period header if flagged
                // and the week header otherwise.
                if (it!!.isWeekStart) {
                    if (it.isWeekFirstPeriod)  dialog.giftViewModel.topType.value = GiftTopType.WEEK_FIRST_PERIOD
                    else dialog.giftViewModel.topType.value = GiftTopType.WEEK
                }
                else if (it.isWeekStartWithUsername)  dialog.giftViewModel.topType.value = GiftTopType.WEEK
                else dialog.giftViewModel.topType.value = GiftTopType.DEFAULT
            }

            // On the lucky tab, the username-flagged week gift gets the week header, and any other
            // gift gets the luck header.
            R.string.voiceroom_text_lucky ->
                if (it!!.isWeekStartWithUsername)  dialog.giftViewModel.topType.value = GiftTopType.WEEK
                else dialog.giftViewModel.topType.value = GiftTopType.LUCK

            R.string.voiceroom_text_activity ->
                dialog.giftViewModel.topType.value = GiftTopType.ACTIVITY

            else ->
                if (it!!.isWeekStartWithUsername) dialog.giftViewModel.topType.value = GiftTopType.WEEK
                else dialog.giftViewModel.topType.value = GiftTopType.DEFAULT
        }
    }
}
