/*
 * Keeps the gift dialog's tabs and pager in step: selecting a tab stores it in the dialog, styles
 * it as selected and moves the pager to its position, while unselecting restyles it.
 */
package com.model.room.ui.dialog.giftDialog

import com.google.android.material.tabs.TabLayout

class RoomGiftDialogTabSelectedListener(
    private val dialog: RoomGiftDialog
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val dialog = dialog

        dialog.selectedTab = tab
        RoomGiftDialog.styleTab(tab, true)

        if (tab != null) {
            val binding = dialog.binding
            binding.viewPager.setCurrentItem(tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        RoomGiftDialog.styleTab(tab, false)
    }
}
