package com.model.room.widgets.emojigame

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows an emoji sent in the room. A RANDOM_NUM emoji shows its rolling image first and then its
 * result; once the result has been shown it is shown straight away.
 */
class SendEmojiGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val imageView = ImageView(context).also {
        it.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private val hideRunnable = Runnable { stopShow() }
    private val resultRunnable = Runnable { showResult() }
    private var game: EmojiGame? = null

    /**
     * Shows [emojiGame] on a seat for [durationMs], then hides it; [hide] (or no game) hides the
     * view at once.
     */
    fun showEmojiGame(emojiGame: EmojiGame?, hide: Boolean, durationMs: Long) {
        if (emojiGame == null || hide) {
            stopShow()
            return
        }
        setEmojiData(emojiGame, emojiGame.randomResultShown, null)
        postDelayed(hideRunnable, durationMs)
    }

    /**
     * Shows [emojiGame]; with [resultShown] a RANDOM_NUM emoji shows its result without rolling.
     */
    fun setEmojiData(emojiGame: EmojiGame?, resultShown: Boolean, onShown: (() -> Unit)?) {
        removeCallbacks(hideRunnable)
        removeCallbacks(resultRunnable)
        game = emojiGame
        if (emojiGame == null) {
            stopShow()
            return
        }
        visibility = View.VISIBLE
        if (emojiGame.emojiType == "RANDOM_NUM" && resultShown) {
            showResult()
        } else {
            load(emojiGame.emojiUrl)
            if (emojiGame.emojiType == "RANDOM_NUM") postDelayed(resultRunnable, RESULT_DELAY_MS)
        }
        onShown?.invoke()
    }

    fun stopShow() {
        removeCallbacks(hideRunnable)
        removeCallbacks(resultRunnable)
        game = null
        imageView.setImageDrawable(null)
        visibility = View.GONE
    }

    private fun showResult() {
        val current = game ?: return
        current.randomResultShown = true
        load(current.randomResultResourceUrl)
    }

    private fun load(url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    private companion object {
        const val RESULT_DELAY_MS = 1000L
    }
}
