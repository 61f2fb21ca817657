/*
 * Plays a one-time entrance animation for the host PK views just before a frame is drawn. Each
 * call detaches the listener and clears the fragment's preDrawListener. The animation runs only
 * while isRecycled is false, isViewReady is true and the root has a width. The resulting
 * AnimatorSet is stored back on the fragment so it can be cancelled later.
 */
package com.model.room.ui.fragment.pk

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.ViewTreeObserver
import com.base.common.widget.anim.PkAnimatorListener

/**
 * 麦位 PK 准备绘制与自定义动画监听
 */
class HostPreDrawListener(
    private val hostFragment: RoomPkHostFragment
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val fragment = hostFragment
        val binding = fragment.binding
        if (binding.root.viewTreeObserver.isAlive) {
            // Removal happens before the guard, so a call that fails the guard is not retried on
            // later frames.
            binding.root.viewTreeObserver.removeOnPreDrawListener(this)
        }
        fragment.preDrawListener = null

        if (!fragment.isRecycled && fragment.isViewReady && binding.root.width > 0) {
            // The flag is set first so that registering the listener again cannot restart the
            // entrance.
            fragment.isRecycled = true
            fragment.animatorSet?.cancel()

            val leftLayouts = listOf(binding.ivMvpAvatar, binding.ivMvpSeat, binding.tvMvpName, binding.tvMvpValue)
            val rightLayouts = listOf(binding.ivStarAvatar, binding.ivStarSeat, binding.tvStarName, binding.tvStarValue)
            val hostLayout = binding.hostMic.root

            // 设定出场和存在位置动画的初始值
            val leftMaxRight = leftLayouts.maxOf { it.right }
            // Left views start shifted left by the largest right edge, so every one of them begins
            // fully off screen. For example, a right edge of 300 gives an offset of -300.
            val leftHideOffset = -leftMaxRight.toFloat()
            
            val screenWidth = binding.root.width
            val rightMinLeft = rightLayouts.minOf { it.left }
            // Right views shift by the root width minus the smallest left edge, which pushes all
            // of them past the right border. For example, 1080 - 700 gives 380.
            val rightHideOffset = (screenWidth - rightMinLeft).toFloat()

            leftLayouts.forEach {
                it.alpha = 0f
                it.translationX = leftHideOffset
            }
            rightLayouts.forEach {
                it.alpha = 0f
                it.translationX = rightHideOffset
            }
            hostLayout.alpha = 0f
            hostLayout.translationX = 0f

            val mainAnimator = mutableListOf<Animator>()
            leftLayouts.forEach {
                mainAnimator.add(ObjectAnimator.ofFloat(it, "alpha", 0f, 1f))
                mainAnimator.add(ObjectAnimator.ofFloat(it, "translationX", leftHideOffset, 0f))
            }
            rightLayouts.forEach {
                mainAnimator.add(ObjectAnimator.ofFloat(it, "alpha", 0f, 1f))
                mainAnimator.add(ObjectAnimator.ofFloat(it, "translationX", rightHideOffset, 0f))
            }
            mainAnimator.add(ObjectAnimator.ofFloat(hostLayout, "alpha", 0f, 1f))

            val animatorSet = AnimatorSet().apply {
                duration = 400
                playTogether(mainAnimator)
                addListener(PkAnimatorListener(fragment, 1))
            }
            animatorSet.start()
            fragment.animatorSet = animatorSet

            // Returning true lets this frame draw, with the hidden start values already applied.
            return true
        }
        return true
    }
}
