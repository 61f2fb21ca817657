/*
 * Restyles a tab's custom title through the fragment's shared styleFollowTab helper, passing true
 * when the tab is selected and false when it is left; reselection changes nothing.
 */
package com.model.room.ui.fragment.home

import android.widget.TextView
import com.cheers.samer.R
import com.google.android.material.tabs.TabLayout

class FollowTabSelectedListener(
    val fragment: HomeRoomFollowFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // tv is null if the tab has no custom view or no tabTitle view.
        val tv = tab.customView?.findViewById<TextView>(R.id.tabTitle)
        HomeRoomFollowFragment.styleFollowTab(tv, true, null)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tv = tab.customView?.findViewById<TextView>(R.id.tabTitle)
        HomeRoomFollowFragment.styleFollowTab(tv, false, null)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
