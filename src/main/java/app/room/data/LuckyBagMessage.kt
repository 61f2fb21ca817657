/*
 * Holds a broadcast whose payload gives an amount, the sender's avatar, nickname and id, and two
 * image and animation URLs.
 */
package app.room.data

import com.google.gson.annotations.SerializedName

/**
 * 广播消息(类型45)
 */
class LuckyBagMessage: BaseMessage<LuckyBagMessage.Data>() {
    /**
     * Item and Sender are only aliases of Data, so all three name one type.
     */
    typealias Item = Data
    typealias Sender = Data

    data class Data(
        @SerializedName("amount") var amount: String?,
        @SerializedName("avatar") var avatar: String?,
        @SerializedName("luckyBagAnimationUrl") var luckyBagAnimationUrl: String?,
        @SerializedName("luckyBagUrl") var luckyBagUrl: String?,
        @SerializedName("nickname") var nickname: String?,
        @SerializedName("userId") var userId: String?
    )

    override val type: Int
        get() = 45
}
