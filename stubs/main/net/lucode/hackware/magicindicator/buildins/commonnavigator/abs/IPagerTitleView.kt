package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

/**
 * Stand-in for MagicIndicator's title type, written from the app's calls: told when its tab is
 * selected or deselected, and how far a swipe has moved towards (enter) or away from (leave) it.
 */
interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)

    fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)

    fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)
}
