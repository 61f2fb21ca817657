/*
 * Draws the parent image view's content, optionally clipped to a polygon outline and overlaid with
 * a dark gradient band along its bottom. The outline comes from a table of x,y pairs in a 528-unit
 * square, which rebuildForSize scales to the view's current size whenever the size changes or
 * applyRankFrame changes the clip or gradient flags. rebuildForSize also sets the gradient's
 * bottom edge and shader, and onDraw reads them: it clips, lets the parent draw, then paints the
 * band on top. applyRankFrame also adjusts a sibling border view's ConstraintLayout ratio and bias
 * to match the clip state.
 */
package com.model.room.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.widget.RoundImageView
import com.cheers.samer.R

class RankFrameCoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundImageView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Side length of the square coordinate space of PATH_POINTS: each x is scaled by width/528
         * and each y by height/528, so the outline stretches with a non-square view.
         */
        private const val SOURCE_SIZE = 528f

        @Deprecated("")
        private val PATH_POINTS = floatArrayOf(
            78f, 24f, 451f, 24f, 451f, 25f, 452f, 25f, 452f, 26f, 454f, 26f, 454f, 27f, 456f, 27f,
            456f, 28f, 458f, 28f, 458f, 29f, 460f, 29f, 460f, 30f, 463f, 30f, 463f, 31f, 466f, 31f,
            466f, 32f, 468f, 32f, 468f, 33f, 470f, 33f, 470f, 34f, 473f, 34f, 473f, 35f, 486f, 35f,
            486f, 36f, 487f, 36f, 487f, 37f, 488f, 37f, 488f, 38f, 489f, 38f, 489f, 39f, 490f, 39f,
            490f, 40f, 489f, 40f, 489f, 41f, 488f, 41f, 488f, 42f, 487f, 42f, 487f, 44f, 486f, 44f,
            486f, 47f, 495f, 47f, 495f, 78f, 494f, 78f, 494f, 82f, 493f, 82f, 493f, 92f, 494f, 92f,
            494f, 95f, 495f, 95f, 495f, 100f, 494f, 100f, 494f, 102f, 495f, 102f, 495f, 113f, 494f, 113f,
            494f, 137f, 495f, 137f, 495f, 167f, 494f, 167f, 494f, 170f, 495f, 170f, 495f, 205f, 494f, 205f,
            494f, 374f, 495f, 374f, 495f, 383f, 494f, 383f, 494f, 388f, 495f, 388f, 495f, 391f, 494f, 391f,
            494f, 395f, 495f, 395f, 495f, 398f, 494f, 398f, 494f, 399f, 495f, 399f, 495f, 423f, 494f, 423f,
            494f, 432f, 493f, 432f, 493f, 434f, 492f, 434f, 492f, 437f, 491f, 437f, 491f, 446f, 492f, 446f,
            492f, 449f, 493f, 449f, 493f, 452f, 494f, 452f, 494f, 454f, 495f, 454f, 495f, 479f, 494f, 479f,
            494f, 480f, 493f, 480f, 493f, 481f, 484f, 481f, 484f, 484f, 485f, 484f, 485f, 485f, 486f, 485f,
            486f, 487f, 487f, 487f, 487f, 488f, 488f, 488f, 488f, 489f, 487f, 489f, 487f, 490f, 486f, 490f,
            486f, 491f, 485f, 491f, 485f, 492f, 484f, 492f, 484f, 493f, 471f, 493f, 471f, 494f, 468f, 494f,
            468f, 495f, 466f, 495f, 466f, 496f, 464f, 496f, 464f, 497f, 461f, 497f, 461f, 498f, 458f, 498f,
            458f, 499f, 456f, 499f, 456f, 500f, 454f, 500f, 454f, 501f, 452f, 501f, 452f, 502f, 450f, 502f,
            450f, 503f, 78f, 503f, 78f, 502f, 76f, 502f, 76f, 501f, 74f, 501f, 74f, 500f, 72f, 500f,
            72f, 499f, 70f, 499f, 70f, 498f, 67f, 498f, 67f, 497f, 64f, 497f, 64f, 496f, 62f, 496f,
            62f, 495f, 60f, 495f, 60f, 494f, 57f, 494f, 57f, 493f, 44f, 493f, 44f, 492f, 43f, 492f,
            43f, 491f, 42f, 491f, 42f, 490f, 41f, 490f, 41f, 489f, 40f, 489f, 40f, 488f, 41f, 488f,
            41f, 487f, 42f, 487f, 42f, 485f, 43f, 485f, 43f, 484f, 44f, 484f, 44f, 481f, 37f, 481f,
            37f, 47f, 43f, 47f, 43f, 44f, 42f, 44f, 42f, 43f, 41f, 43f, 41f, 41f, 40f, 41f,
            40f, 38f, 41f, 38f, 41f, 37f, 42f, 37f, 42f, 36f, 45f, 36f, 45f, 35f, 58f, 35f,
            58f, 34f, 60f, 34f, 60f, 33f, 62f, 33f, 62f, 32f, 64f, 32f, 64f, 31f, 67f, 31f,
            67f, 30f, 70f, 30f, 70f, 29f, 72f, 29f, 72f, 28f, 74f, 28f, 74f, 27f, 76f, 27f,
            76f, 26f, 77f, 26f, 77f, 25f, 78f, 25f
        )

        /**
         * borderView is updated before, and independently of, the early return, so its constraints
         * follow clipEnabled even when the view's flags are already set.
         */
        fun applyRankFrame(
            view: RankFrameCoverImageView,
            clipEnabled: Boolean,
            borderView: View? = null,
            gradientEnabled: Boolean = true
        ) {
            // 有框时按帧比例调整封面视图的约束比例和偏移。
            (borderView?.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                val targetRatioString = if (clipEnabled) "H,458:479" else "H,1:1"
                // Layout params are written only when the ratio string differs, so repeated calls
                // with the same clipEnabled cause no relayout, and the biases change only together
                // with the ratio.
                if (layoutParams.dimensionRatio != targetRatioString) {
                    layoutParams.dimensionRatio = targetRatioString
                    layoutParams.horizontalBias = if (clipEnabled) 0.5285714f else 0.5f
                    layoutParams.verticalBias = if (clipEnabled) 0.48979592f else 0.5f
                    // Reassigning the edited params is what makes the border view request a new
                    // layout.
                    borderView.layoutParams = layoutParams
                }
            }
            if (view.clipEnabled == clipEnabled && view.gradientEnabled == gradientEnabled) return
            view.clipEnabled = clipEnabled
            view.gradientEnabled = gradientEnabled
            // The current size is used because onSizeChanged does not fire for a flag change.
            // Before the first measure both values are 0, so the rebuild just clears the shader
            // and the real build happens in onSizeChanged.
            view.rebuildForSize(view.getWidth(), view.getHeight())
            view.invalidate()
        }
    }

    /**
     * Scaled outline, rewound and refilled in place on each rebuild.
     */
    private val clipPath = Path()
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gradientSpan = resources.getDimension(R.dimen.dp_28)
    /**
     * Bottom edge of the band in pixels, written by rebuildForSize and read by onDraw.
     */
    private var gradientBottom = 0f
    /**
     * Clipping starts on only in the layout editor preview; at runtime it waits for
     * applyRankFrame.
     */
    private var clipEnabled = isInEditMode

    // 是否在底部绘制渐变。
    var gradientEnabled: Boolean = true

    override fun onDraw(canvas: Canvas) {
        // The saved count is restored in finally, so the clip does not carry over to later drawing
        // on the same canvas even if the parent's drawing throws.
        val save = canvas.save()
        try {
            // An empty path, from a zero size or from clipping being off at the last rebuild, is
            // skipped because clipping to it would hide everything.
            if (clipEnabled && !clipPath.isEmpty) {
                canvas.clipPath(clipPath)
            }
            super.onDraw(canvas)
            // gradientEnabled is checked here too, because assigning it from outside does not
            // rebuild, so a shader may remain after it turns false.
            if (gradientEnabled && gradientPaint.shader != null) {
                // Same formula as in rebuildForSize, so the rectangle covers exactly the span of
                // the shader.
                val gradientTop = (gradientBottom - gradientSpan).coerceAtLeast(0f)
                canvas.drawRect(
                    0f,
                    gradientTop,
                    width.toFloat(),
                    gradientBottom,
                    gradientPaint
                )
            }
        } finally {
            canvas.restoreToCount(save)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rebuildForSize(w, h)
    }

    private fun rebuildForSize(width: Int, height: Int) {
        clipPath.rewind()
        if (width <= 0 || height <= 0) {
            gradientPaint.shader = null
            return
        }
        if (clipEnabled) {
            // Example for a 1056 px wide view: the first x is 78 * 1056 / 528 = 156.
            clipPath.moveTo(PATH_POINTS[0] * width / SOURCE_SIZE, PATH_POINTS[1] * height / SOURCE_SIZE)
            var index = 2
            while (index < PATH_POINTS.size) {
                clipPath.lineTo(
                    PATH_POINTS[index] * width / SOURCE_SIZE,
                    PATH_POINTS[index + 1] * height / SOURCE_SIZE
                )
                index += 2
            }
            clipPath.close()
        }
        // With clipping the band ends at 503/528 of the height, e.g. 503 px in a 528 px tall view.
        // Without clipping it reaches the bottom edge.
        gradientBottom =
            if (clipEnabled) height * 503f / SOURCE_SIZE else height.toFloat()
        // Clamped to 0 so a view shorter than gradientSpan gets a band starting at its top instead
        // of at a negative y.
        val gradientTop = (gradientBottom - gradientSpan).coerceAtLeast(0f)
        gradientPaint.shader = if (gradientEnabled) {
            // Vertical fade from transparent at gradientTop to black at alpha 153 of 255 (60%) at
            // gradientBottom. CLAMP keeps the end colors outside that range.
            LinearGradient(
                0f,
                gradientTop,
                0f,
                gradientBottom,
                Color.TRANSPARENT,
                Color.argb(153, 0, 0, 0),
                Shader.TileMode.CLAMP
            )
        } else {
            null
        }
    }
}
