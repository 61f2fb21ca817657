/*
 * Sends each animator frame to one target chosen by a type code. Code 0 writes the value as scale,
 * 1 and 2 write it as progress, and any other code sets a wave phase; a target of the wrong class
 * throws on the cast.
 */
package quadaza

import android.animation.ValueAnimator

import com.model.chat.widgets.chatRecordAudio.view.AudioRecordStatusView

/**
 * 根据 type 把动画值写入目标视图或波形 Drawable 并刷新
 */
class AnimationUpdateListener(@JvmField val target: Any, @JvmField val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val view = target as AnimatedView
                view.scale = animation.animatedValue as Float?
                view.invalidate()
            }
            1, 2 -> {
                val view = target as AnimatedView
                view.progress = animation.animatedValue as Float?
                view.invalidate()
            }
            else -> {
                // Uses animatedFraction, which runs 0 to 1, instead of animatedValue, so the phase
                // ignores the animator's value range.
                val drawable = target as AudioRecordStatusView.RecordingWave
                drawable.phase = animation.animatedFraction
                drawable.invalidateSelf()
            }
        }
    }
}
