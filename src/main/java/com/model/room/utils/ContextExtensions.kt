package com.model.room.utils

import android.content.Context
import androidx.annotation.ColorRes

/**
 * 拓展 获取颜色值
 */
fun Context.getColorValue(@ColorRes id: Int) = resources.getColor(id, null)
