package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.graphics.Rect

/**
 * Stand-in for MagicIndicator's indicator type, written from the app's calls: told the bounds of the
 * title views, then the page events.
 */
interface IPagerIndicator {
    fun onPositionDataProvide(titleBounds: List<Rect>)

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)
}
