/*
 * Observer that writes an unread count into one tab-bar badge: type 0 feeds the IM badge, and any
 * other type feeds the mine badge.
 */
package com.model.login.ui.activity

import androidx.lifecycle.Observer

class MainUnreadCountObserver(private val activity: MainActivity, private val type: Int) : Observer<Any?> {
    override fun onChanged(count: Any?) {
        when (type) {
            0 -> {
                // The observed value must be a non-null Int, because anything else throws
                // ClassCastException here.
                activity.binding.tabBar.setImUnreadCountBadge(count as Int)
            }

            else -> {
                activity.binding.tabBar.setMineUnreadCountBadge(count as Int)
            }
        }
    }
}
