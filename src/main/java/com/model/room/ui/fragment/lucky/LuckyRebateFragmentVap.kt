/*
 * Fragment that reacts to each giftRecords update from the activity-scoped RoomViewModel by fading
 * out the static image container and then hiding it along with the coin text and magnification
 * views. The running fade is held in animatorSet, so resetAnimationState can cancel it before a
 * new fade starts and again when the fragment is destroyed. A CountdownTimer is created in
 * initView and released in onDestroy, which frees its media player, handler callbacks and
 * coroutine scope.
 */
package com.model.room.ui.fragment.lucky

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.activityViewModels
import com.base.common.base.base.BaseFragment
import com.base.common.utils.CountdownTimer
import com.base.common.utils.setVisibleOrGone
import com.base.common.widget.anim.AnimationHelper
import com.base.common.widget.anim.KindedAnimatorListener
import com.model.room.ui.viewmodel.RoomViewModel
import databinding.FragmentLuckyRebateVapBinding
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LuckyRebateFragmentVap : BaseFragment<FragmentLuckyRebateVapBinding>() {

    /**
     * activityViewModels shares one RoomViewModel between the host activity and its fragments, so
     * records posted elsewhere reach this observer.
     */
    private val viewModel by activityViewModels<RoomViewModel>()

    private var timer: CountdownTimer? = null
    /**
     * Held so resetAnimationState can cancel a fade that is still running.
     */
    private var animatorSet: Animator? = null // Track the running fade
    private val animationHelper: AnimationHelper = AnimationHelper()

    override fun onDestroy() {
        super.onDestroy()
        resetAnimationState()

        // The player is stopped only if it is playing, then released and set to null so nothing
        // can use it after release.
        timer?.let { timerState ->
            timerState.mediaPlayer?.apply {
                if (isPlaying) stop()
                release()
            }
            timerState.mediaPlayer = null

            timerState.handler.apply {
                removeCallbacks(timerState.runnable)
                // A null token removes every pending callback and message on this handler, not
                // just the runnable.
                removeCallbacksAndMessages(null)
            }

            // Cancelling the scope also ends coroutines launched on it, such as the delay in
            // onTimerStarts.
            timerState.scope.cancel()
        }
        timer = null
    }

    override fun initView() {
        timer = CountdownTimer(requireContext())
    }

    override fun createBinding(inflater: LayoutInflater): FragmentLuckyRebateVapBinding {
        return FragmentLuckyRebateVapBinding.inflate(inflater)
    }

    override fun initListener() {

        viewModel.giftList.observe(this) {
        }

        viewModel.giftRecords.observe(this) {
            // Each new record cancels the previous fade and restores alpha to 1, so a fade always
            // runs from fully visible to 0 over 300 ms.
            resetAnimationState() // Reset any existing animations

            // Fade out the static image container
            animatorSet = ObjectAnimator.ofFloat(binding.staticImageContainer, "alpha", 1f, 0f).apply {
                duration = 300L
                interpolator = DecelerateInterpolator()

                // Hide the views after the animation ends
                addListener(
                    KindedAnimatorListener(
                        {
                            binding.staticImageContainer.setVisibleOrGone(false)
                            binding.llCoinText.setVisibleOrGone(false)
                            binding.tvMagnification.setVisibleOrGone(false)

                            // Reset properties for reuse
                            binding.staticImageContainer.apply {
                                scaleX = 1f
                                scaleY = 1f
                                alpha = 1f
                            }
                        }, 0
                    )
                )
                start()
            }
        }
    }

    override fun initData() {
    }

    private fun resetAnimationState() {
        animatorSet?.cancel() // Cancel the current animation set
        animatorSet = null

        // Reset any necessary view properties
        binding.staticImageContainer.apply {
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
    }

    /**
     * As a CountdownTimer extension it launches on that timer's scope and suspends for 4000 ms.
     */
    private fun CountdownTimer.onTimerStarts() {
        scope.launch {
            delay(4000)
        }
    }

}
