package com.base.common.utils

import android.content.Context
import androidx.annotation.ColorRes

/**
 * No theme is passed, so theme attributes inside the color resource are not resolved.
 */
fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return resources.getColor(colorRes,null)
}

/** The same colour lookup with the context passed after the id, as most screens call it. */
fun getColorCompat(@ColorRes colorRes: Int, context: Context): Int = context.getColorCompat(colorRes)
