/*
 * Runnable that turns blurring off on the held blur view each time it runs; it does nothing else.
 */
package com.model.room.ui.dialog.voiceroom

import android.view.View
import com.base.common.widget.BlurDifferentRadiusView

internal class DelayedHideRunnable(
        private val view: View,
        private val blurView: BlurDifferentRadiusView,
) : Runnable {
    override fun run() {
        blurView.setBlurEnabled(false)
    }
}
