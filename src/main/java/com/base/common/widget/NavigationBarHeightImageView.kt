/*
 * Draws an image in a strip exactly as tall as navigationBarHeight, scaled uniformly so its width
 * fills the padded view width. The height is read once from the platform's navigation_bar_height
 * dimen while the view is being built. Nothing in this class changes it afterwards. Each new
 * drawable and each size change recomputes the image matrix.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat

class NavigationBarHeightImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Height in pixels, read only in onMeasure, so a new value takes effect only after
     * requestLayout.
     */
    var navigationBarHeight: Int = 0
    val TAG = "NavigationBarHeightImageView"

    companion object {
        const val defaultValue = 0
    }

    init {
        // 使用矩阵缩放图片
        scaleType = ScaleType.MATRIX

        // 从资源获取初始导航栏高度（仅用于初始显示）
        navigationBarHeight = getNavigationBarHeightFromResource()

        // 延迟刷新布局
        this.post { requestLayout() }
    }

    /**
     * 从系统资源获取导航栏高度（初始值）
     */
    private fun getNavigationBarHeightFromResource(): Int {
        return try {
            val resources = context.resources
            // An identifier of 0 means the dimen was not found; that gives a height of 0, and the
            // view then takes no vertical space.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                defaultValue
            }
        } catch (e: Exception) {
            Log.e(TAG, "从资源获取导航栏高度失败", e)
            defaultValue
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 在添加到窗口时请求Insets
        ViewCompat.requestApplyInsets(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 移除Insets监听器
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 从测量规格中获取宽度尺寸
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

        // 固定高度为底部距离
        val height = navigationBarHeight

        // heightMeasureSpec is ignored even when it is exact or has a limit; the width takes the
        // spec size whatever its mode.
        setMeasuredDimension(widthSpecSize, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 当大小改变时更新图片矩阵
        updateImageMatrix()
    }

    fun updateImageMatrix() {
        val drawable = drawable
        if (drawable != null) {
            // 计算需要缩放的比例，使图片宽度填满父容器
            val drawableWidth = drawable.intrinsicWidth
            if (drawableWidth <= 0) return

            val viewWidth = width
            // Before the first layout the width is 0, so this returns early and onSizeChanged
            // builds the matrix once a size exists.
            if (viewWidth <= paddingLeft + paddingRight) return

            // For example, a 1080 px view with no padding and a 540 px-wide drawable gives a scale
            // of 2. The height doubles too, and whatever extends past the strip's height lies
            // outside the view.
            val scale = (viewWidth - paddingLeft - paddingRight).toFloat() / drawableWidth
            val matrix = Matrix()
            matrix.setScale(scale, scale)

            imageMatrix = matrix
        }
    }

    // 覆写设置图片的方法，确保每次设置新图片时重新计算矩阵
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateImageMatrix()
    }
}
