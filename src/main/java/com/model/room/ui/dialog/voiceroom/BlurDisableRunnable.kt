/*
 * Turns blurring off on the held blur view when run, so the change can be posted as a Runnable.
 */
package com.model.room.ui.dialog.voiceroom

import android.view.View
import com.base.common.widget.BlurDifferentRadiusView

class BlurDisableRunnable(
    val view: View,
    val blurView: BlurDifferentRadiusView
) : Runnable {

    override fun run() {
        blurView.setBlurEnabled(false)
    }

}
