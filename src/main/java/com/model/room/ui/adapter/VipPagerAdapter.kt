/*
 * Feeds a ViewPager2 with one VipFragment per VIP level plus a copy at each end, so the pager can
 * loop: the head page repeats the last level and the tail page the first. createFragment maps each
 * pager position back to a list index and packs that level's data into the fragment arguments.
 * getRealPosition maps an edge copy to the pager position of the real page it repeats.
 */
package com.model.room.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.model.room.ui.activity.VipActivity
import com.model.room.ui.fragment.VipFragment

class VipPagerAdapter(
    activity: FragmentActivity,
    val vipDataList: List<String>,
    val vipColorList: List<VipActivity.VipBean>,
    val vipItemList: List<VipActivity.VipBeanItem>
) : FragmentStateAdapter(activity) {
    
    override fun getItemCount(): Int = vipDataList.size + 2  // 头尾各加一个
    
    override fun containsItem(itemId: Long): Boolean = itemId in 0 until itemCount
    
    override fun createFragment(position: Int): Fragment {
        // With 3 levels, pager positions 0..4 map to list indexes 2,0,1,2,0. An empty list would
        // divide by zero here, and the other two lists must be at least as long as vipDataList.
        val realPosition = (position + vipDataList.size - 1) % vipDataList.size
        return VipFragment().apply {
            arguments = Bundle().apply {
                putString("vipName", vipDataList[realPosition])
                putSerializable("vipBean", vipColorList[realPosition])
                putSerializable("vipResBean", vipColorList[realPosition])
                putSerializable("vipItemList", vipItemList[realPosition])
            }
        }
    }

    override fun getItemId(position: Int): Long = position.toLong()
    
    /**
     * With 3 levels, position 0 gives 3 and position 4 gives 1, which are the real pages holding
     * the same content.
     */
    fun getRealPosition(position: Int): Int {
        return when(position) {
            0 -> vipDataList.size  // 第一个复制最后一个
            itemCount-1 -> 1       // 最后一个对应第一个
            else -> position
        }
    }
}
