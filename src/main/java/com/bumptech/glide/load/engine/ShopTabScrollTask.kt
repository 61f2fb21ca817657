package com.bumptech.glide.load.engine

import com.model.me.ui.activity.ShopActivity

/**
 * A task posted to a view; [type] picks what runs on [target]. Type 1: the shop's tab row has been
 * laid out for the first time, so the selected tab is scrolled to the middle of the row.
 */
class ShopTabScrollTask(private val target: Any?, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            1 -> {
                val activity = target as ShopActivity
                activity.onItemClick(activity.selectedPosition)
            }
        }
    }
}
