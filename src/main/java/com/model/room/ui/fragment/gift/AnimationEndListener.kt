/*
 * Tears down the banner fragment when its dismiss animation ends. It flags the animation as done,
 * releases the effect player, and hides both the click view and the banner.
 */
package com.model.room.ui.fragment.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class AnimationEndListener(
    private val fragment: RoomAnimSystemBannerFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.animationDone = true
        fragment.effectPlayer.value.release()
        fragment.mBinding.apply {
            clickView.visibility = View.GONE
            bannerView.visibility = View.INVISIBLE
            // Translation goes back to zero while alpha stays at zero, so the banner is back in
            // its resting place but still hidden.
            bannerView.translationX = 0f
            bannerView.alpha = 0f
        }
    }
}
