/*
 * Defines a broadcast message whose payload Gson fills from a JSON object, with each field bound
 * to its JSON key through @SerializedName.
 */
package app.room.data

import com.google.gson.annotations.SerializedName

/**
 * CP结果的广播消息（类型41）
 */
class CpProposeResultMessage: BaseMessage<CpProposeResultMessage.CpProposeResultBean>() {


    /**
     * Every field is a nullable String, including result and cpExLevel, so readers must handle
     * absent values; the JSON key message lands in resultMessage.
     */
    data class CpProposeResultBean(
        @SerializedName("beInUid") var beInUid: String?,
        @SerializedName("beInUserAvatar") var beInUserAvatar: String?,
        @SerializedName("beInUserName") var beInUserName: String?,
        @SerializedName("cpExLevel") var cpExLevel: String?,
        @SerializedName("inUid") var inUid: String?,
        @SerializedName("inUserAvatar") var inUserAvatar: String?,
        @SerializedName("inUserName") var inUserName: String?,
        @SerializedName("inUserRoomId") var inUserRoomId: String?,
        @SerializedName("result") var result: String?,
        @SerializedName("screenUrl") var screenUrl: String?,
        @SerializedName("message") var resultMessage: String?,
        @SerializedName("cpItemEffectType") var cpItemEffectType: String?,
        @SerializedName("cpItemEffectUrl") var cpItemEffectUrl: String?,
    )

    /**
     * Each message class here returns its own constant code, and this one is 41.
     */
    override val type: Int
        get() = 41
}
