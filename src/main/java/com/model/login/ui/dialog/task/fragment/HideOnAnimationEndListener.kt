/*
 * Animator listener that hides the given LinearLayout through setVisibleOrGone(false) when the
 * animation ends; the other callbacks do nothing.
 */
package com.model.login.ui.dialog.task.fragment

import android.animation.Animator
import android.widget.LinearLayout
import com.base.common.utils.setVisibleOrGone

class HideOnAnimationEndListener(private val target: LinearLayout) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        target.setVisibleOrGone(false)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
