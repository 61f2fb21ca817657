/*
 * Reads colour resources through ContextCompat using the given context's theme; the aliases and
 * top-level function reach the same lookup.
 */
package com.model.room.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Reads a colour resource.
 */
object ColorUtils {
    @JvmStatic
    fun getColor(@ColorRes id: Int, context: Context): Int = ContextCompat.getColor(context, id)

    /**
     * Returns exactly what getColor returns for the same id and context.
     */
    @JvmStatic
    fun getColorById(@ColorRes id: Int, context: Context): Int = getColor(id, context)
}

typealias RoomColorUtils = ColorUtils
typealias ColorUtil = ColorUtils
typealias ResUtils = ColorUtils
typealias ColorResUtils = ColorUtils
typealias RoomUtils = ColorUtils

fun getColorCompat(@ColorRes id: Int, context: Context): Int = ColorUtils.getColor(id, context)
