/*
 * Builds a paged follow screen in which three list fragments, created with codes 1, 2 and 3, sit
 * in a ViewPager2 linked to a TabLayout. createBinding inflates the layout and checks that its two
 * required views exist. initView then fills the two parallel lists, sets the adapter and attaches
 * the mediator and selection listener. The static styleFollowTab restyles a tab's TextView by its
 * selected state.
 */
package com.model.room.ui.fragment.home

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding as LayoutBinding
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils
import com.cheers.samer.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.model.main.ui.fragment.otherUserInfo.CallbackHandler as TabConfigStrategy
import databinding.HomeRoomFollowBinding
import pager.HomeRoomFollowPagerAdapter
import views.ViewFinder as ViewLookup
/**
 * The binding is typed as the generic ViewBinding, so every use casts it to HomeRoomFollowBinding.
 */
class HomeRoomFollowFragment : BaseFragment<LayoutBinding>() {
    /**
     * Holds string resource ids that match tabFragments by index, so both lists must be added in
     * the same order.
     */
    val tabTitles = arrayListOf<Int>()
    val tabFragments = arrayListOf<Fragment>()

    override fun initView() {
        tabFragments.add(HomeRoomFollowListFragment.newInstance(1))
        tabFragments.add(HomeRoomFollowListFragment.newInstance(2))
        tabFragments.add(HomeRoomFollowListFragment.newInstance(3))
        tabTitles.add(R.string.voiceroom_home_tab_my_room)
        tabTitles.add(R.string.voiceroom_home_tab_followed)
        tabTitles.add(R.string.voiceroom_home_tab_recently)

        val adapter = HomeRoomFollowPagerAdapter(this, tabFragments)
        (binding as HomeRoomFollowBinding).viewPager.adapter = adapter
        (binding as HomeRoomFollowBinding).viewPager.offscreenPageLimit = tabTitles.size
        // attach must come after the adapter is set, because TabLayoutMediator throws if the
        // ViewPager2 has no adapter.
        TabLayoutMediator(
            (binding as HomeRoomFollowBinding).tabLayout,
            (binding as HomeRoomFollowBinding).viewPager,
            TabConfigStrategy(this, 13)
        ).attach()

        (binding as HomeRoomFollowBinding).tabLayout.addOnTabSelectedListener(FollowTabSelectedListener(this))
    }

    override fun createBinding(
        inflater: LayoutInflater
    ): LayoutBinding {
        val view = inflater.inflate(R.layout.fragment_home_room_follow, null, false)
        // Tracks the next required id, so the error names the first view not found, for example
        // viewpager when only the tab layout exists.
        var missingId = R.id.miMainVoiceRoomFollow
        val tabLayout = ViewLookup.findChildViewById(R.id.miMainVoiceRoomFollow, view) as TabLayout?
        if (tabLayout != null) {
            missingId = R.id.viewpager
            val viewPager = ViewLookup.findChildViewById(R.id.viewpager, view) as ViewPager2?
            if (viewPager != null) {
                // The layout root must be a ConstraintLayout for this cast to succeed.
                return HomeRoomFollowBinding(view as ConstraintLayout, tabLayout, viewPager)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // A missing required view fails here rather than producing a partial binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Left empty, because tab selection is handled by the listener registered in initView.
     */
    override fun initListener() {

    }

    override fun onRelease() {

    }

    companion object {
        /**
         * 设置 Tab 布局
         */
        @JvmStatic
        fun styleFollowTab(view: TextView?, selected: Boolean, text: String?) {
            // A null view is ignored, while a null text keeps the current label and still applies
            // the styling.
            view ?: return
            text?.let {
                view.text = it
            }

            view.textSize = 14f

            if (selected) {
                // Both states use white text, so only the background marks the selected tab.
                view.setTextColor(view.resources.getColor(R.color.color_white))
                view.setBackgroundResource(R.mipmap.ic_bg_home_room_follow_tab_selected)
            } else {
                view.setTextColor(view.resources.getColor(R.color.color_white))
                view.setBackgroundResource(R.drawable.draw_home_room_follow_tab_unselected)
            }

            view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            val context = view.context
            // Padding and minimum width are given in dp and converted to pixels with the view's
            // context.
            val paddingHorizontal = DensityUtils.dpToPx(context, 12f)
            val paddingVertical = DensityUtils.dpToPx(context, 6f)
            view.setPadding(
                paddingHorizontal,
                paddingVertical,
                paddingHorizontal,
                paddingVertical
            )

            view.minWidth = DensityUtils.dpToPx(context, 82f)
            view.gravity = Gravity.CENTER

            // Requests a redraw once all the style changes are applied.
            view.invalidate()
        }
    }
}
