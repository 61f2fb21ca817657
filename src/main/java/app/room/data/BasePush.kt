package app.room.data

import com.google.gson.annotations.SerializedName

abstract class BasePush<T> {
    @SerializedName("data")
    var data: T? = null

    // The message's payload, as the gift animations read it.
    fun getInfo(): T? = data

    /**
     * Serialized under JSON key "top"; only setVoiceRoomModule assigns it here.
     */
    @SerializedName("top")
    private var moduleName: String? = null

    @SerializedName("secondly")
    var msgType: String? = null

    abstract fun pushType(): Int

    fun setVoiceRoomModule() {
        moduleName = "voice_room"
    }
}
