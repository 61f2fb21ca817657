package gift

import drarotia.GiftInfoBean

/**
 * Body of a room gift message: the gift is looked up from its id when the message arrives.
 */
open class GiftBaseData(var gift: GiftInfoBean?) {
    // The gift rows read the looked-up gift under this name.
    val giftInfo: GiftInfoBean? get() = gift

    open fun getGiftId(): Int? = null

    open fun isLuckyBag(): Boolean = false

    open fun isSelected(): Boolean = false
}
