/*
 * Maps a resource file extension or a numeric code to an animation format, returning NONE for null
 * or unmatched input.
 */
package com.base.common.widget.playresource

import java.util.Locale

/** 播放类型 **/
enum class AnimType(val code: Int, val extension: String) {
    NONE(0, ""),
    SVGA(1, "svga"),
    GIF(2, "gif"),
    MP4(3, "mp4"),
    ;

    companion object {
        @JvmStatic
        fun lookup(extension: String?): AnimType {
            if (extension == null) return NONE
            // The input is lowercased with the root locale, so "SVGA" and "svga" both resolve to
            // SVGA.
            return AnimType.values().firstOrNull {
                extension.lowercase(Locale.ROOT) == it.extension
            } ?: NONE
        }

        @JvmStatic
        fun lookup(code: Int?): AnimType {
            if (code == null) return NONE
            return AnimType.values().firstOrNull {
                code == it.code
            } ?: NONE
        }
    }
}
