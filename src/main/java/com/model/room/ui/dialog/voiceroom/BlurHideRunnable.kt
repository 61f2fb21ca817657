/*
 * Runnable that hides the blur layer of the given BlurDifferentRadiusView when run.
 */
package com.model.room.ui.dialog.voiceroom

import android.view.View
import com.base.common.widget.BlurDifferentRadiusView

/**
 * 隐藏 Blur View
 */
class BlurHideRunnable(
  private val view: View,
  private val blurView: BlurDifferentRadiusView
) : Runnable {
  override fun run() {
    blurView.setBlurVisible(false)
  }
}
