package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

/**
 * Stand-in for MagicIndicator's navigator adapter, written from the app's calls: the tab count, a
 * title view per tab and an optional indicator; [notifyDataSetChanged] rebuilds the navigator.
 */
abstract class CommonNavigatorAdapter {
    private val observers = mutableListOf<() -> Unit>()

    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator?

    fun notifyDataSetChanged() {
        observers.toList().forEach { it() }
    }

    internal fun registerObserver(observer: () -> Unit) {
        observers.add(observer)
    }

    internal fun unregisterObserver(observer: () -> Unit) {
        observers.remove(observer)
    }
}
