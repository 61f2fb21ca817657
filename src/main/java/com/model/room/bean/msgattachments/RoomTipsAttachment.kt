/*
 * Declares room tip attachment type 29. Its payload carries the tip kind as a String, the text and
 * an optional list of format strings. The enum below lists the tip kinds, but nothing shown links
 * it to the bean's String field.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment
import com.google.gson.annotations.SerializedName

// 聊天室提示类型
class RoomTipsAttachment():RoomAttachment<RoomTipsAttachment.VoiceRoomTipsBean>() {
    override fun getType(): Int {
        return 29
    }

    /**
     * formatText is a nullable List, so a tip can come with no format strings at all.
     */
    data class VoiceRoomTipsBean(
        @SerializedName("type")
        val type: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("formatText")
        val formatText: List<String>?,
    ):java.io.Serializable

    // 提示类型
    enum class VoiceRoomTipsType{
        RAMADAN_ACTIVITY, // ramadan活动
        PK_MODEL_STATE_START, //pk活动开始
        PK_MODEL_STATE_CLOSE, //pk活动结束
    }

}
