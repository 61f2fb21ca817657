/*
 * Tries each wrapped attachment parser in list order and returns the first non-null attachment, or
 * null when none of them parses the JSON.
 */
package com.model.app

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import java.io.Serializable

class AttachmentParserList constructor(private val parserList: MutableList<MsgAttachmentParser?>?) :
        MsgAttachmentParser, Serializable {
    override fun parse(json: String?): MsgAttachment? {
        // List order sets priority: an earlier parser that accepts the JSON hides every later one.
        for (parser: MsgAttachmentParser? in parserList!!) {
            val msgAttachment = parser!!.parse(json)
            if (msgAttachment != null) {
                return msgAttachment
            }
        }
        return null
    }


}
