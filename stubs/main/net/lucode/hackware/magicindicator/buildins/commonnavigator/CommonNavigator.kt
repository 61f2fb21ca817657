package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Stand-in for MagicIndicator's CommonNavigator, written from the app's calls: a scrollable row of
 * the adapter's title views with its indicator over them. In adjust mode the titles share the width
 * equally and nothing scrolls. Page events select the titles, fade them as a swipe moves and move
 * the indicator; the selected title is scrolled into view.
 */
class CommonNavigator(context: Context?) : FrameLayout(context) {

    /**
     * Setting the mode rebuilds the row at once in this stub. MagicIndicator's CommonNavigator
     * only stores it, so there it must be set before the navigator is attached.
     */
    var isAdjustMode = false
        set(value) {
            field = value
            rebuild()
        }

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            if (field === value) return
            field?.unregisterObserver(observer)
            field = value
            value?.registerObserver(observer)
            rebuild()
        }

    private val observer: () -> Unit = { rebuild() }
    private val titles = mutableListOf<IPagerTitleView>()
    private var indicator: IPagerIndicator? = null
    private var titleContainer: LinearLayout? = null
    private var scrollView: HorizontalScrollView? = null
    private var selectedIndex = 0
    private var attached = false

    fun onAttachToMagicIndicator() {
        attached = true
        rebuild()
    }

    private fun rebuild() {
        if (!attached) return
        removeAllViews()
        titles.clear()
        val adapter = adapter ?: return
        val content = FrameLayout(context)
        val container = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val count = adapter.getCount()
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i)
            titles.add(title)
            val params = if (isAdjustMode) {
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            } else {
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            container.addView(title as View, params)
        }
        indicator = adapter.getIndicator(context)
        content.addView(container, LayoutParams(
            if (isAdjustMode) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
        (indicator as? View)?.let { content.addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
        if (isAdjustMode) {
            addView(content, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            scrollView = null
        } else {
            val scroll = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false; isFillViewport = true }
            scroll.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(scroll, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            scrollView = scroll
        }
        titleContainer = container
        selectedIndex = selectedIndex.coerceIn(0, maxOf(0, count - 1))
        for (i in titles.indices) {
            if (i == selectedIndex) titles[i].onSelected(i, count) else titles[i].onDeselected(i, count)
        }
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val container = titleContainer ?: return
        val bounds = (0 until container.childCount).map {
            val child = container.getChildAt(it)
            Rect(child.left, child.top, child.right, child.bottom)
        }
        indicator?.onPositionDataProvide(bounds)
        indicator?.onPageScrolled(selectedIndex, 0f, 0)
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val count = titles.size
        if (position in 0 until count && positionOffset > 0f && position + 1 < count) {
            // The direction is always given as left-to-right in this stub, whichever way the swipe
            // goes. The library works the direction out by comparing each scroll offset with the
            // last one.
            titles[position].onLeave(position, count, positionOffset, true)
            titles[position + 1].onEnter(position + 1, count, positionOffset, true)
        }
    }

    fun onPageSelected(position: Int) {
        val count = titles.size
        if (position !in 0 until count) return
        selectedIndex = position
        for (i in 0 until count) {
            if (i == position) {
                titles[i].onEnter(i, count, 1f, true)
                titles[i].onSelected(i, count)
            } else {
                titles[i].onLeave(i, count, 1f, true)
                titles[i].onDeselected(i, count)
            }
        }
        indicator?.onPageSelected(position)
        indicator?.onPageScrolled(position, 0f, 0)
        val child = titleContainer?.getChildAt(position)
        val scroll = scrollView
        if (child != null && scroll != null) {
            scroll.smoothScrollTo(child.left + child.width / 2 - scroll.width / 2, 0)
        }
    }

    fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }
}
