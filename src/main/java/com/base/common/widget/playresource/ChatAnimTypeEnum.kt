/*
 * Resolves a chat animation's file extension to its format, falling back to NONE when no entry
 * matches.
 */
package com.base.common.widget.playresource

import java.util.Locale

/** Chat动画播放类型 **/
enum class ChatAnimTypeEnum(val code: Int, val extension: String) {
    NONE(0, ""),
    SVGA(1, "svga"),
    GIF(2, "gif"),
    MP4(3, "mp4"),
    ;

    companion object {
        @JvmStatic
        fun lookup(extension: String): ChatAnimTypeEnum {
            // The comparison ignores case through root-locale lowercasing.
            return ChatAnimTypeEnum.values().firstOrNull {
                extension.lowercase(Locale.ROOT) == it.extension
            } ?: NONE
        }
    }
}
