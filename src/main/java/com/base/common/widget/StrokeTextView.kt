/*
 * Draws outlined text by keeping a second AppCompatTextView whose paint uses STROKE style and
 * painting it underneath this view's own text. onMeasure copies text, size, typeface, gravity,
 * line limits and padding to that inner view and measures it with the same specs. onLayout sizes
 * it to this view, and onDraw paints it first when the outline is enabled and its width is
 * positive.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.cheers.samer.R

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    // 自定义属性
    var strokeWidth: Float = 0f
    /**
     * The setter pushes the color into the inner view and redraws; the plain initializer does not
     * call it, so init applies the color explicitly.
     */
    var strokeColor: Int = android.graphics.Color.BLACK
        set(value) {
            field = value
            strokeView.setTextColor(value)
            invalidate()
        }
    /**
     * Renames the generated setter so it does not clash on the JVM with the explicit
     * setStrokeEnabled below.
     */
    @set:JvmName("assignStrokeEnabled")
    var strokeEnabled: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    fun setStrokeEnabled(enabled: Boolean) {
        strokeEnabled = enabled
    }

    // 用于绘制描边的内部TextView
    private val strokeView: AppCompatTextView = AppCompatTextView(context, attrs, defStyle)

    init {
        // 解析XML属性
        attrs?.let {
            // A missing strokeWidth attribute leaves the width at 0, and then no outline is drawn
            // even when strokeEnabled is true.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.StrokeTextView, defStyle, 0)
            strokeWidth = typedArray.getDimension(R.styleable.StrokeTextView_strokeWidth, 0f)
            strokeColor = typedArray.getColor(R.styleable.StrokeTextView_strokeColor, android.graphics.Color.BLACK)
            typedArray.recycle()
        }

        // 配置描边View
        strokeView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        strokeView.setTextColor(strokeColor)
        strokeView.paint.style = Paint.Style.STROKE
        strokeView.paint.strokeWidth = strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        // 先绘制描边（如果启用）
        if (strokeEnabled && strokeWidth > 0) {
            // The inner view is not added to any parent here; drawing it directly works only
            // because onMeasure and onLayout keep its content and size in step with this view.
            strokeView.draw(canvas)
        }
        // 再绘制原始文本
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 布局描边View与主View一致
        strokeView.layout(0, 0, width, height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 同步文本相关属性
        strokeView.text = text
        strokeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        strokeView.typeface = typeface
        strokeView.gravity = gravity
        strokeView.maxLines = maxLines
        strokeView.ellipsize = ellipsize
        strokeView.includeFontPadding = includeFontPadding
        strokeView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        // 设置描边效果
        strokeView.paint.style = Paint.Style.STROKE
        // strokeWidth has no custom setter, so a width changed after init reaches the outline
        // paint only here, on the next measure.
        strokeView.paint.strokeWidth = strokeWidth

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        strokeView.measure(widthMeasureSpec, heightMeasureSpec)
    }
}
