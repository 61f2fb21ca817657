package com.model.room.widgets

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * One tab of the emoticon dialog's indicator: the group's picture, sized as fractions of the screen
 * width, with rounded corners of [radius] px; the selected tab is marked by the selected state.
 */
class EmoticonItemView(
    context: Context,
    private val widthRatio: Float,
    private val heightRatio: Float,
    private val radius: Int
) : AppCompatImageView(context), IPagerTitleView {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
        clipToOutline = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screenWidth = resources.displayMetrics.widthPixels
        setMeasuredDimension((screenWidth * widthRatio).toInt(), (screenWidth * heightRatio).toInt())
    }

    override fun onSelected(index: Int, totalCount: Int) {
        isSelected = true
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        isSelected = false
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
