/*
 * Type-50 message carrying only an identifier, read from the JSON key txId into luckyBagId.
 */
package app.room.data

import com.google.gson.annotations.SerializedName

class LuckyBagIdMessage: BaseMessage<LuckyBagIdMessage.Data>() {

    data class Data(
        @SerializedName("txId") var luckyBagId: String?,
    )

    override val type: Int
        get() = 50
}
