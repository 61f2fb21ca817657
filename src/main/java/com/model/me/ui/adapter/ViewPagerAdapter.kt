/*
 * Gives ViewPager2 a fixed list of fragments that are already created, one page per entry in list
 * order. The page count is the list's size.
 */
package com.model.me.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fragmentActivity: FragmentActivity, items: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {
    private val fragments: List<Fragment> = items

    override fun createFragment(position: Int): Fragment {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments[position];
    }

    override fun getItemCount(): Int {
        return fragments.size;
    }
}
