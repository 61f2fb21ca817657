/*
 * An empty view whose height follows the bottom navigation-bar inset. It starts from the
 * platform's navigation_bar_height dimen. While attached, an insets listener replaces that value
 * with the dispatched inset and triggers a new layout. The view also sets layout flags so that the
 * layout extends behind the navigation bar.
 */
package com.base.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class NavigationBarHeightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Pixels; it starts from the resource and is overwritten by the insets listener while the view
     * is attached.
     */
    var navigationBarHeight: Int = 0
    val TAG = "NavigationBarHeightView"

    companion object {
        const val defaultValue = 0
    }

    init {
        // 从资源获取初始导航栏高度（仅用于初始显示）
        navigationBarHeight = getNavigationBarHeightFromResource()

        Log.d("NavigationBarHeightView", "初始导航栏高度（系统资源）: $navigationBarHeight px")

        // 设置沉浸式模式
        systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_STABLE
                or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)

        // 延迟刷新布局
        this.post { requestLayout() }
    }

    /**
     * 从系统资源获取导航栏高度（初始值）
     */
    private fun getNavigationBarHeightFromResource(): Int {
        return try {
            val resources = context.resources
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
        // Layout is requested only when the inset differs from the current height. For example, a
        // resource value of 126 followed by a dispatched inset of 48 sets the height to 48. The
        // insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            if (bottom != navigationBarHeight) {
                navigationBarHeight = bottom
                requestLayout()
            }
            insets
        }
        // 在添加到窗口时请求Insets
        ViewCompat.requestApplyInsets(this)
    }

    /**
     * onAttachedToWindow installs the listener again, so a view that is reattached resumes
     * tracking.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 移除Insets监听器
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }

    /**
     * Like the image variant, the height ignores the parent's spec and the width takes its spec
     * size in any mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 从测量规格中获取宽度尺寸
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

        // 固定高度为底部距离
        val height = navigationBarHeight

        // 设置测量尺寸
        setMeasuredDimension(widthSpecSize, height)
    }
}
