/*
 * Scales and positions tagged children from a 375x394 design stage to the measured size, then lets
 * ConstraintLayout measure them as usual. Each measure pass computes one zoom from the width and
 * from the height left after fixed top, prize and bottom reserves, with a lower bound on the
 * height-based value. The child tagged "palaceStage" gets the stage height. Children tagged
 * "palace:x,y,w,h" get scaled sizes and bias positions. applyInsets() installs a window-insets
 * listener built from another layout's padding and height.
 */
package com.base.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import kotlin.math.roundToInt
import util.MathHelper

class PalaceRankLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val availableHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        val density = resources.displayMetrics.density
        // Tags are applied only when both padded sizes are positive; otherwise the existing layout
        // params stay as they are.
        if (availableWidth > 0 && availableHeight > 0f) {
            val topReserve = 136f * density
            val prizeHeight = 80f * density
            val bottomReserve = 126f * density
            val designW = 375f                      // 设计稿基准宽度
            val designH = 394f
            val stageFromHeight =
                (availableHeight - bottomReserve - prizeHeight - topReserve) / designH
            val minZoom = 0.35f * density
            // Width always caps the zoom. Example at density 2, width 750, height 1200:
            // (1200-272-160-252)/394 ≈ 1.31 against 750/375 = 2, so the zoom is ≈ 1.31.
            val zoom = minOf(availableWidth / designW, kotlin.math.max(stageFromHeight, minZoom))
            val stageW = availableWidth.toFloat()
            val stageH = designH * zoom + topReserve
            val centerShift = MathHelper.scale(zoom, designW, availableWidth.toFloat(), 2f)
            // 遍历子View Tag应用缩放
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val tag = child.tag as? String ?: continue
                val lp = child.layoutParams as LayoutParams
                if (tag == "palaceStage") {
                    lp.height = stageH.toInt()
                    lp.dimensionRatio = null
                } else if (tag.startsWith("palace:")) {
                    // The tag needs at least four comma-separated numbers after the prefix for the
                    // destructuring, and toFloat throws on any part that is not a number.
                    val (xStr, yStr, ws, hs) = tag.substringAfter("palace:").split(',').map { it.toFloat() }
                    val finalW = ws * zoom
                    val finalH = hs * zoom
                    lp.width = finalW.toInt()
                    lp.height = finalH.toInt()
                    lp.dimensionRatio = null
                    // 使用horizontalBias, verticalBias定位(设计稿坐标系 → 缩放后坐标系)
                    lp.horizontalBias = (xStr * zoom + centerShift) / (stageW - finalW)
                    // A bias is the child's offset divided by the free space; the y offset counts
                    // from design row 136 and is shifted down by topReserve in pixels.
                    lp.verticalBias = ((yStr - 136f) * zoom + topReserve) / (stageH - finalH)
                    // ConstraintLayout reads the biases resolved for the layout direction.
                    lp.resolveLayoutDirection(layoutDirection)
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
    /**窗口Inset监听*/
    fun applyInsets(layout: ConstraintLayout) {
        val padLeft = layout.paddingLeft
        val padRight = layout.paddingRight
        val padBottom = layout.paddingBottom
        // This is the raw layoutParams height, which may be a negative MATCH_PARENT or
        // WRAP_CONTENT constant rather than pixels.
        val totalH = layout.layoutParams.height
        val spacing = (24 * resources.displayMetrics.density).roundToInt()
        ViewCompat.setOnApplyWindowInsetsListener(this, WindowInsetsPadding(totalH, spacing, layout, padBottom, padLeft, padRight))
        // Insets can be requested only while attached, so a detached view registers
        // WindowAttachListener instead.
        if (ViewCompat.isAttachedToWindow(this)) ViewCompat.requestApplyInsets(this) else
            addOnAttachStateChangeListener(WindowAttachListener(this))
    }

    companion object {
        private const val ZERO_VALUE = 0
    }
}
