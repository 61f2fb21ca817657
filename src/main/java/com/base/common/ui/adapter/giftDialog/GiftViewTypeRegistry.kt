/*
 * Maps gift view types 0 to 3 to the holder classes VoiceRoomGiftAdapter builds by reflection; any
 * other type has no entry.
 */
package com.base.common.ui.adapter.giftDialog

object GiftViewTypeRegistry {
    val viewTypeClasses: HashMap<Int, Class<out BaseVoiceRoomGiftViewHolder<*>>> = HashMap()

    init {
        viewTypeClasses[3] = CustomGiftViewHolder::class.java

        viewTypeClasses[0] = DefaultGiftViewHolder::class.java

        viewTypeClasses[1] = LuckGiftViewHolder::class.java

        viewTypeClasses[2] = CommonBackpackGiftViewHolder::class.java
    }
}
