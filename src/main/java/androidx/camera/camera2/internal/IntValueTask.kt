/*
 * Wraps an Int value and a target in a Runnable whose kind chooses which operation runs on that
 * target. Most kinds pass value to a static helper or a method of the target. Kinds 4 and 5 act
 * only when value equals an id stored on the target, so a task created for an earlier request does
 * nothing. The third constructor always sets kind 11, which reaches the else branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.camera.camera2.internal

import com.bytedance.realx.video.SurfaceTextureHelper
import com.bytedance.realx.video.TextureBufferImpl
import com.lib.pag.PagPlayback
import com.model.main.ui.fragment.otherUserInfo.UserInfoMessageFragment
import com.netease.nimlib.report.t
import com.ss.bytertc.engine.utils.TextureHelper
import com.ss.bytertc.engine.utils.VideoFrameConverter

/**
 * Runnable that dispatches on kind with an Int value; target is cast per kind and a
 * wrong type throws ClassCastException.
 */
class IntValueTask(
    @JvmField val value: Int,
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Takes the same values in a different order and forwards them with kind unchanged.
     */
    constructor(target: Any?, value: Int, kind: Int) : this(value, target, kind)

    // The text argument is accepted but not kept.
    constructor(value: Int, target: saeqsudxmer.sagnbrlamer_2?, payload: String?) : this(value, target, 11)

    override fun run() {
        // Kinds 0 to 10 have their own branches; 11 and every other value reach the else branch.
        when (kind) {
            10 -> sasziewqmer.samswcjwmer_2.samswcjwmer_3.saveibgomer(
                target as sasziewqmer.samswcjwmer_2.samswcjwmer_3,
                value
            )
            9 -> VideoFrameConverter.sagnbrlamer(target as VideoFrameConverter, value)
            8 -> TextureHelper.sazenipcmer(target as TextureHelper, value)
            7 -> com.ss.bytertc.base.media.SurfaceTextureHelper.setFrameRotation(
                target as com.ss.bytertc.base.media.SurfaceTextureHelper,
                value
            )
            6 -> t.saeqsudxmer(target as t, value)
            5 -> {
                val fragment = target as UserInfoMessageFragment
                // value acts as a token: a task whose value no longer matches pendingAnimationId
                // leaves the view alone.
                if (value == fragment.pendingAnimationId) {
                    val binding = fragment.requireBinding() as garvilia.UserCardBinding
                    // The slide-in runs only while the container is visible.
                    if (binding.infoContainer.visibility == android.view.View.VISIBLE) {
                        val isRtl = binding.rootView.layoutDirection ==
                                android.util.LayoutDirection.RTL
                        // The container starts one width offscreen toward the reading end; with a
                        // width of 300, LTR starts at 300 and RTL at -300, then both slide to 0
                        // over 400 ms while alpha goes to 1.
                        val initialTranslation = when {
                            isRtl -> -binding.infoContainer.width.toFloat()
                            else -> binding.infoContainer.width.toFloat()
                        }

                        binding.infoContainer.translationX = initialTranslation
                        binding.infoContainer.animate()
                            .alpha(1f)
                            .translationX(0f)
                            .setDuration(400L)
                            .start()
                    }
                }
            }

            4 -> {
                val playback = target as PagPlayback
                // A stale requestId is ignored, so an outdated task cannot reset a newer load.
                if (value == playback.requestId) {
                    // waitingForLoad is cleared before resetState and refresh run.
                    playback.waitingForLoad = false
                    playback.resetState()
                    playback.refresh()
                }
            }

            3 -> TextureBufferImpl.saveibgomer(target as TextureBufferImpl, value)

            2 -> SurfaceTextureHelper.setFrameRotation(target as SurfaceTextureHelper, value)

            // Callbacks run in insertion order; an element of another type throws partway through,
            // after the earlier callbacks have already run.
            1 -> for (callback in target as LinkedHashSet<*>) {
                (callback as sacozlifmer_2).saeqsudxmer(value)
            }

            0 -> (target as sashcjrdmer.saywvofnmer_2).sagnbrlamer(value)

            else -> {
                // Neither state has work left to do; only the callback's type is checked.
                target as saeqsudxmer.sagnbrlamer_2
            }
        }
    }
}
