/*
 * Builds the voice-room home screen: a header with create, search and task icons above a two-page
 * tab pager. getViewBinding creates the view binding by hand, and BaseFragment exposes it as
 * mBinding. initListener wires the header clicks and shows or hides the task icon from the
 * activity-scoped room view model. initView fills the parallel title and fragment lists, then
 * connects the TabLayout and the ViewPager2. initData asks that view model for the user's room,
 * which drives the observer set up in initListener.
 */
package com.model.room.ui.fragment.home

import adapter.TabPagerAdapter
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseFragment
import com.base.common.base.base.AppNavigator.Companion.navigate
import com.base.common.utils.AppUtils
import com.base.common.utils.ImageLoader
import com.base.common.utils.ViewUtils
import com.base.common.view.videoPhotoView.ClickUtils
import com.base.common.widget.GradientShadowTextView
import com.cheers.samer.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.model.chat.ui.fragment.ChatMenuClickListener
import com.model.main.ui.fragment.otherUserInfo.CallbackHandler as TabConfigurationStrategy
import com.model.room.ui.viewmodel.HomeRoomFollowViewModel
import com.model.room.ui.viewmodel.HomeRoomViewModel
import app.ui.binding.RoomTabBinding
import views.ViewFinder
class HomeRoomFragment : BaseFragment<RoomTabBinding>() {

    /**
     * String resource ids in tab order, matched by index with fragments (0 is the party tab, 1 the
     * mine tab).
     */
    val tabTitles = ArrayList<Int>()
    val fragments = ArrayList<Fragment>()

    /**
     * Scoped to the host activity, so this fragment shares it with the activity; followViewModel
     * below belongs to this fragment alone.
     */
    val roomViewModel: HomeRoomViewModel by activityViewModels()
    val followViewModel: HomeRoomFollowViewModel by viewModels()

    companion object {
        // Applies selected or unselected styling to one tab's text view; a null view does nothing,
        // and a null tabText keeps the current text.
        @JvmStatic
        fun updateTabStyle(tabTextView: GradientShadowTextView?, isSelected: Boolean, tabText: String?) {
            if (tabTextView == null) return

            tabText?.let {
                tabTextView.text = it
            }

            // A selected tab uses dp_18 start and end padding and an unselected one dp_6, while
            // top and bottom padding stay unchanged.
            val paddingStart = tabTextView.resources.getDimensionPixelSize(
                if (isSelected) R.dimen.dp_18 else R.dimen.dp_6
            )
            tabTextView.setPaddingRelative(
                paddingStart,
                tabTextView.paddingTop,
                paddingStart,
                tabTextView.paddingBottom
            )

            (tabTextView.parent as? View)?.findViewById<ImageView>(R.id.tabSelectedBadge)?.let {
                it.visibility = if (isSelected) View.VISIBLE else View.GONE
            }

            // A selected tab gets 18sp text with gradient and shadow, and an unselected one 14sp
            // white text without them; both are bold.
            if (isSelected) {
                tabTextView.textSize = 18f
                tabTextView.setTextColor(Color.parseColor("#FFE6AA"))
                tabTextView.showGradient = true
                tabTextView.showShadow = true
            } else {
                tabTextView.textSize = 14f
                tabTextView.setTextColor(
                    ContextCompat.getColor(
                        tabTextView.context,
                        R.color.color_white
                    )
                )
                tabTextView.showGradient = false
                tabTextView.showShadow = false
            }
            tabTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabTextView.invalidate()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): RoomTabBinding {
        // Inflated with no parent, so the root must itself be a ConstraintLayout for the cast in
        // the return to succeed.
        val view = inflater.inflate(R.layout.fragment_home_room, null, false)
        // Tracks the view currently looked up so a missing one can be reported by name
        var id = R.id.imgCreateVoiceRoom
        val createVoiceRoomIcon = ViewFinder.findChildViewById(R.id.imgCreateVoiceRoom, view) as ImageView?
        if (createVoiceRoomIcon != null) {
            id = R.id.imgCreateVoiceSearch
            val createVoiceSearchIcon = ViewFinder.findChildViewById(R.id.imgCreateVoiceSearch, view) as ImageView?
            if (createVoiceSearchIcon != null) {
                id = R.id.signTask
                val signTask = ViewFinder.findChildViewById(R.id.signTask, view) as ImageView?
                if (signTask != null) {
                    id = R.id.statusMainVoice
                    val statusView = ViewFinder.findChildViewById(R.id.statusMainVoice, view)
                    if (statusView != null) {
                        id = R.id.tbMainVoiceRoom
                        val tabLayout = ViewFinder.findChildViewById(R.id.tbMainVoiceRoom, view) as TabLayout?
                        if (tabLayout != null) {
                            id = R.id.vpMainVoiceRoom
                            val viewPager = ViewFinder.findChildViewById(R.id.vpMainVoiceRoom, view) as ViewPager2?
                            if (viewPager != null) {
                                // Reached only when all six child views are found; the first
                                // lookup that fails leaves its id for the error below.
                                return RoomTabBinding(
                                    view as ConstraintLayout,
                                    createVoiceRoomIcon,
                                    createVoiceSearchIcon,
                                    signTask,
                                    statusView,
                                    tabLayout,
                                    viewPager
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing tab layout leaves id at tbMainVoiceRoom, and the exception names
        // that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListener() {

        // Taps closer together than 500 ms are debounced.
        ClickUtils.clickDebounce(mBinding.createVoiceRoomIcon, 500L) {
            val sharedKey = AppUtils.sharedKey
            // The shared callback runs only when sharedKey is non-null and non-empty, and it runs
            // before the room status check starts.
            if (sharedKey != null && sharedKey.length != 0) {
                AppUtils.sharedCallback?.invoke()
            }
            // The first callback receives a room id and opens RoomActivity with isRecovery set to
            // false; the second opens RoomCreateActivity. The fragment itself is passed as the
            // third argument.
            followViewModel.checkMyVoiceRoomStatus(
                { roomId: String ->
                    ARouter.getInstance().build("/model_room/RoomActivity")
                        .withString("roomId", roomId)
                        .withBoolean("isRecovery", false)
                        .navigation()
                },
                {
                    navigate("/model_room/RoomCreateActivity")
                },
                this
            )
        }

        mBinding.createVoiceSearchIcon.setOnClickListener(ChatMenuClickListener(14))

        // 任务入口点击
        ClickUtils.clickDebounce(mBinding.signTask, 500L) {
            val fragmentManager = parentFragmentManager
            // The route must resolve to a DialogFragment, or the cast throws; the route path is
            // also used as the dialog's tag.
            val dialogFragment = ARouter.getInstance()
                .build("/model_login/MainZensaVanDialog")
                .withString("source", "ON_CLICK")
                .navigation() as DialogFragment
            dialogFragment.show(
                fragmentManager,
                "/model_login/MainZensaVanDialog"
            )
        }
        // The word under the icon is part of the task entry: a tap on it is a tap on the icon, and it hides with it.
        val signTaskLabel = mBinding.rootView.findViewById<View>(R.id.tvSignTaskLabel)
        // The tap is forwarded through performClick, so the label goes through the same 500 ms
        // debounce as the icon.
        signTaskLabel.setOnClickListener { mBinding.signTask.performClick() }
        // roomList carries a nullable Boolean: true and false both show the icon, each with a
        // different image, and null hides it.
        roomViewModel.roomList.observe(viewLifecycleOwner) { isLive ->
            when {
                isLive == true -> {
                    ViewUtils.setVisibleOrGone(mBinding.signTask, true)
                    ImageLoader.loadResourceImage(
                        mBinding.signTask,
                        R.mipmap.ic_sign_task_switch_sel
                    )
                }

                isLive == false -> {
                    ViewUtils.setVisibleOrGone(mBinding.signTask, true)
                    ImageLoader.loadResourceImage(
                        mBinding.signTask,
                        R.mipmap.ic_sign_task_switch_nor
                    )
                }

                else -> ViewUtils.setVisibleOrGone(mBinding.signTask, false) // isLive 为 null 时隐藏
            }
            // Runs after the when block so that the label picks up the visibility just set on the
            // icon.
            signTaskLabel.visibility = mBinding.signTask.visibility
        }
    }

    override fun initView() {
        tabTitles.apply {
            // Clearing first keeps the lists from growing when initView runs again on the same
            // fragment instance.
            clear()
            add(R.string.text_party)
            add(R.string.text_mine)
        }

        fragments.apply {
            clear()
            add(HomeRoomRecommendFragment())
            add(HomeRoomFollowFragment())
        }

        // 设置 TabLayout 的指示器颜色为透明
        mBinding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)

        // 创建并设置Adapter
        val pagerAdapter = TabPagerAdapter(childFragmentManager, lifecycle, fragments)
        mBinding.viewPager.adapter = pagerAdapter

        // 关联TabLayout和ViewPager2，并自动管理它们之间的切换联动
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager,
            TabConfigurationStrategy(this, 14)
        ).attach()

        // 添加Tab切换监听器
        mBinding.tabLayout.addOnTabSelectedListener(HomeRoomTabListener(this))
    }

    override fun initData() {
        // The result arrives through roomViewModel, whose roomList observer in initListener
        // updates the task icon.
        roomViewModel.getMyRoom()
    }
}
