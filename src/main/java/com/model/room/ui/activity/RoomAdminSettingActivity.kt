/*
 * Hosts a two-tab screen listing a room's members and its admins. inflateBinding builds the view
 * binding by hand, looking up each required child view and throwing with the resource name of the
 * first one that is missing. initData then reads the roomId extra, passes it to the view model and
 * to each fragment, styles the title bar, and connects the pager to the tab indicator. Every later
 * use casts binding to ActivityRoomAdminSettingBinding, so those uses depend on inflateBinding
 * returning that type.
 */
package com.model.room.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.base.base.BaseFragment
import com.base.common.utils.getStringById
import com.cheers.samer.R
import adapter.AdminPagerAdapter
import androidx.viewbinding.ViewBinding
import com.model.room.ui.fragment.RoomAdminListFragment
import com.model.room.ui.fragment.RoomMemberListFragment
import com.model.room.ui.viewmodel.RoomAdminSettingViewModel
import app.binding.ItemCpBinding as ToolbarBinding
import app.ui.binding.ActivityRoomAdminSettingBinding
import indicator.IndicatorOnPageChangeListener
import views.ViewFinder
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/model_room/RoomAdminSettingActivity")
class RoomAdminSettingActivity : BaseActivity<ViewBinding>() {
    /**
     * Page order is fixed here: index 0 is the member list and index 1 is the admin list. Both are
     * created once for each activity instance.
     */
    val fragments: List<BaseFragment<out ViewBinding>> = listOf(
        RoomMemberListFragment(),
        RoomAdminListFragment()
    )
    /**
     * Tab labels in the same index order as fragments.
     */
    val titles = listOf(R.string.text_member_list.getStringById(),R.string.text_admin_list.getStringById())
    private val viewModel by viewModels<RoomAdminSettingViewModel>()
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view: View = inflater.inflate(R.layout.activity_room_admin_setting, null, false)
        // missingId is advanced to each next ID just before its lookup. When a lookup fails, the
        // throw at the end reports that ID. For example, if the indicator is found but titleBar is
        // absent, titleBar is reported.
        var missingId = R.id.miVoiceAdminSet
        val indicator = ViewFinder.findChildViewById(R.id.miVoiceAdminSet, view) as MagicIndicator?
        if (indicator != null) {
            missingId = R.id.titleBar
            val titleBarView = ViewFinder.findChildViewById(R.id.titleBar, view)
            if (titleBarView != null) {
                // This throws ClassCastException, not the missing-view error, if titleBar exists
                // but is not a ConstraintLayout.
                val titleBarLayout = titleBarView as ConstraintLayout
                // IDs inside the title bar are tracked separately because they are looked up under
                // titleBarView rather than the root.
                var missingTitleBarId = R.id.ibBack
                if (ViewFinder.findChildViewById(R.id.ibBack, titleBarView) as ImageButton? != null) {
                    missingTitleBarId = R.id.tvVoiceTitle
                    val title = ViewFinder.findChildViewById(R.id.tvVoiceTitle, titleBarView) as TextView?
                    if (title != null) {
                        val titleBar = ToolbarBinding(titleBarLayout, title, 2)
                        missingId = R.id.vLine
                        val line = ViewFinder.findChildViewById(R.id.vLine, view)
                        if (line != null) {
                            missingId = R.id.viewpager
                            val pager = ViewFinder.findChildViewById(R.id.viewpager, view) as ViewPager?
                            if (pager != null) {
                                // The root view itself must be a ConstraintLayout, or this cast
                                // throws.
                                return ActivityRoomAdminSettingBinding(view as ConstraintLayout, indicator, titleBar, line, pager)
                            }
                        }
                        // a missing view of the root layout is reported against the root
                        val resourceName = view.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
                // Reached when ibBack or tvVoiceTitle is missing; the name is resolved through the
                // title bar's resources.
                val resourceName = titleBarView.resources.getResourceName(missingTitleBarId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {

    }

    override fun initData() {
        // Without a roomId the screen closes before any view model, fragment or pager setup runs.
        val roomId = intent?.getStringExtra("roomId")
        if(roomId == null){
            finish()
            return
        }
        viewModel.roomId = roomId
        // Each fragment gets its own Bundle. This happens before the fragments are handed to the
        // pager adapter.
        fragments.forEach {
            it.arguments = Bundle().apply {
                putString("roomId",roomId)
            }
        }

        (binding as ActivityRoomAdminSettingBinding).titleBar.descText.text = R.string.text_admin_settings.getStringById()
        (binding as ActivityRoomAdminSettingBinding).titleBar.descText.setTextSize(16f)
        (binding as ActivityRoomAdminSettingBinding).titleBar.descText.setTypeface(null,Typeface.NORMAL)
        val adapter = AdminPagerAdapter(
            supportFragmentManager,
            fragments
        )
        (binding as ActivityRoomAdminSettingBinding).viewpager.adapter = adapter
        (binding as ActivityRoomAdminSettingBinding).viewpager.offscreenPageLimit = fragments.size
        val indicatorAdapter = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the indicator's width.
        indicatorAdapter.isAdjustMode = true
        indicatorAdapter.adapter = RoomAdminSettingTabAdapter(this)
        (binding as ActivityRoomAdminSettingBinding).miVoiceAdminSet.navigator = indicatorAdapter
        (binding as ActivityRoomAdminSettingBinding).viewpager.addOnPageChangeListener(IndicatorOnPageChangeListener((binding as ActivityRoomAdminSettingBinding).miVoiceAdminSet))
    }

    override fun initListener() {
        // The member list's loading state toggles the loading display.
        viewModel.loading.observe(this){
            // Each value the loading data emits is passed straight to showLoading, including
            // repeats.
            showLoading(it)
        }
    }

}
