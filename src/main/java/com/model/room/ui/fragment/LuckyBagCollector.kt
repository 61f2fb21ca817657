/*
 * Turns each lucky-bag item emitted by a flow into a banner message and hands it to the room
 * animation fragment, which plays it through playGiftByIn.
 */
package com.model.room.ui.fragment

import app.room.data.LuckyBagMessage
import com.base.common.utils.getStringById
import com.cheers.samer.R
import com.model.room.bean.RoomBannerMessage
import kotlinx.coroutines.flow.FlowCollector

class LuckyBagCollector<T>(private val fragment: RoomAnimFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: a value that is not a LuckyBagMessage.Item throws ClassCastException, so
        // the flow must carry only items.
        val item: LuckyBagMessage.Item = value as LuckyBagMessage.Item
        val bannerMessage: RoomBannerMessage =
            RoomBannerMessage(
                item.amount?.toIntOrNull() ?: 1,
                item.nickname, item.avatar, null,
                null, getStringById(com.cheers.samer.R.string.text_send_lucky_bag_banner),
                com.cheers.samer.R.mipmap.ic_room_ic_lucky_bag,
                item.userId, null, null, null
            )
        fragment.playGiftByIn(bannerMessage)
    }
}
