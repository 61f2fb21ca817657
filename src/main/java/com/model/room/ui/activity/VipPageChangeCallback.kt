/*
 * Keeps the looping VIP pager on a real page and forwards each selected page to the activity's
 * tabs.
 */
package com.model.room.ui.activity

import androidx.viewpager2.widget.ViewPager2
import com.model.room.ui.adapter.VipPagerAdapter

class VipPageChangeCallback(
    private val activity: VipActivity,
    private val vipPagerAdapter: VipPagerAdapter
) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            val viewPager = activity.binding.vpVoiceRoomVip
            val currentItem = viewPager.currentItem
            // When scrolling stops and the adapter maps the current item elsewhere, the pager
            // jumps there without animation.
            val checkPosition = vipPagerAdapter.getRealPosition(currentItem)
            if (currentItem != checkPosition) {
                viewPager.setCurrentItem(checkPosition, false)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // Shifts back by one with wrapping: with 3 items, position 0 gives 2 and position 1 gives
        // 0; an empty list divides by zero.
        val originalPosition = (position + vipPagerAdapter.vipDataList.size - 1) % vipPagerAdapter.vipDataList.size
        activity.updateTabs(originalPosition)
    }
}
