package com.model.room.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * A pager tab title: its colour fades between normal and selected, its text size (sp) switches
 * between [normalSize] and [selectedSize], and with [isBoldText] the selected title is bold. Page
 * events are also handed to the inner title view, when one is set.
 */
open class PagerTitleTextView(context: Context?) : ColorTransitionPagerTitleView(context) {
    var normalSize: Float = 14f
        set(value) {
            field = value
            setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
        }
    var selectedSize: Float = 14f
    var isBoldText: Boolean = false
    private var innerPagerTitleView: IPagerTitleView? = null

    fun setInnerPagerTitleView(view: IPagerTitleView?) {
        innerPagerTitleView = view
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize)
        typeface = if (isBoldText) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        innerPagerTitleView?.onSelected(index, totalCount)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize)
        typeface = Typeface.DEFAULT
        innerPagerTitleView?.onDeselected(index, totalCount)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        innerPagerTitleView?.onLeave(index, totalCount, leavePercent, leftToRight)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        innerPagerTitleView?.onEnter(index, totalCount, enterPercent, leftToRight)
    }
}
