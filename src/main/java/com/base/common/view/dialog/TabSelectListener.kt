/*
 * Stores each selected tab in the dialog and moves the gift pager to that tab's position.
 * TabPageChangeCallback uses the stored tab when the bag page is shown.
 */
package com.base.common.view.dialog

import com.google.android.material.tabs.TabLayout

class TabSelectListener(val dialog: SRRoomGiftDialog) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        dialog.selectedTab = tab
        tab?.let {
            dialog.mBinding.vpDialogGift.currentItem = tab.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
