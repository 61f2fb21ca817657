/*
 * Turns a raw attachment string into a typed BaseCustomAttachment. It reads the integer type,
 * finds the CustomMessageType with that value, builds its class through a no-arg constructor and
 * passes the data text to parse. Any failure yields null.
 */
package com.model.chat.ui.attachments.base

import com.model.chat.constants.CustomMessageType
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import org.json.JSONObject

class CustomAttachmentParser : MsgAttachmentParser {
    /**
     * Built once, on the first parse call. If two constants share a value, the later one in
     * values() order wins.
     */
    val typeMap: Lazy<HashMap<Int, CustomMessageType>> = lazy {
        val hm = HashMap<Int, CustomMessageType>()
        for (type in CustomMessageType.values()) {
            hm[type.value] = type
        }
        hm
    }

    override fun parse(attach: String): MsgAttachment? {
        // Attachments containing "[" are not treated as custom attachments
        if (!attach.contains("["))
            try {
                val jsonObject = JSONObject(attach)
                val type = jsonObject.getInt("type")
                // For {"type":3,"data":{"a":1}}, this yields the text {"a":1}.
                val dataJson = jsonObject.get("data").toString()
                // An unknown type gives null here, so att stays null and the method returns null.
                val className = typeMap.value[type]?.attachmentClass
                val cons = className?.getConstructor()
                val att = cons?.newInstance()

                if (att != null) {
                    (att as BaseCustomAttachment<Any>).data.value = att.parse(dataJson)
                    return att
                }
            } catch (e: Exception) {

            }
        return null
    }
}
