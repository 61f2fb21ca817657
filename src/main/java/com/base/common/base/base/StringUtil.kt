package com.base.common.base.base

/** String helpers the date formatting calls. */
object StringUtil {
    /** The value with the prefix before it: withPrefix(5, "0") is "05". */
    @JvmStatic
    fun withPrefix(value: Any, prefix: String): String = prefix + value
}
