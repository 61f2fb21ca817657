/*
 * Each animation frame turns the animator's float fraction into a balance between base and base
 * plus increment, then writes it through the view's formatter into its balance text.
 */
package com.model.room.widgets

import android.animation.ValueAnimator

internal class BalanceAnimatorListener(
    private val base: Long,
    private val increment: Long,
    private val balanceView: HitGiftGoldBalanceView,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        // The result is truncated toward zero, so base 100, increment 50 and fraction 0.5 show
        // 125.
        val balance = (increment * fraction.toDouble() + base).toLong()
        with(balanceView) {
            binding.balance.text = formatter.format(balance)
        }
    }
}
