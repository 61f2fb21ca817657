/*
 * Hosts the PK bar with an SVGA animation and slides the animation horizontally to follow the
 * boundary between the bar's two parts. The bar reports its first part's width from its draw
 * thread every frame. The listener drops repeats and moves the update to the main thread, where
 * lastPosition is stored and updateSvgaPosition sets the translation. A layout change reapplies
 * the last width, or INITIAL_POSITION before any width arrives, so the animation keeps its place
 * after resizing.
 */
package com.model.room.widgets.pkprogress

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.utils.loadSvga
import com.base.common.widget.MySvgaImageView
import com.cheers.samer.R
import androidx.core.math.MathUtils
import valretec.GiftDialogBinding

class PkProgressBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        // progress默认位置，svga元素对齐的依据位置
        const val INITIAL_POSITION = 0
    }

    // ========== Private Fields ==========

    val binding: GiftDialogBinding

    @Volatile
    var lastPosition: Int? = null

    // ========== Initialization ==========

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_pk_progress_bar, this, false)
        addView(view)

        // id is advanced before each lookup so that the exception below names the view that was
        // not found.
        var id = R.id.progressbar
        val progressBar = view.findViewById<PkProgressBar>(id)

        val svgaImageView = if (progressBar != null) {
            id = R.id.svgaVs
            view.findViewById<MySvgaImageView>(id)
        } else null

        if (progressBar == null || svgaImageView == null) {
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        binding = GiftDialogBinding(view as ConstraintLayout, progressBar, svgaImageView, 7)

        // Checked on the draw thread to avoid posting every frame, and again inside update because
        // several posts can queue before the first one runs.
        progressBar.progressLayoutChangeListener = { progressWidth ->
            if (lastPosition == null || lastPosition != progressWidth) {
                val update = {
                    if (lastPosition == null || lastPosition != progressWidth) {
                        lastPosition = progressWidth
                        updateSvgaPosition(progressWidth)
                    }
                }
                // 进度回调来自绘制线程，需在主线程更新svga位置
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    update()
                } else {
                    post { update() }
                }
            }
        }

        // Only acts once the layout has a non-zero height.
        addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            if (bottom - top > 0) {
                val tempPosition = lastPosition
                if (tempPosition == null) {
                    updateSvgaPosition(INITIAL_POSITION)
                } else {
                    updateSvgaPosition(tempPosition)
                }
            }
        }

        svgaImageView.loadSvga("room_pk_progressbar_fire.svga")
    }

    fun updateSvgaPosition(progressWidth: Int) {
        val svgaImageView = binding.secondaryView as MySvgaImageView
        val progressBar = binding.primaryView as PkProgressBar
        val layoutWidth = progressBar.width
        val actualSvgaWidth = svgaImageView.width

        val finalTranslation = when {
            // Before either view has a width, the raw progress width is used as the translation.
            layoutWidth <= 0 || actualSvgaWidth <= 0 -> progressWidth.toFloat()
            else -> {
                // minTranslation aligns the animation's left edge with the bar's left edge,
                // maxTranslation its right edge with the bar's right edge; e.g. bar 0..300 and
                // animation 0..40 give 0 and 260, so a width of 280 is held at 260.
                val minTranslation = progressBar.left - svgaImageView.left.toFloat()
                val maxTranslation = progressBar.right - svgaImageView.right.toFloat()
                // When the animation is wider than the bar the range is empty, so it is centred
                // over the bar, e.g. a 30 px bar and a 40 px animation, both at left 0, give -5.
                if (minTranslation <= maxTranslation) {
                    MathUtils.clamp(progressWidth.toFloat(), minTranslation, maxTranslation)
                } else {
                    (layoutWidth - actualSvgaWidth) / 2f + progressBar.left - svgaImageView.left
                }
            }
        }
        svgaImageView.translationX = finalTranslation
    }
}
