/*
 * Reads an attachment's "secondly" string and finds the RoomMsgTypeEnum entry with that type name.
 * It then lets the Gson context build that entry's attachment class from the same element. Absent
 * or unknown types and parse failures return null instead of throwing.
 */
package com.model.room.utils

import app.room.data.BasePush as RoomAttachment
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.model.room.constants.RoomMsgTypeEnum

import java.lang.reflect.Type

/**
 * Description:按消息类型反序列化消息附件
 */

class MsgTypeDeserializer : JsonDeserializer<RoomAttachment<*>> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): RoomAttachment<*>? {
        val msgType = element?.asJsonObject?.get("secondly")?.asString
        if (msgType.isNullOrEmpty()) {
            return null
        }
        // The first match wins, so a duplicated type name resolves to the earlier enum entry.
        val rType = RoomMsgTypeEnum.values().firstOrNull { it.typeName == msgType }
        if (rType == null) {
            println("Unknown msgType: $msgType")
            return null
        }
        return try {
            context?.deserialize<RoomAttachment<*>>(element, rType.attachmentClass)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
