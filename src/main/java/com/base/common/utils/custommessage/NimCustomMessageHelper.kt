/*
 * Parses custom message JSON into the response class that its "secondly" field selects, using a
 * lookup built lazily from the enum.
 */
package com.base.common.utils.custommessage

import com.base.common.utils.RxSubjectCallback
import com.base.common.utils.custommessage.type.CustomMessageType
import com.google.gson.Gson
import org.json.JSONObject
import cymerio.ApiResponse

object NimCustomMessageHelper {
    val messageSubject = RxSubjectCallback<ApiResponse<*>>()

    private val typeMap by lazy {
        HashMap<String, CustomMessageType>().apply {
            CustomMessageType.values().forEach {
                put(it.typeName, it)
            }
        }
    }

    fun parseCustomMessage(content: String): ApiResponse<*>? {
        return try {
            val mainJson = JSONObject(content)
            //第一层
            val code = mainJson.getString("top")
            //第二层
            val type = mainJson.getString("secondly")
            // Unknown types yield null; Gson reads the whole JSON into the chosen class.
            typeMap[type]?.messageClass?.let {
                Gson().fromJson(
                    mainJson.toString(),
                    it
                )
            }
        } catch (e: Exception) {
            // Malformed JSON or a missing "top" or "secondly" key also yields null.
            null
        }
    }
}
