/*
 * Restyles a tab's custom title as highlighted or plain when the TabLayout selects or unselects
 * it, handing the title found under R.id.tabTitle to HomeRoomFragment.updateTabStyle.
 */
package com.model.room.ui.fragment.home

import com.base.common.widget.GradientShadowTextView
import com.cheers.samer.R
import com.google.android.material.tabs.TabLayout

class HomeRoomTabListener(private val fragment: HomeRoomFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // If the tab has no custom view or no tabTitle inside it, a null title is passed on.
        val tvTabCustom = tab.customView?.findViewById<GradientShadowTextView>(R.id.tabTitle)
        HomeRoomFragment.updateTabStyle(tvTabCustom, true, null)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tvTabCustom = tab.customView?.findViewById<GradientShadowTextView>(R.id.tabTitle)
        HomeRoomFragment.updateTabStyle(tvTabCustom, false, null)
    }

    /**
     * Reselecting the current tab leaves its style untouched.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {

    }
}
