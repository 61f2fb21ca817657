/*
 * After the FrameLayout pass, lays the badge out against a text box worked out from the inner
 * title, and passes each page event on to the inner title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Stand-in for MagicIndicator's badged title, written from the app's calls: wraps an inner title
 * and places [badgeView] by the x and y rules against the inner title's text; with
 * [isAutoCancelBadge] the badge is removed once the tab is selected.
 */
class BadgePagerTitleView(context: Context) : FrameLayout(context), IPagerTitleView {

    var innerPagerTitleView: IPagerTitleView? = null
        set(value) {
            (field as? View)?.let { removeView(it) }
            field = value
            (value as? View)?.let {
                addView(it, 0, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }

    var badgeView: View? = null
        set(value) {
            field?.let { removeView(it) }
            field = value
            value?.let { addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
        }

    var isAutoCancelBadge = false
    private var xBadgeRule: BadgeRule? = null
    private var yBadgeRule: BadgeRule? = null

    init {
        clipChildren = false
        clipToPadding = false
    }

    fun setXBadgeRule(rule: BadgeRule?) {
        xBadgeRule = rule
        requestLayout()
    }

    fun setYBadgeRule(rule: BadgeRule?) {
        yBadgeRule = rule
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val badge = badgeView ?: return
        val inner = innerPagerTitleView as? View ?: return
        // The text's box inside the inner title: centred, as the title draws it.
        val textWidth = (inner as? TextView)?.let { it.paint.measureText(it.text.toString()).toInt() } ?: inner.width
        val textHeight = (inner as? TextView)?.let { (it.paint.fontMetrics.let { m -> m.descent - m.ascent }).toInt() } ?: inner.height
        val contentLeft = inner.left + (inner.width - textWidth) / 2
        val contentTop = inner.top + (inner.height - textHeight) / 2
        val x = xBadgeRule?.let { anchorPosition(it, contentLeft, contentTop, textWidth, textHeight) + it.offset } ?: badge.left
        val y = yBadgeRule?.let { anchorPosition(it, contentLeft, contentTop, textWidth, textHeight) + it.offset } ?: badge.top
        badge.layout(x, y, x + badge.measuredWidth, y + badge.measuredHeight)
    }

    /**
     * Only the four content anchors exist in this stub. MagicIndicator's BadgeAnchor also has
     * anchors for the title's own edges and centres, so a rule that uses one of those cannot be
     * written against this stub.
     */
    private fun anchorPosition(rule: BadgeRule, left: Int, top: Int, width: Int, height: Int) = when (rule.anchor) {
        BadgeAnchor.CONTENT_LEFT -> left
        BadgeAnchor.CONTENT_TOP -> top
        BadgeAnchor.CONTENT_RIGHT -> left + width
        BadgeAnchor.CONTENT_BOTTOM -> top + height
    }

    override fun onSelected(index: Int, totalCount: Int) {
        innerPagerTitleView?.onSelected(index, totalCount)
        if (isAutoCancelBadge) badgeView = null
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        innerPagerTitleView?.onDeselected(index, totalCount)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        innerPagerTitleView?.onLeave(index, totalCount, leavePercent, leftToRight)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        innerPagerTitleView?.onEnter(index, totalCount, enterPercent, leftToRight)
    }
}
