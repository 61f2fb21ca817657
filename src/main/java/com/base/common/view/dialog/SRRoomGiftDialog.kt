/*
 * Shows a bottom dialog for choosing and sending room gifts, built on a view model scoped to the
 * activity. bindData wires the click handlers, then seeds that view model with the tab titles, the
 * count options, a count of 1 and the first-charge flag, and starts the room, level and wallet
 * loads. setLiveDataObserve turns each view-model value into UI: the title list rebuilds the pager
 * pages, tabs and page callback, and other values update the balance, level, count and
 * first-charge badge, open charge dialogs or dismiss after a successful send. The fragments list,
 * selectedTab and pageChangeCallback are shared between the title observer and the click handlers,
 * and onDestroyView releases them.
 */
package com.base.common.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.ui.fragment.giftDialog.SRGiftBackpackFragment
import com.base.common.ui.fragment.giftDialog.SRGiftFragment
import com.base.common.ui.viewmodel.giftDialog.SRGiftViewModel
import com.model.room.utils.ColorUtils
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.blankj.utilcode.util.SizeUtils
import com.base.common.utils.SpanUtils
import com.base.common.utils.SpannableTextBuilder
import com.base.common.utils.getStringById
import com.base.common.utils.setClickListener
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.videoPhotoView.throttleClicks
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.NavigationBarHeightView
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.google.android.material.tabs.TabLayout
import adapter.GiftPagerAdapter
import views.ViewFinder as ViewBindingUtils
import databinding.DialogSrRoomGiftBinding
import layoutbinding.GiftLevelBinding
import layoutbinding.GiftSendBinding
import layoutbinding.GiftTabBinding
import manager.GiftManager
import router.RouterHelper

/**
 * 礼物面板对话框，显示礼物列表、余额、充值入口和发送按钮。
 */
@Route(path = "/model_live/SRRoomGiftDialog")
class SRRoomGiftDialog : BaseDialogFragment<DialogSrRoomGiftBinding>() {
    /** 接收礼物的用户。 */
    @Autowired
    @JvmField
    var receiveUser: String = ""

    /** 当前的礼物页列表。 */
    val fragments = ArrayList<Fragment>()

    /** Activity 作用域的礼物 ViewModel。 */
    val viewModel: SRGiftViewModel by activityViewModels()

    /** TabLayout 的第一个标签；销毁时清理。 */
    var selectedTab: TabLayout.Tab? = null

    /** ViewPager2 页码回调引用；销毁时反注册。 */
    var pageChangeCallback: PageChangeCallback? = null

    override fun isCancelableDialog(): Boolean? {
        return true
    }

    /**
     * Every observer is tied to the view lifecycle owner, so it detaches with the dialog's view
     * while the view model lives on. LiveData hands each newly active observer the latest value it
     * holds, so values kept from an earlier opening are applied at once.
     */
    override fun setLiveDataObserve(viewLifecycleOwner: LifecycleOwner) {

        mBinding.selectGiftNumberView.requestLayout()

        // Each string resource id in the list becomes one page. The backpack id maps to
        // SRGiftBackpackFragment, and every other id maps to an SRGiftFragment that receives the
        // id under "name_string_id". With the default list seeded in bindData, the backpack page
        // comes last.
        viewModel.titleList.observe(viewLifecycleOwner){ list ->
            fragments.clear()
            fragments.addAll(
                list.map {
                    if (it ==R.string.text_gift_tab_backpack){
                        SRGiftBackpackFragment()
                    }else{
                        SRGiftFragment().apply {
                            arguments = Bundle().apply {
                                putInt("name_string_id", it)
                            }
                        }
                    }

                }
            )
            mBinding.vpDialogGift.run {
                // Keeps every page created off screen; with six titles, all six fragments stay
                // alive while the user swipes.
                offscreenPageLimit = fragments.size
                adapter = GiftPagerAdapter(this@SRRoomGiftDialog,fragments)
            }
            mBinding.ilGiftTab.miDialogGift.run {
                // Tabs are rebuilt in list order, so tab i and page i always share the same title
                // id.
                removeAllTabs()
                list.forEach {
                    addTab(newTab().setText(getString(it)))
                }
                // Only the first tab is kept; onDestroyView nulls it.
                selectedTab = getTabAt(0)
                // 隐藏最后一个标签
                getTabAt(list.size - 1)?.view?.setVisibleOrGone(false)
                // 清除旧的 Tab 选择监听器后重新添加
                clearOnTabSelectedListeners()
                addOnTabSelectedListener(TabSelectListener(this@SRRoomGiftDialog))
            }
            // The previous callback is unregistered before the new one is registered and stored,
            // so only one page callback stays attached however often the title list is emitted.
            val callback = PageChangeCallback(this@SRRoomGiftDialog, list)
            mBinding.vpDialogGift.let {
                pageChangeCallback?.let { old -> it.unregisterOnPageChangeCallback(old) }
                it.registerOnPageChangeCallback(callback)
            }
            pageChangeCallback = callback
            // 点击背包区域切换到最后一页
            mBinding.ilGiftTab.clBag.throttleClicks(500L){
                // The target index, list.size - 1, is the last page: the backpack in the default
                // list, whose tab header is hidden above. This area is therefore the only way in
                // from the tab strip; the guard skips the jump while there are no pages.
                if (fragments.isNotEmpty()) {
                    mBinding.vpDialogGift.currentItem = list.size - 1
                }
            }

        }
        // A false value is ignored; only a true value closes the dialog.
        viewModel.sendSuccess.observe(viewLifecycleOwner){
            if (it) {
                dismissAllowingStateLoss()
            }
        }
        // Opens the first-charge dialog when the cached user's hasFirstCharge() is true, and the
        // start-charge dialog otherwise. Both use DialogFragment's class name as their tag in the
        // child manager, so while either one is added, a repeated true emission finds it and
        // creates nothing.
        viewModel.showChargeDialog.observe(viewLifecycleOwner){
            if (it) {
                val curUerInfo = UserInfoBean.getUserInfoCache()
                val manager = childFragmentManager
                if (curUerInfo?.hasFirstCharge() == true){
                    manager.findFragmentByTag(DialogFragment::class.java.name)?.takeIf { dialog ->
                        dialog.isAdded
                    } ?: (RouterHelper.getInstance().build("/model_base_common/FirstChargeDialog")
                        .navigation() as DialogFragment).apply {
                        // showNow commits synchronously, so a quick second trigger already finds
                        // this dialog by its tag.
                        this.showNow(manager, DialogFragment::class.java.name)
                    }
                }else{
                    manager.findFragmentByTag(DialogFragment::class.java.name)?.takeIf { dialog ->
                        dialog.isAdded
                    }?: (RouterHelper.getInstance().build("/model_base_common/StartChargeDialog")
                        .withString("tips", null)
                        .navigation() as DialogFragment).apply {
                        // show commits asynchronously, so until the pending transaction runs the
                        // tag lookup may not find this dialog yet.
                        show(manager, DialogFragment::class.java.name)
                    }

                }
            }
        }
        // A null flag leaves the first-charge badge as it is.
        viewModel.firstGiftFlag.observe(viewLifecycleOwner){
            it?.let { flag ->
                mBinding.ilSendButton.ivGiftFirsts.setVisibleOrGone(flag)
            }
        }

        // Any non-null count writes the number, clears the label's selected state and hides both
        // the number panel and its backdrop. That includes the count picked from the panel and the
        // 1 set in bindData.
        viewModel.giftCount.observe(viewLifecycleOwner) {
            it?.let {
                mBinding.ilSendButton.tvDialogGiftCount.text = it.toString()
                mBinding.ilSendButton.tvDialogGiftCount.isSelected = false
                mBinding.clDialogGiftNumBg.visibility = View.GONE
                mBinding.selectGiftNumberView.visibility = View.GONE
            }
        }

        viewModel.levelInfo.observe(viewLifecycleOwner) {
            it?.let { info ->
                ImageViewUtils.loadImageWithPlaceholder(mBinding.ilLevel.tvDialogGiftLevel, info.iconUrl, DensityUtils.dpToPx(40), DensityUtils.dpToPx(20), 0)
                // The fraction is scaled to a whole percent and truncated: 0.456 gives 45, and a
                // null progress gives 0.
                mBinding.ilLevel.proDialogGift.progress = ((info.progress?:0.0) * 100).toInt()
                mBinding.ilLevel.tvDialogGiftLevelTip.let {tvTip ->
                    SpannableTextBuilder().apply {
                        // Only the first occurrence of the needed-points text is highlighted. With
                        // nextLevelNeedPoint 500, the first "500" in the formatted sentence is
                        // coloured.
                        content.append(String.format(getStringById(R.string.text_gift_wealth_level_format), info.nextLevelNeedPoint, info.nextLevel))
                        highlightMatches(info.nextLevelNeedPoint.toString(), ColorUtils.getColor(R.color.color_fdcb0a, tvTip.context), true, SpanUtils.Which.FIRST)
                        applyToView(tvTip)
                    }
                }
            }
        }

        viewModel.walletBalance.observe(viewLifecycleOwner) {
            // Shows "--" while the balance is null, which is the value bindData sets until
            // loadWallet supplies one.
            mBinding.ilSendButton.tvDialogGiftGold.text = it ?: "--"
        }

       // The second element of the pair is ignored.
       viewModel.tabSelection.observe(viewLifecycleOwner) { pair ->
            pair?.let { (tab, _) ->
                val fragment = tab.fragmentClass
                val tag = tab.code
                // Replaces the fragment only when the one stored under tab.code is missing or is
                // of another class, so selecting the current tab again keeps its fragment. The
                // container height is set from tab.height in dp before the commit.
                if (
                    childFragmentManager.findFragmentByTag(tag)?.javaClass != fragment
                ) {
                    val layoutParams = mBinding.flGiftDialog.layoutParams
                    layoutParams.height = SizeUtils.dp2px(tab.height)
                    mBinding.flGiftDialog.layoutParams = layoutParams
                    childFragmentManager.beginTransaction()
                        .replace(mBinding.flGiftDialog.id, fragment, null, tag)
                        .commit()
                }
            }
        }
     // Any emission hides the container, including the null that bindData sets.
     viewModel.title.observe(viewLifecycleOwner) {
            mBinding.flGiftDialog.setVisibleOrGone(false)
        }
    }

    /**
     * Dialog 样式：全屏主题，底部弹出，宽度铺满
     */
    override fun getThemeResId(): Int = R.style.style_full_screen_dialog
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWidth() = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * Adds these flags to the base flags instead of replacing them, so the window can draw system
     * bar backgrounds and lay out beyond the screen limits.
     */
    override fun getWindowFlags(flags: Int): Int =
        flags or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS

    /**
     * Builds the binding by hand. A missing id throws an exception naming the resource, and a view
     * of the wrong type throws ClassCastException. Views in the tab, level and send sections are
     * searched only inside their section roots.
     */
    override fun createBinding(layoutInflater: LayoutInflater, group: ViewGroup?): DialogSrRoomGiftBinding {
        val view = layoutInflater.inflate(R.layout.dialog_sr_room_gift, group, false)
        // 查找必需的子 View，缺失时抛出异常
        fun requireView(id: Int, root: View): View =
            ViewBindingUtils.findChildViewById(id, root)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // This lookup only checks that the view exists; the view is not kept in the binding.
        requireView(R.id.bottomLine, view) as NavigationBarHeightView
        val clDialogGiftNumBg = requireView(R.id.clDialogGiftNumBg, view)
        val closeView = requireView(R.id.closeView, view)
        val flGiftDialog = requireView(R.id.flGiftDialog, view) as FrameLayout
        val giftBg = requireView(R.id.giftBg, view)

        val ilGiftTab = requireView(R.id.ilGiftTab, view)
        val bagIndicator = requireView(R.id.bagIndicator, ilGiftTab)
        val clBag = requireView(R.id.clBag, ilGiftTab) as ConstraintLayout
        requireView(R.id.divider, ilGiftTab) as ImageView
        val ivDialogGiftBackpack = requireView(R.id.ivDialogGiftBackpack, ilGiftTab) as ImageView
        val miDialogGift = requireView(R.id.miDialogGift, ilGiftTab) as TabLayout
        val tvBag = requireView(R.id.tvBag, ilGiftTab) as TextView
        val giftTabBinding = GiftTabBinding(
            ilGiftTab as LinearLayout, bagIndicator, clBag, ivDialogGiftBackpack, miDialogGift, tvBag
        )

        val ilLevel = requireView(R.id.ilLevel, view)
        val ibtnDialogGiftQuest = requireView(R.id.ibtnDialogGiftQuest, ilLevel) as ImageButton
        val proDialogGift = requireView(R.id.proDialogGift, ilLevel) as ProgressBar
        val tvDialogGiftLevel = requireView(R.id.tvDialogGiftLevel, ilLevel) as ImageView
        val tvDialogGiftLevelTip = requireView(R.id.tvDialogGiftLevelTip, ilLevel) as TextView
        val giftLevelBinding = GiftLevelBinding(
            ilLevel as LinearLayout, ibtnDialogGiftQuest, proDialogGift, tvDialogGiftLevel, tvDialogGiftLevelTip
        )

        val ilSendButton = requireView(R.id.ilSendButton, view)
        val btnDialogGiftSend = requireView(R.id.btnDialogGiftSend, ilSendButton) as MarqueeTextView
        val clDialogGiftSelect = requireView(R.id.clDialogGiftSelect, ilSendButton) as LinearLayout
        requireView(R.id.ivDialogGiftGold, ilSendButton) as ImageView
        val ivGiftFirsts = requireView(R.id.ivGiftFirsts, ilSendButton) as ImageView
        val tvDialogGiftCount = requireView(R.id.tvDialogGiftCount, ilSendButton) as TextView
        val tvDialogGiftGold = requireView(R.id.tvDialogGiftGold, ilSendButton) as TextView
        val tvDialogGiftRecharge = requireView(R.id.tvDialogGiftRecharge, ilSendButton) as LinearLayout
        val giftSendBinding = GiftSendBinding(
            ilSendButton as LinearLayout, btnDialogGiftSend, clDialogGiftSelect, ivGiftFirsts,
            tvDialogGiftCount, tvDialogGiftGold, tvDialogGiftRecharge
        )

        // The seven count radio buttons are checked for presence only; the binding keeps just
        // their RadioGroup.
        requireView(R.id.radioDialogGiftNum1, view) as RadioButton
        requireView(R.id.radioDialogGiftNum10, view) as RadioButton
        requireView(R.id.radioDialogGiftNum1314, view) as RadioButton
        requireView(R.id.radioDialogGiftNum188, view) as RadioButton
        requireView(R.id.radioDialogGiftNum77, view) as RadioButton
        requireView(R.id.radioDialogGiftNum777, view) as RadioButton
        requireView(R.id.radioDialogGiftNum99, view) as RadioButton
        val selectGiftNumberView = requireView(R.id.selectGiftNumberView, view) as RadioGroup
        val vInterval = requireView(R.id.vInterval, view)
        val vTopLine = requireView(R.id.vTopLine, view)
        val vpDialogGift = requireView(R.id.vpDialogGift, view) as ViewPager2
        return DialogSrRoomGiftBinding(
            view as ConstraintLayout, clDialogGiftNumBg, closeView, flGiftDialog, giftBg,
            giftTabBinding, giftLevelBinding, giftSendBinding, selectGiftNumberView,
            vInterval, vTopLine, vpDialogGift
        )
    }

    /**
     * Handlers are wired first, then the view model is seeded and the loads start.
     */
    override fun bindData() {
        // 点击关闭区域关闭 Dialog
        mBinding.closeView.setClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.ilSendButton.btnDialogGiftSend.throttleClicks(500L) {
            // 没有礼物页时不发送
            if (!fragments.isNullOrEmpty()) {
                viewModel.sendGift(receiveUser)
            }
        }
        // The count selector and its backdrop share one listener class and differ only by the
        // second argument.
        mBinding.ilSendButton.clDialogGiftSelect.setOnClickListener(
            GiftNumberPanelClickListener(this, 0)
        )
        mBinding.clDialogGiftNumBg.setOnClickListener(
            GiftNumberPanelClickListener(this, 1)
        )
        // Uses the same tag guard as the charge observer, so tapping the badge never stacks a
        // second first-charge dialog. The tap does nothing when hasFirstCharge() is false.
        mBinding.ilSendButton.ivGiftFirsts.setClickListener {
            val curUerInfo = UserInfoBean.getUserInfoCache()
            if (curUerInfo?.hasFirstCharge() == true){
                val manager = childFragmentManager
                manager.findFragmentByTag(DialogFragment::class.java.name)?.takeIf { dialog ->
                    dialog.isAdded
                }?: (RouterHelper.getInstance().build("/model_base_common/FirstChargeDialog")
                    .navigation() as DialogFragment).apply {
                    this.showNow(manager, DialogFragment::class.java.name)
                }
            }
        }
        mBinding.selectGiftNumberView.setOnCheckedChangeListener(
            GiftNumberCheckedListener(this)
        )
        mBinding.ilSendButton.tvDialogGiftRecharge.setClickListener {
            GiftManager.openRecharge()
            dismissAllowingStateLoss()
        }
        mBinding.ilLevel.ibtnDialogGiftQuest.setClickListener {
            // 进入我的等级页面
            RouterHelper.getInstance().build("/model_room/MyLevelActivity").navigation()
            dismissAllowingStateLoss()
        }
        mBinding.ilGiftTab.ivDialogGiftBackpack.throttleClicks(500L){
            // Jumps to the last page, the same target as the clBag area.
            if ( fragments.isNullOrEmpty() == false) {
                mBinding.vpDialogGift.currentItem = fragments.size - 1
            }
        }
        viewModel.apply {
            // Clears any balance left from an earlier opening, since the view model outlives the
            // dialog.
            walletBalance.value = null
            // 初始化页签集合
            if (titleList.value.isNullOrEmpty()) {
                val list = mutableListOf<Int>().apply {
                    add(R.string.text_gift_tab_normal)
                    val curUerInfo = UserInfoBean.getUserInfoCache()
                    // 黄金代理不显示幸运礼物标签
                    if ( curUerInfo == null || curUerInfo.isGoldAgent == false)
                        add(R.string.text_gift_tab_lucky)
                    add(R.string.text_gift_tab_country)
                    add(R.string.text_gift_tab_custom)
                    add(R.string.text_gift_tab_my_custom)
                    add(R.string.text_gift_tab_backpack)
                }
                titleList.value = list
            }
            // 初始化可选的礼物数量
            tabTypes.value = mutableListOf(1, 10, 77, 99, 188, 777, 1314)
            giftCount.value = 1
            val curUserInfo = UserInfoBean.getUserInfoCache()
            // False when no user is cached.
            firstGiftFlag.value = curUserInfo != null && curUserInfo.hasFirstCharge()

            //初始化拉取数据
            loadRoomGift()
            loadGiftLevel()
            loadWallet()
            title.value = null
        }
    }

    /**
     * Each cleanup step has its own try, so a failure in one still lets the later steps run. The
     * fields are reset so the next view starts empty and is rebuilt by the next title emission.
     */
    override fun onDestroyView() {
        pageChangeCallback?.let {
            try {
                mBinding.vpDialogGift.unregisterOnPageChangeCallback(it)
            } catch (e: Exception) {
            }
        }
        try {
            // Detaches GiftPagerAdapter from the pager before the list it was given is cleared.
            mBinding.vpDialogGift.adapter = null
        } catch (e: Exception) {
        }
        try {
            mBinding.ilGiftTab.miDialogGift.removeAllTabs()
            mBinding.ilGiftTab.miDialogGift.clearOnTabSelectedListeners()
        } catch (e: Exception) {
        }
        fragments.clear()
        selectedTab = null
        pageChangeCallback = null
        super.onDestroyView()
    }

}
