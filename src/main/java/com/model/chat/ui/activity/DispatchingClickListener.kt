/*
 * Dispatches a click to one of many screens by clickType. The target is stored as Any and cast for
 * each case, so a target whose class does not match its type fails with a ClassCastException only
 * when clicked. Most cases set a pager's current item to position, which is how a tab click
 * selects its page. Case 2 removes a picked image and redraws. Case 9 calls a lambda, and cases 10
 * and above forward position to an indicator.
 */
package com.model.chat.ui.activity

import android.view.View
import databinding.RoomShareBinding as ChatTabBinding
import chatbinding.NotificationPagerBinding
import com.model.chat.ui.dialog.ShareToContactDialogFragment
import com.model.dynamic.ui.DynamicPublishActivity
import com.model.room.ui.activity.InviteDetailsActivity
import com.model.room.ui.activity.RoomAdminSettingActivity
import com.model.room.ui.activity.WalletActivity
import com.model.room.ui.activity.WalletTransactionHistoryActivity
import com.model.room.ui.dialog.RoomEmojiDialog
import com.model.room.ui.dialog.pk.RoomPkRankDialog
import app.ui.binding.ActivityRoomAdminSettingBinding
import app.ui.binding.PagerBinding as InviteDetailsBinding
import app.ui.binding.PkRankBinding2
import app.ui.binding.TabPagerBinding as RoomEmojiBinding
import app.ui.binding.ImageButtonPagerBinding as WalletBinding
import app.ui.binding.PagerWithSeparatorBinding as WalletTransactionBinding
import evvinia.TabConfig
import evvinia.TabConfigWithFlag

class DispatchingClickListener : View.OnClickListener {
    val position: Int
    override fun onClick(view: View) {
        when (clickType) {
            0 -> (target as SystemNotificationActivity).getBinding<NotificationPagerBinding>().viewPager.currentItem =
                position

            1 -> (target as ShareToContactDialogFragment).getBinding<ChatTabBinding>().viewpager.currentItem =
                position

            2 -> {
                val activity = target as DynamicPublishActivity
                // position must still be a valid index into selectedImages when the click happens;
                // renderPhotos redraws the list after the removal.
                activity.selectedImages.removeAt(position)
                activity.renderPhotos()
            }

            3 -> (target as InviteDetailsActivity).getBinding<InviteDetailsBinding>().viewPager.currentItem =
                position

            4 -> (target as RoomAdminSettingActivity).getBinding<ActivityRoomAdminSettingBinding>().viewpager.currentItem =
                position

            5 -> (target as WalletActivity).getBinding<WalletBinding>().viewPager.currentItem =
                position

            6 -> (target as WalletTransactionHistoryActivity).getBinding<WalletTransactionBinding>().viewPager.currentItem =
                position

            7 -> (target as RoomEmojiDialog).getBinding<RoomEmojiBinding>().viewPager.currentItem =
                position

            8 -> (target as RoomPkRankDialog).getBinding<roombinding.PkRankBinding>().pkRankPager.currentItem =
                position

            // The cast cannot be checked at runtime; the target here is the lambda stored by the
            // second constructor.
            9 -> (target as (Int) -> Unit).invoke(position)
            10 -> (target as TabConfigWithFlag).magicIndicator.onPageSelected(position)

            else -> (target as TabConfig).indicator.onPageSelected(position)
        }
    }

    val target: Any

    val clickType: Int

    /**
     * data becomes the position to select, and listenerType picks the case.
     */
    constructor(target: Any, data: Int, listenerType: Int) {
        clickType = listenerType
        this.target = target
        position = data
    }

    /**
     * Fixes clickType to 9 so that a click passes data to the lambda.
     */
    constructor(data: Int, listener: (Int) -> Unit) {
        clickType = 9
        target = listener
        position = data
    }
}
