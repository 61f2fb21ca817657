/*
 * Builds a ChatTextTranslateBean from a map whose keys end with the device language.
 */
package prirelix

import com.base.network.utils.DeviceInfo2

/**
 * 翻译结果解析
 */
object TranslateResultParser {

    /**
     * Computed once when the object is first used, so both keys keep that language for the rest of
     * the process.
     */
    val TEXT_KEY =
        "key_translate_text${DeviceInfo2.getLanguage()}"
    val STATUS_KEY =
        "key_translate_status${DeviceInfo2.getLanguage()}"

    fun parse(map: Map<String, Any?>?): ChatTextTranslateBean {
        // A null map or a missing key yields status 0; a value of another type fails the cast with
        // ClassCastException.
        val status = map?.get(STATUS_KEY) as Int? ?: 0
        val translateResult = map?.get(TEXT_KEY) as String?
        return ChatTextTranslateBean(status, translateResult)
    }
}
