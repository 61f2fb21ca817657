/*
 * Writes the given text into the view's balance field only when the animator finishes. Android
 * also calls onAnimationEnd after a cancel, so the text is set then too.
 */
package com.model.room.widgets

import android.animation.Animator

class TextSetOnEndListener(
    private val view: HitGiftGoldBalanceView,
    private val text: String
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        view.binding.balance.text = text
    }
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
