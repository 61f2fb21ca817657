/*
 * Detects a horizontal fling on the system banner and dismisses the banner by sliding it off
 * screen while fading it out. onDown claims every touch, so the detector keeps reporting the
 * gesture. onFling filters the gesture by distance, speed and direction, then plays a 300 ms slide
 * and a 300 ms fade together. AnimationEndListener does the cleanup when they end.
 */
package com.model.room.ui.fragment.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import com.model.room.ui.fragment.gift.RoomAnimSystemBannerFragment.SwipeDirection
import kotlin.math.abs

internal class SwipeGestureListener(
    private val fragment: RoomAnimSystemBannerFragment,
) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (e1 == null) {
            return false
        }
        // The sign of diffX gives the direction, while the vertical drift is kept only as a
        // magnitude.
        val diffX = e2.x - e1.x
        val diffY = abs(e2.y - e1.y)

        // Only a long and fast, mainly horizontal swipe dismisses the banner
        if (abs(diffX) < 120f ||
            abs(velocityX) < 200f ||
            abs(diffX) <= diffY
        ) {
            return false
        }

        // For example, a drag from x=300 to x=150 with 40 of vertical drift and velocityX -500
        // gives diffX -150. It passes every check and slides LEFT.
        val direction =
            if (diffX > 0) SwipeDirection.RIGHT else SwipeDirection.LEFT

        fragment.mBinding.apply {
            // A banner that is not laid out yet has width 0. The animation is then skipped, but
            // the fling is still reported as handled.
            val targetX = bannerView.width.toFloat().takeIf { it > 0 } ?: return@apply
            val destinationX = if (direction == SwipeDirection.RIGHT) targetX else -targetX

            // Starting from the current translation and alpha keeps the motion continuous if the
            // banner is already offset.
            val slideOut = ObjectAnimator.ofFloat(
                bannerView,
                "translationX",
                bannerView.translationX,
                destinationX
            ).apply {
                duration = 300L
            }

            val fade = ObjectAnimator.ofFloat(bannerView, "alpha", bannerView.alpha, 0f)
                .apply {
                    duration = 300L
                }


            AnimatorSet().apply {
                playTogether(slideOut, fade)
                addListener(AnimationEndListener(fragment))
                start()
            }
        }

        return true
    }
}
