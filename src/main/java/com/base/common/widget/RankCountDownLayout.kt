/*
 * Lays out one bold, centered TextView per character of a string in a horizontal row, with every
 * third character in the highlight color and the rest in the text color. init reads the colors and
 * an optional three-stop gradient from XML attributes. setText builds or reuses the children, then
 * waits for the next layout to call applyGradient, which onSizeChanged also calls, so each
 * TextView's paint gets a shader sized to that child's measured bounds.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.cheers.samer.R

class RankCountDownLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    //分隔符颜色
    private var highlightColor = -0x1

    //数字颜色
    private var textColor = -0x1
    private var gradientColors: IntArray? = null

    // 渐变方向：1 为水平，其余为垂直
    private val gradientOrientation: Int

    init {
        // Forced to LTR so the characters keep string order on right-to-left locales.
        this.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
        gravity = Gravity.CENTER
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RankCountDownLayout)
        // 从 XML 属性读取设置的样式
        highlightColor = ta.getColor(
            5, Color.WHITE
        )
        textColor = ta.getColor(
            6, Color.WHITE
        )
        // 读取渐变色属性
        val startColor = ta.getColor(
            4, Color.WHITE
        )
        val midColor = ta.getColor(
            1, Color.WHITE
        )
        val endColor = ta.getColor(
            2, Color.WHITE
        )

        // 如果设置了渐变色，则存储渐变颜色数组
        if (startColor != Color.WHITE && midColor != Color.WHITE && endColor != Color.WHITE) {
            // Kept only when all three colors differ from white, so leaving any one unset, or
            // setting it to white, disables the gradient and the plain text colors show instead.
            gradientColors = intArrayOf(startColor, midColor, endColor)
        }

        // 渐变方向：horizontal 或 vertical
        gradientOrientation = ta.getInt(3, 0)

        ta.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient()
    }

    // 应用渐变色效果
    fun applyGradient() {
        gradientColors?.let { colors ->
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is TextView) {
                    // Only value 1 draws left to right across the child's width; 0, the XML
                    // default, and any other value draw top to bottom across its height.
                    val shader = if (gradientOrientation == 1) {
                        LinearGradient(
                            0f, 0f, child.width.toFloat(), 0f,
                            colors, null, Shader.TileMode.CLAMP
                        )
                    } else {
                        LinearGradient(
                            0f, 0f, 0f, child.height.toFloat(),
                            colors, null, Shader.TileMode.CLAMP
                        )
                    }
                    // Once a shader is set, the paint draws the shader's colors rather than the
                    // color from setTextColor, so the highlight and text colors only show when no
                    // gradient is configured.
                    child.paint.shader = shader
                }
            }
        }
    }


    fun setText(text: String?) {
        // 空值处理
        if (text.isNullOrEmpty()) {
            // A null or empty text clears the row, and the next non-empty call rebuilds every view
            // from scratch.
            removeAllViews()
            return
        }

        val childCount = childCount

        // Views are created only when empty; later calls reuse children by index. A longer text
        // reaches a null child and takes the rebuild path below; a shorter one drops the rest.
        if (childCount == 0) {
            for (i in text.indices) {
                val tv = TextView(context)
                tv.layoutParams =
                    LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // Highlights indexes 2, 5, 8 and so on: for "12:34:56" both colons get
                // highlightColor and the digits get textColor. Colors are set only here, so reused
                // views keep the color of their position.
                if (i % 3 == 2) { // 每3个字符设置一次字体颜色
                    tv.setTextColor(highlightColor)
                } else {
                    tv.setTextColor(textColor)
                }
                tv.textSize = 13f
                tv.gravity = Gravity.CENTER
                tv.paint.isFakeBoldText = true
                tv.text = text[i].toString()
                addView(tv)
            }
        } else {
            for (i in text.indices) {
                val child = getChildAt(i)
                // 防止节点错乱，重置
                if (child !is TextView) {
                    removeAllViews()
                    setText(text)
                    return
                }
                // 性能优化，无变化不刷新
                if (child.text.toString() != text[i].toString()) {
                    child.text = text[i].toString()
                }
            }
            // Example: 8 children and a 5-character text remove 3 views starting at index 5.
            if (childCount > text.length) removeViews(text.length, childCount - text.length)
        }

        // 等待 View 测量完成后确保渐变效果生效, 避免 0 宽高计算出错
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                applyGradient()
            }
        })
    }
}
