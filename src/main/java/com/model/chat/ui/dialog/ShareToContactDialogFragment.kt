/*
 * Bottom-anchored room share dialog with two tabs, recent contacts and friends, shown in a
 * ViewPager under a MagicIndicator strip. initView copies the room's launch arguments into the
 * activity-scoped ChatUploadViewModel, then builds the pager from the tab fragments. It also links
 * the indicator to the pager so both follow the same page. The width is capped at the screen's
 * width, and the window uses a full-screen theme with flags that let it draw under the system
 * bars. createBinding checks each required view in turn and throws with the first missing ID.
 */
package com.model.chat.ui.dialog

import views.ViewFinder
import adapter.AdminPagerAdapter
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.DensityUtils
import com.base.common.utils.getStringById
import com.cheers.samer.R
import com.model.chat.present.ChatUploadViewModel as ChatViewModel
import com.model.chat.ui.fragment.ShareToContactFragment
import com.model.chat.ui.fragment.ShareToFriendFragment
import databinding.RoomShareBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.model.room.widgets.MagicIndicatorPageListener

/**
 * 房间分享弹窗
 */
@Route(path = "/model_chat/ShareToContactDialogFragment")
class ShareToContactDialogFragment : BaseDialogFragment<RoomShareBinding>() {

    /**
     * Built when the dialog object is constructed; list order sets both the page order in the
     * pager and the tab order the navigator adapter reads.
     */
    val tabs = listOf(
        ShareContactTabData(getStringById(R.string.text_recent_contact), ShareToContactFragment()),
        ShareContactTabData(
            getStringById(R.string.text_Friends),
            ShareToFriendFragment()
        )
    )
    /**
     * Scoped to the hosting activity, so every fragment of that activity asking for the same type
     * gets this instance and sees the values set in initView.
     */
    private val viewModel: ChatViewModel by activityViewModels()

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * A fixed 600 dp converted to pixels, at most the screen's width. For example, at density 2.0
     * this is 1200 px on a screen that wide.
     */
    override fun getDialogWidth(): Int {
        val width = DensityUtils.dp2px(requireContext(), 600f)
        return minOf(width, resources.displayMetrics.widthPixels)
    }
    /**
     * Paired with applyWindowFlags so the window can extend under the status and navigation bars.
     */
    override fun getThemeResId(): Int {
        return R.style.style_full_screen_dialog
    }
    override fun applyWindowFlags(windowManagerFlags: Int): Int {
        // Keeps the base flags and adds the bar-background and no-limits flags on top of them.
        return windowManagerFlags or
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    }

    override fun initView() {
        val activity: Activity = requireActivity()
        val decorView = activity.window.decorView
        val contentView: View? = decorView.findViewById(Window.ID_ANDROID_CONTENT)
        // Each field falls back to "" when the arguments bundle is missing or lacks the key.
        viewModel.userId = arguments?.getString("roomId","")?: ""
        viewModel.fileName = arguments?.getString("roomName","")?: ""
        viewModel.folder = arguments?.getString("roomCover","")?: ""
        viewModel.token = arguments?.getString("roomGameName","")?:""
        viewModel.bucket = arguments?.getString("roomGameIcon", "") ?:""
        viewModel.secret = arguments?.getString("micMode", "") ?:""
        // The adapter gets the fragments in the same order as tabs, so page index i matches tab
        // title i.
        mBinding.viewpager.adapter = AdminPagerAdapter(
            childFragmentManager,
            tabs.map { it.fragment }
        )
        // Keeping as many offscreen pages as there are tabs holds every tab's fragment in memory,
        // so switching tabs does not rebuild them.
        mBinding.viewpager.offscreenPageLimit = tabs.size
        // 设置TopTabStrip控件
        val commonNavigator = CommonNavigator(context)
        // The navigator adapter is given this dialog, the object that holds tabs.
        commonNavigator.adapter = ShareToContactNavigatorAdapter(this)
        mBinding.miShareContact.navigator = commonNavigator
        // Page changes are forwarded to the indicator so the highlighted tab follows the swiped
        // page.
        mBinding.viewpager.addOnPageChangeListener(MagicIndicatorPageListener(mBinding.miShareContact))
    }

    override fun isCancelableByBack(): Boolean = true

    /**
     * missingId is advanced before each lookup, so a failed lookup names exactly the missing view;
     * the root is cast to ConstraintLayout only after bvVoiceRoomShare is found.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RoomShareBinding {
        val view = inflater.inflate(R.layout.dialog_share_to_contact, null, false)
        // 记录当前查找的控件ID，用于缺失时的异常信息
        var missingId = R.id.bvVoiceRoomShare
        val bvVoiceRoomShare: View? = ViewFinder.findChildViewById(R.id.bvVoiceRoomShare, view)
        if (bvVoiceRoomShare != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.line
            val line: View? = ViewFinder.findChildViewById(R.id.line, view)
            if (line != null) {
                missingId = R.id.miShareContact
                val miShareContact = ViewFinder.findChildViewById(R.id.miShareContact, view) as MagicIndicator?
                if (miShareContact != null) {
                    missingId = R.id.viewpager
                    val viewpager = ViewFinder.findChildViewById(R.id.viewpager, view) as ViewPager?
                    if (viewpager != null) {
                        return RoomShareBinding(bvVoiceRoomShare, line, layout, viewpager, miShareContact)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Pairs a tab's title with the fragment shown on its page.
     */
    data class ShareContactTabData(
        val title: String,
        val fragment: Fragment
    )
}
