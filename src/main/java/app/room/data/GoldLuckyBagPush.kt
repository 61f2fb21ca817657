/*
 * Maps the gold lucky bag broadcast to push type 47, with its payload parsed into WinInfo by Gson.
 */
package app.room.data

import com.google.gson.annotations.SerializedName

/**
 * 广播消息(类型47)：领取到金币福袋
 */
class GoldLuckyBagPush : BaseMessage<GoldLuckyBagPush.WinInfo>() {

    data class WinInfo(
        @SerializedName("userName") val userName: String?,
        @SerializedName("coinAmount") val coinAmount: String?,
        @SerializedName("giftName") val giftName: String?,
    )

    override val type: Int
        get() = 47
}
