/*
 * Mirrors pager swipes onto the ranking tabs: selected page 0, 1 or 2 checks the wealth, charm or
 * room radio button, other indexes are ignored, and the scroll callbacks do nothing.
 */
package com.model.main.ui.activity

import androidx.viewpager.widget.ViewPager
import com.cheers.samer.R

class RankPageChangeListener(private val activity: RankActivity): ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> activity.binding.miRanking.check(R.id.wealthRadio)
            1 -> activity.binding.miRanking.check(R.id.charmRadio)
            2 -> activity.binding.miRanking.check(R.id.roomRadio)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
