/*
 * Plays a one-time entrance animation for the PK mic layout. The blue camp views slide in from the
 * left, the red camp views slide in from the right, and the top bar and seat background fade in.
 * Each call detaches the listener. The animation runs only while pkBgStarted is false, isBinded is
 * true and the root has a width, and the set is stored on the fragment.
 */
package com.model.room.ui.fragment.pk

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver
import com.base.common.widget.anim.PkAnimatorListener

/**
 * PK 麦位布局整体进入动画
 */
class MicLayoutPreDrawListener(
    private val layoutFragment: RoomPkMicLayoutFragment
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val fragment = layoutFragment
        val binding = fragment.binding
        if (binding.root.viewTreeObserver.isAlive) {
            binding.root.viewTreeObserver.removeOnPreDrawListener(this)
        }
        fragment.preDrawListener = null

        if (!fragment.pkBgStarted && fragment.isBinded && binding.root.width > 0) {
            fragment.pkBgStarted = true
            fragment.animatorSet?.cancel()

            val leftBg = listOf(binding.campViewBlue, binding.tvBlueCampTitle)
            val rightBg = listOf(binding.campViewRed, binding.tvRedCampTitle)

            val maxRight = leftBg.maxOf { it.right }
            // The offset is the negative of the largest right edge, so each blue view begins
            // wholly off the left side.
            val leftTranslate = -maxRight.toFloat()

            val parentWidth = binding.root.width
            val minLeft = rightBg.minOf { it.left }
            // The parent width minus the smallest left edge moves the red views past the right
            // border. For example, 1080 - 600 gives 480.
            val rightTranslate = (parentWidth - minLeft).toFloat()

            fun resetValues(list: List<View>, translate: Float) {
                list.forEach {
                    it.alpha = 0f
                    it.translationX = translate
                }
            }

            resetValues(leftBg, leftTranslate)
            resetValues(rightBg, rightTranslate)
            binding.clTop.alpha = 0f
            binding.clTop.translationX = 0f
            binding.ivMicSeatBg.alpha = 0f
            binding.ivMicSeatBg.translationX = 0f

            val animatorList = mutableListOf<Animator>()
            leftBg.forEach {
                // The fragment builds the per-view animators, and each receives the same offset
                // that was applied in the reset above.
                animatorList += fragment.createAnimators(leftTranslate, it)
            }
            rightBg.forEach {
                animatorList += fragment.createAnimators(rightTranslate, it)
            }
            animatorList += listOf(ObjectAnimator.ofFloat(binding.clTop, "alpha", 0f, 1f).apply {
                duration = 550
            })
            animatorList += listOf(ObjectAnimator.ofFloat(binding.ivMicSeatBg, "alpha", 0f, 1f).apply {
                duration = 1300
            })

            // No duration is set on the set, so each child keeps its own: 550 ms for the top bar
            // and 1300 ms for the seat background.
            val animatorSet = AnimatorSet().apply {
                playTogether(animatorList)
                addListener(PkAnimatorListener(fragment, 2))
            }
            animatorSet.start()
            fragment.animatorSet = animatorSet
            return true
        }
        return true
    }
}
