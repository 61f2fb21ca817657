/*
 * Shows an ARouter-routed screen with two tabs, invite user details and invite reward details, in
 * a ViewPager under a MagicIndicator tab strip. inflateBinding inflates the layout and looks up
 * each required child in turn, throwing if one is absent. initData then fills the matching title
 * and fragment lists, attaches the pager adapter and the indicator navigator, and feeds page
 * changes back to the indicator. initListener attaches a BackClickListener to the binding's
 * indicatorContainer, and every getBinding call reads the binding as a PagerBinding.
 */
package com.model.room.ui.activity

import adapters.AdminPagerAdapter
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.ui.binding.PagerBinding as ActivityInviteDetailsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.cheers.samer.R
import com.model.room.ui.fragment.InviteRewardDetailsFragment
import com.model.room.ui.fragment.InviteUserDetailsFragment
import com.model.room.ui.viewmodel.InviteDetailsViewModel
import com.model.room.widgets.MagicIndicatorPageListener
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/model_room/InviteDetailsActivity")
class InviteDetailsActivity : BaseActivity<ViewBinding>() {

    /**
     * Kept in step with fragments: the title at each index belongs to the fragment at the same
     * index.
     */
    val titleResIds = ArrayList<Int>()

    val fragments = ArrayList<Fragment>()

    private val viewModel: InviteDetailsViewModel by viewModels()

    override fun initView() {

    }

    /**
     * missingId is moved forward before each lookup, so the exception names the first view not
     * found. For example, a missing indicator gives a message naming miVoiceRoomInviteDetail. The
     * title TextView must exist, but it is not passed into the binding.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_invite_details, null, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.flVoiceRoomInviteDetailsBack
        val backLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flVoiceRoomInviteDetailsBack)
        if (backLayout != null) {
            missingId = R.id.miVoiceRoomInviteDetail
            val indicator = ViewBindings.findChildViewById<MagicIndicator>(view, R.id.miVoiceRoomInviteDetail)
            if (indicator != null) {
                missingId = R.id.tvInviteDetailsTitle
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tvInviteDetailsTitle) != null) {
                    missingId = R.id.vpVoiceRoomInviteDetail
                    val pager = ViewBindings.findChildViewById<ViewPager>(view, R.id.vpVoiceRoomInviteDetail)
                    if (pager != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        return ActivityInviteDetailsBinding(view as ConstraintLayout, backLayout, indicator, pager)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        showLoading(true)
        // Clearing both lists first stops tabs from doubling if initData runs more than once.
        titleResIds.clear()
        fragments.clear()
        titleResIds.add(R.string.voiceroom_invite_user_details)
        titleResIds.add(R.string.voiceroom_invite_reward_details)

        fragments.add(InviteUserDetailsFragment())
        fragments.add(InviteRewardDetailsFragment())

        getBinding<ActivityInviteDetailsBinding>().viewPager.adapter = AdminPagerAdapter(supportFragmentManager, fragments)
        val navigator = CommonNavigator(this@InviteDetailsActivity).apply { adapter = InviteDetailsTabAdapter(this@InviteDetailsActivity) }
        getBinding<ActivityInviteDetailsBinding>().magicIndicator.navigator = navigator
        // The listener passes pager swipes to the indicator, so the highlighted tab follows the
        // visible page.
        getBinding<ActivityInviteDetailsBinding>().viewPager.addOnPageChangeListener(
            MagicIndicatorPageListener(getBinding<ActivityInviteDetailsBinding>().magicIndicator)
        )
    }

    override fun initListener() {
        getBinding<ActivityInviteDetailsBinding>().indicatorContainer.setOnClickListener(BackClickListener(this@InviteDetailsActivity, 1))
    }

    companion object {
        const val DEFAULT_TAB_INDEX: Int = 0
    }
}
