package com.model.room.ui.adapter.voiceroomGift

object GiftHolderRegistry {
    /**
     * Maps view-type keys to holder classes. An unlisted key gives null from the map.
     */
    @JvmField
    val holders = hashMapOf<Int, Class<out BaseRoomGiftViewHolder<*>>>(
        3 to SvgaGiftViewHolder::class.java,
        0 to CommonGiftViewHolder::class.java,
        1 to LuckyGiftViewHolder::class.java,
        2 to BackpackGiftViewHolder::class.java
    )
}

/** The names the gift adapter and the gift rows' click handler use for the holders. */
typealias RoomGiftViewHolder = CommonGiftViewHolder
typealias DefaultRoomGiftViewHolder = CommonGiftViewHolder
typealias SvgaGiftViewHolder = SvgaCardViewHolder
typealias PlainGiftViewHolder = LuckyGiftViewHolder
