/*
 * Callback that marks the fragment's selected item as in use and every other list row as not in
 * use.
 */
package com.model.me.ui.fragment.userBackpack

import com.base.network.bean.MallBean

/**
 * 操作回调：将选中项标记为使用中，其余标记为未使用
 */
class MarkSelectedAction(private val fragment: UserBagEnterRoomBannerFragment) : () -> Unit {
    override fun invoke() {
        fragment.adapter.items.forEach { oldItem ->
            if (oldItem?.id == fragment.selectedBean?.id) {
                oldItem?.inUse = "YES"
                fragment.selectedBean?.inUse = "YES"
                // Redraws the panel so the use button becomes disabled for the item now worn.
                fragment.refreshBannerView()

            } else {
                oldItem?.inUse = "NO"
            }
        }
    }
}
