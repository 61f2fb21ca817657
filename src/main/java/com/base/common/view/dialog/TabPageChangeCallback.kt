package com.base.common.view.dialog

import android.annotation.SuppressLint
import androidx.viewpager2.widget.ViewPager2
import app.binding.MainBinding
import com.cheers.samer.R
import com.google.android.material.tabs.TabLayout
import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView

class TabPageChangeCallback(
    val dialog: SRRoomGiftDialog,
    val tabs: List<Int>
) : ViewPager2.OnPageChangeCallback() {
    /**
     * @param position 是没有包含自定义view在的，所以当滑动到自定义view上时候，自定义view上不会有代表自己的index
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onPageSelected(position: Int) {
        // Pages before the last map one to one to tab indexes; the last page has no tab. With four
        // pages, pages 0 to 2 select tabs and page 3 does not.
        val lastIndex = tabs.size - 1
        with(dialog) {
            with(binding as MainBinding) {
                if (position < lastIndex) {
                    (headerBinding.tabLayout as TabLayout).setSelectedTabIndicator(R.drawable.draw_room_gift_tab_indicator)
                    (headerBinding.tabLayout as TabLayout).getTabAt(position)?.select()
                    (headerBinding.nameText as TextView).isSelected = false
                    headerBinding.signatureText.isSelected = false
                    // The badge tint follows the active area: the tab text color here,
                    // color_ffe134 on the last page.
                    val color = resources.getColor(R.color.color_room_gift_tab_text)
                    (headerBinding.badgeView as ImageView).setColorFilter(
                        color,
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    // The tab strip loses its selection and indicator and the header texts turn
                    // selected, so only the header shows active.
                    selectedTab?.select()
                    (headerBinding.tabLayout as TabLayout).selectTab(null)
                    (headerBinding.tabLayout as TabLayout).setSelectedTabIndicator(null)
                    selectedTab?.view?.isSelected = false
                    (headerBinding.nameText as TextView).isSelected = true
                    headerBinding.signatureText.isSelected = true
                    val color = resources.getColor(R.color.color_ffe134)
                    (headerBinding.badgeView as ImageView).setColorFilter(
                        color,
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
    }
}
