/*
 * Keeps the gift dialog's tab strip in step with its pager. The last page is the bag, which has no
 * tab of its own, so it lights the bag label, indicator and icon instead. For example, with four
 * entries in tabs, pages 0 to 2 select the matching tab and page 3 shows the bag.
 */
package com.base.common.view.dialog

import android.annotation.SuppressLint
import androidx.viewpager2.widget.ViewPager2
import com.cheers.samer.R
import android.graphics.PorterDuff

class TabPageChangeCallback(
    val dialog: SRRoomGiftDialog,
    val tabs: List<Int>
) : ViewPager2.OnPageChangeCallback() {
    /**
     * @param position 是没有包含自定义view在的，所以当滑动到自定义view上时候，自定义view上不会有代表自己的index
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onPageSelected(position: Int) {
        // Pages below lastIndex have a real tab at the same position.
        val lastIndex = tabs.size - 1
        with(dialog) {
            with(mBinding) {
                if (position < lastIndex) {
                    // The indicator is set again because the bag page removes it.
                    ilGiftTab.miDialogGift.setSelectedTabIndicator(R.drawable.draw_room_gift_tab_indicator)
                    ilGiftTab.miDialogGift.getTabAt(position)?.select()
                    ilGiftTab.tvBag.isSelected = false
                    ilGiftTab.bagIndicator.isSelected = false
                    val color = resources.getColor(R.color.color_room_gift_tab_text)
                    ilGiftTab.ivDialogGiftBackpack.setColorFilter(
                        color,
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    // The last chosen tab is selected, then the strip's selection and indicator
                    // are cleared, and its view is marked unselected. This leaves no tab looking
                    // active while the bag is highlighted.
                    selectedTab?.select()
                    ilGiftTab.miDialogGift.selectTab(null)
                    ilGiftTab.miDialogGift.setSelectedTabIndicator(null)
                    selectedTab?.view?.isSelected = false
                    ilGiftTab.tvBag.isSelected = true
                    ilGiftTab.bagIndicator.isSelected = true
                    // The bag icon is tinted with its highlight color; other pages return it to
                    // the normal tab text color.
                    val color = resources.getColor(R.color.color_ffe134)
                    ilGiftTab.ivDialogGiftBackpack.setColorFilter(
                        color,
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
    }
}

/** The name the gift dialog registers this callback under. */
typealias PageChangeCallback = TabPageChangeCallback
