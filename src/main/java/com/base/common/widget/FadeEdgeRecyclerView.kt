/*
 * Fades chosen edges of a RecyclerView to transparent. draw renders the list into an offscreen
 * layer. Then, for each enabled edge, it paints a black gradient rectangle with DST_IN, which
 * keeps the layer's pixels in proportion to the gradient's alpha. Finally it composites the layer
 * back. Which edges fade, and how far, is fixed by XML attributes read in init.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.cheers.samer.R

class FadeEdgeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * DST_IN keeps the destination scaled by the source alpha, so only the gradient's alpha
     * matters, not its black colour.
     */
    private val paint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    //上下左右
    private var fadeTop = false
    private var fadeBottom = false
    private var fadeLeft = false
    private var fadeRight = false
    /**
     * Sizes are pixels from getDimension. An edge fades only when its flag is true and its size is
     * above zero.
     */
    private var topFadeSize = 0f
    private var bottomFadeSize = 0f
    private var leftFadeSize = 0f
    private var rightFadeSize = 0f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FadeEdgeRecyclerView).apply {
            //上下左右
            fadeTop = getBoolean(R.styleable.FadeEdgeRecyclerView_fade_top,false)
            fadeBottom = getBoolean(R.styleable.FadeEdgeRecyclerView_fade_bottom,false)
            fadeLeft = getBoolean(R.styleable.FadeEdgeRecyclerView_fade_left,false)
            fadeRight = getBoolean(R.styleable.FadeEdgeRecyclerView_fade_right,false)
            topFadeSize = getDimension(R.styleable.FadeEdgeRecyclerView_fade_size_top, 0f)
            bottomFadeSize = getDimension(R.styleable.FadeEdgeRecyclerView_fade_size_bottom, 0f)
            leftFadeSize = getDimension(R.styleable.FadeEdgeRecyclerView_fade_size_left, 0f)
            rightFadeSize = getDimension(R.styleable.FadeEdgeRecyclerView_fade_size_right, 0f)

            recycle()
        }
    }

    /**
     * The layer is needed because DST_IN would otherwise also erase what is already on the
     * parent's canvas, not only the list. Every path through this method reaches restoreToCount,
     * which composites the result.
     */
    override fun draw(canvas: Canvas) {
        // 保存图层已支持渐变对象
        val layerId = canvas.saveLayer(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            null
        )
        // 绘制alpha部分
        super.draw(canvas)

        // 设置渐变

        // 顶部渐变
        if (fadeTop && topFadeSize > 0) {
            // Alpha rises from 0 at the top edge to full at topFadeSize. CLAMP keeps anything
            // beyond that opaque, though the rect stops there anyway.
            paint.shader = LinearGradient(
                0f, 0f,
                0f, topFadeSize,
                intArrayOf(0x00000000, 0xFF000000.toInt()),
                null,
                Shader.TileMode.CLAMP
            )
            canvas.drawRect(
                0f, 0f,
                width.toFloat(), topFadeSize,
                paint
            )
        }

        // 底部渐变
        if (fadeBottom && bottomFadeSize > 0) {
            // This mirrors the top case: for example, height 800 and bottomFadeSize 60 fade rows
            // 740 to 800 from opaque to clear.
            paint.shader = LinearGradient(
                0f, height - bottomFadeSize,
                0f, height.toFloat(),
                intArrayOf(0xFF000000.toInt(), 0x00000000),
                null,
                Shader.TileMode.CLAMP
            )
            canvas.drawRect(
                0f, height - bottomFadeSize,
                width.toFloat(), height.toFloat(),
                paint
            )
        }

        // 左边渐变
        if (fadeLeft && leftFadeSize > 0) {
            val (left, right) = Pair(0f, leftFadeSize)
            paint.shader = LinearGradient(
                left, 0f,
                right, 0f,
                intArrayOf(0x00000000, 0xFF000000.toInt()),
                null,
                Shader.TileMode.CLAMP
            )
            canvas.drawRect(
                left, 0f,
                right, height.toFloat(),
                paint
            )
        }

        // 右边渐变
        if (fadeRight && rightFadeSize > 0) {
            // For example, width 400 and rightFadeSize 40 give a band from 360 to 400, opaque on
            // its left and clear on its right.
            val (left, right) = Pair((width - rightFadeSize), width.toFloat())
            paint.shader = LinearGradient(
                left, 0f,
                right, 0f,
                intArrayOf(0xFF000000.toInt(), 0x00000000),
                null,
                Shader.TileMode.CLAMP
            )
            canvas.drawRect(
                left, 0f,
                right, height.toFloat(),
                paint
            )
        }

        // 恢复图层
        canvas.restoreToCount(layerId)
    }
}
