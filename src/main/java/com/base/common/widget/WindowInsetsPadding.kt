/*
 * Pads a ConstraintLayout so its content clears the navigation bar and display cutout: the side
 * insets are added to fixed start and end padding, the bottom padding is derived from the bottom
 * inset, and the insets are returned unconsumed.
 */
package com.base.common.widget

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.math.MathUtils

class WindowInsetsPadding(
    private val minHeight: Int,
    private val extraPadding: Int,
    private val container: ConstraintLayout,
    private val paddingBase: Int,
    private val startPadding: Int,
    private val endPadding: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val bars = insets.getInsets(
            WindowInsetsCompat.Type.navigationBars()
                or WindowInsetsCompat.Type.displayCutout()
        )


        // With minHeight above zero, the value is clamped between paddingBase and minHeight; for
        // example, paddingTop 10, bottom inset 24, extraPadding 8, minHeight 50 and paddingBase 16
        // give 10 + 64 - 50 = 24. Otherwise the bottom padding is paddingBase plus the bottom
        // inset.
        val bottomPadding = if (minHeight > 0) {
            MathUtils.clamp(
                container.paddingTop + (bars.bottom + extraPadding) * 2 - minHeight,
                paddingBase,
                minHeight
            )
        } else {
            paddingBase + bars.bottom
        }

        container.setPadding(
            startPadding + bars.left,
            container.paddingTop,
            endPadding + bars.right,
            bottomPadding
        )

        return insets
    }
}
