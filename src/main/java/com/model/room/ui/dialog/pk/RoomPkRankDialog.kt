/*
 * Full-width PK ranking dialog, opened through the router path shown, with a red tab and a blue
 * tab, each backed by a ranking fragment for the current room. createViewBinding inflates the
 * layout and checks each required child view. initView then wires the pager, the tab navigator and
 * the two top buttons. teamColor, filled from the "type" argument, picks the tab the dialog opens
 * on.
 */
package com.model.room.ui.dialog.pk

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import views.ViewFinder as ChildViewFinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.widget.NavigationBarHeightView
import com.cheers.samer.R
import com.model.chat.ui.fragment.ChatMenuClickListener
import com.model.room.ui.fragment.pk.RoomPkRedRankFragment
import com.model.room.ui.fragment.pk.RoomPkTeamRankFragment
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.widgets.MagicIndicatorPageListener
import com.model.room.widgets.pk.RoomPkRankViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TitleNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import pageradapter.AdminPagerAdapter
import roombinding.PkRankBinding

@Route(path = "/model_room/RoomPkRankDialog")
class RoomPkRankDialog : BaseDialogFragment<PkRankBinding>() {

    /**
     * Defaults to "BLUE", but the injector overwrites it with the raw "type" argument, which may
     * be null or any other string.
     */
    @JvmField
    @Autowired(name = "type")
    var teamColor: String? = "BLUE"

    private val viewModel by activityViewModels<RoomViewModel>()

    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): PkRankBinding {
        val view = layoutInflater.inflate(R.layout.dialog_room_pk_rank, container, false)
        // 逐个查找必需的子View，记录第一个缺失的ID用于异常提示
        var missingId = R.id.bottomLine
        if (ChildViewFinder.findById<NavigationBarHeightView>(R.id.bottomLine, view) != null) {
            missingId = R.id.ivVoiceRoomPkRankingDel
            val ivVoiceRoomPkRankingDel = ChildViewFinder.findById<ImageView>(R.id.ivVoiceRoomPkRankingDel, view)
            if (ivVoiceRoomPkRankingDel != null) {
                missingId = R.id.ivVoiceRoomPkRankingMore
                val ivVoiceRoomPkRankingMore = ChildViewFinder.findById<ImageView>(R.id.ivVoiceRoomPkRankingMore, view)
                if (ivVoiceRoomPkRankingMore != null) {
                    missingId = R.id.tabView
                    val tabView = ChildViewFinder.findById<MagicIndicator>(R.id.tabView, view)
                    if (tabView != null) {
                        missingId = R.id.viewVoiceRoomPkRanking
                        if (ChildViewFinder.findById<ImageView>(R.id.viewVoiceRoomPkRanking, view) != null) {
                            missingId = R.id.viewpager
                            val viewpager = ChildViewFinder.findById<RoomPkRankViewPager>(R.id.viewpager, view)
                            if (viewpager != null) {
                                return PkRankBinding(
                                    view as ConstraintLayout,
                                    ivVoiceRoomPkRankingDel,
                                    ivVoiceRoomPkRankingMore,
                                    tabView,
                                    viewpager
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message; it throws its
        // own exception if the id cannot be resolved.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getWidth(): Int
        = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int
        = 80

    override fun getThemeResId(): Int {
        return R.style.style_full_screen_locale_dialog
    }

    override fun isCancelableOnTouchOutside(): Boolean
        = true

    /**
     * Adds to the incoming flags rather than replacing them, letting the window draw the system
     * bar backgrounds and lay out past the screen limits.
     */
    override fun addWindowFlags(flags: Int): Int {
        return flags or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    }

    override fun initView() {
        // List order is tab and page order: index 0 is red and index 1 is blue, which the
        // teamColor checks below rely on. A null roomId is passed through to both fragments
        // unchanged.
        val pageList = listOf(
            PageBean(R.string.voiceroom_text_red, RoomPkRedRankFragment(viewModel.roomInfo.value?.roomId)),
            PageBean(R.string.voiceroom_text_blue, RoomPkTeamRankFragment(viewModel.roomInfo.value?.roomId))
        )

        binding.apply {
            // A limit equal to the page count (2) keeps both ranking fragments from being
            // destroyed when the user switches tabs.
            pkRankPager.offscreenPageLimit = pageList.size
            pkRankPager.adapter = AdminPagerAdapter(childFragmentManager, pageList.map { it.fragment })
            magicIndicator.navigator = TitleNavigator(requireContext()).apply {
                // With adjust mode off, tabs keep their own widths instead of being stretched to
                // fill the indicator.
                isAdjustMode = false
                adapter = RoomPkRankTabAdapter(pageList, this@RoomPkRankDialog)
            }
            pkRankPager.addOnPageChangeListener(MagicIndicatorPageListener(magicIndicator))
            // Only the exact strings "BLUE" and "RED" choose a page; null or any other value
            // leaves the pager on its first page, the red ranking.
            if (teamColor == "BLUE") {
                pkRankPager.currentItem = 1
            } else if (teamColor == "RED"){
                pkRankPager.currentItem = 0
            }
            // Called directly because selecting page 0, which is already current, fires no
            // page-change event, so the indicator would otherwise not highlight it.
            magicIndicator.onPageSelected(pkRankPager.currentItem)
            ivVoiceRoomPkRankingDel.setOnClickListener(RoomPkRankClickListener(this@RoomPkRankDialog, 0))
            ivVoiceRoomPkRankingMore.setOnClickListener(ChatMenuClickListener(10))
        }
    }

    /**
     * Pairs a tab title string resource with the fragment shown on that page.
     */
    data class PageBean(val titleId: Int, val fragment: Fragment)

}
