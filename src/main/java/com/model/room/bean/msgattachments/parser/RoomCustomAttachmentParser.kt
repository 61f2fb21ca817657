/*
 * Turns a JSON array string into a RoomAttachmentList: each element whose top is a room type is
 * deserialized by Gson into the class RoomMsgTypeEnum maps its secondly name to. A bad element is
 * logged and dropped; an unreadable array stops parsing but keeps what was already added.
 */
package com.model.room.bean.msgattachments.parser

import com.google.gson.Gson
import com.model.room.constants.RoomMsgTypeEnum
import org.json.JSONArray
import org.json.JSONObject
import app.room.data.BasePush as RoomAttachment
import app.room.data.RoomAttachmentList

object RoomCustomAttachmentParser {
    //自定义消息类型
    private val roomTypes = listOf(
        "voice_room",
        "activity"
    )

    //自定义消息枚举
    private val typeMap by lazy {
        // If two enum values share a typeName, the later one in values() wins.
        val map = HashMap<String, RoomMsgTypeEnum>()
        for (value in RoomMsgTypeEnum.values()) {
            map[value.typeName] = value
        }
        map
    }

    @JvmStatic
    fun parseAttachments(string: String): RoomAttachmentList? {
        // Input not starting with '[' returns null without parsing, and that includes input with
        // leading whitespace.
        if (string.startsWith("[")) {
            val list = RoomAttachmentList()
            with(list.attachments) {
                try {
                    val json = JSONArray(string)
                    val size = json.length()
                    for (i in 0 until size) {
                        val attachment: RoomAttachment<*>? = try {
                            val obj: JSONObject = json.getJSONObject(i)
                            val top = obj.getString("top")
                            // Non-room elements are skipped; a missing top or secondly throws, and
                            // the catch below drops that element.
                            if (!roomTypes.contains(top)) {
                                continue
                            }
                            //自定义的attach
                            val attachName = obj.getString("secondly")
                            val msgTypeEnum = typeMap[attachName]
                            // An unknown secondly name yields null, so the element is dropped at
                            // the add step.
                            msgTypeEnum?.attachmentClass?.let {
                                Gson().fromJson(obj.toString(), it)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        attachment?.let {
                            add(it)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Here size is the attachments list's own size, because the array length declared
                // inside the try is out of scope; for example '[{"top":"x"}]' adds nothing and
                // returns null.
                if (size != 0) {
                    return list
                }
            }
        }
        return null
    }
}
