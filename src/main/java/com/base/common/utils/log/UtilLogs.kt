package com.base.common.utils.log

import com.blankj.utilcode.util.LogUtils

/**
 * The utility library's log calls, with the short names some files use for its levels: debug,
 * info and error.
 */
object UtilLogs {
    @JvmStatic
    fun sagnbrlamer(vararg contents: Any?) = LogUtils.d(*contents)

    @JvmStatic
    fun sazenipcmer(vararg contents: Any?) = LogUtils.i(*contents)

    @JvmStatic
    fun samswcjwmer(vararg contents: Any?) = LogUtils.i(*contents)

    @JvmStatic
    fun saveibgomer(vararg contents: Any?) = LogUtils.e(*contents)

    @JvmStatic
    fun w(vararg contents: Any?) = LogUtils.w(*contents)
}
