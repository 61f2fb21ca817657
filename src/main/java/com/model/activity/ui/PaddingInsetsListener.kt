/*
 * Adds window insets on top of a fixed base padding, so a view's content stays clear of the system
 * bars and the display cutout. The base values are kept in fields and re-added on every dispatch,
 * so the padding does not grow when insets arrive again. Mode 0 pads all four edges by the bar and
 * cutout insets. Any other mode does the same for left, top and right, but uses the larger of that
 * bottom inset and the keyboard's bottom inset.
 */
package com.model.activity.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

class PaddingInsetsListener
/**
 * @param mode 0时四边padding加上系统栏与刘海区域，其他值时下边padding取刘海区域与输入法中较大者
 */(
    @JvmField val paddingLeft: Int,
    @JvmField val paddingTop: Int,
    @JvmField val paddingRight: Int,
    @JvmField val paddingBottom: Int, @JvmField val mode: Int
) : OnApplyWindowInsetsListener {
    // Both branches set the padding from the stored base values and return the insets as received,
    // without consuming any type.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            0 -> {
                val systemBarsInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
                view.setPadding(
                    paddingLeft + systemBarsInsets.left,
                    paddingTop + systemBarsInsets.top,
                    paddingRight + systemBarsInsets.right,
                    paddingBottom + systemBarsInsets.bottom
                )
                return insets
            }

            else -> {
                val systemBarsInsets1 = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

                // With base bottom 16, a bar bottom of 48 and the keyboard showing at 800, the
                // bottom padding is 16 + 800 = 816. With the keyboard hidden, its inset is 0, so
                // the padding is 16 + 48 = 64.
                view.setPadding(
                    paddingLeft + systemBarsInsets1.left,
                    paddingTop + systemBarsInsets1.top,
                    paddingRight + systemBarsInsets1.right,
                    paddingBottom + max(
                        systemBarsInsets1.bottom,
                        imeInsets.bottom
                    )
                )

                return insets
            }
        }
    }
}
