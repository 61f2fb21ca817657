/*
 * Holds an anchor view, its parent provider (cast to a provider of non-null ViewGroup) and an
 * optional attached view. remove() detaches that view from whichever ViewGroup holds it and clears
 * it. Config carries width (default MATCH_PARENT), optional height and background color.
 */
package anchor

import android.view.View
import android.view.ViewGroup
import provider.ParentProvider

/**
 * 锚点 View
 */
class AnchoredView(
    /**
     * 锚点 View
     */
    val mAnchorView: View,
    mParentProvider: ParentProvider<out ViewGroup?>
) {

    /**
     * 父容器提供器
     */
    @Suppress("UNCHECKED_CAST")
    val parentProvider: ParentProvider<ViewGroup> = mParentProvider as ParentProvider<ViewGroup>

    /**
     * View
     */
    var view: View? = null

    /**
     * 移除
     */
    fun remove() {
        view?.let { it ->
            (it.parent as? ViewGroup)?.removeView(it)
        }
        // Cleared even when the view had no ViewGroup parent, so a second remove() does nothing.
        view = null
    }

    /**
     * 锚点配置
     */
    data class Config(

        /**
         * 宽度。
         */
        val mWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT,

        /**
         * 高度。
         */
        val mHeight: Int? = null,


        /**
         * 背景颜色。
         */
        val mBackgroundColor: Int = 0
    ) {

    }
}
