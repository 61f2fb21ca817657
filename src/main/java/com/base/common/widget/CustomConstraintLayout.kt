/*
 * Makes the layout square. The incoming width size becomes both width and height, each forced to
 * EXACTLY, so the height spec is ignored.
 */
package com.base.common.widget

/**
 *
 * @Description:     宽==高，正方形
 */
class CustomConstraintLayout @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = android.view.View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = android.view.View.MeasureSpec.getSize(widthMeasureSpec)

        // 使宽高相等，可以根据需要修改此逻辑
        val newMeasureSpec =
            android.view.View.MeasureSpec.makeMeasureSpec(widthSize, android.view.View.MeasureSpec.EXACTLY)
        // For example, an AT_MOST width of 300 px yields a 300 x 300 measure.
        super.onMeasure(newMeasureSpec, newMeasureSpec)
    }
}
