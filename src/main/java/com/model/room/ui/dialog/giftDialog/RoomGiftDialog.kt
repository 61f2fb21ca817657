/*
 * Shows a bottom-anchored voice-room gift dialog with a pager of gift pages, a hidden backpack
 * page, a horizontal list of mic users to pick as receivers, and controls for quantity and
 * sending. initView builds the tabs and pages, wires LiveData from the gift and mic view models
 * into the views, and then asks for the gift list, level info and wallet. Sending combines the
 * selected gift, the selected mic uids and giftQuantity into a GiftSendRequestBean. Hit gifts go
 * to the activity-scoped room view model; other gifts are sent through the gift view model. Every
 * teardown path sets viewDestroyed, which initView and most observers check before touching views,
 * and payment events from EventBus refresh the wallet.
 */
package com.model.room.ui.dialog.giftDialog

import adapter.TabPagerAdapter as GiftPagerAdapter
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.event.eventData.PayStateEvent
import com.base.common.utils.visibleOrGone
import com.base.common.view.videoPhotoView.onDebounceClick
import com.base.common.widget.GradientTextView
import com.base.network.bean.UserInfoBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.google.android.material.tabs.TabLayout
import com.model.room.ui.adapter.RoomGiftMicListAdapter
import com.model.room.ui.fragment.voiceRoomGiftDialog.RoomGiftBackpackFragment
import com.model.room.ui.fragment.voiceRoomGiftDialog.RoomGiftFragment
import com.model.room.ui.viewmodel.RoomMicViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.voiceRoomGiftDialog.RoomGiftViewModel
import app.ui.binding.LargeScreenBinding
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import drarotia.GiftSendRequestBean
import org.greenrobot.eventbus.ThreadMode

class RoomGiftDialog() : BaseDialogFragment<LargeScreenBinding>() {

    /**
     * Set only by the secondary constructor and cleared in onDestroy; the no-arg primary
     * constructor leaves it null.
     */
    var sourceTag: String? = null

    constructor(sourceTag: String? = null) : this() {
        this.sourceTag = sourceTag
    }

    /**
     * These overrides give the window a dim background and full width, anchor it to the bottom,
     * and let a tap outside cancel it.
     */
    override fun isDimBehind(): Boolean = true
    override fun isCanceledOnTouchOutside(): Boolean = true
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Scoped to the activity, so a hitGiftEvent written here reaches any other observer of the
     * same RoomViewModel.
     */
    private val roomViewModel by activityViewModels<RoomViewModel>()

    /**
     * Set to true in onDestroyView, onDestroy, dismiss and dismissAllowingStateLoss, and never set
     * back to false, so initView on this instance returns at once after any teardown.
     */
    var viewDestroyed = false

    /**
     * Each list is cleared inside a try so an exception cannot skip super.onDestroy; sourceTag is
     * cleared only after the superclass finishes.
     */
    override fun onDestroy() {
        viewDestroyed = true
        try {
            fragments.clear()
            tabTitleResIds.clear()
        } catch (_: Exception) {
        }
        super.onDestroy()
        sourceTag = null
    }
    /**
     * Detaches the FragmentStateAdapter before dismissing so the pager lets go of its page
     * fragments. Any exception from reaching the binding is swallowed so the dismiss still runs.
     */
    override fun dismissAllowingStateLoss() {
        try {
            viewDestroyed = true
            if (binding.viewPager.getAdapter() is FragmentStateAdapter) {
                binding.viewPager.setAdapter(null)
            }
            fragments.clear()
        } catch (e: Exception) {
        }
        super.dismissAllowingStateLoss()
    }
    /**
     * Does the same teardown as dismissAllowingStateLoss before the normal dismiss.
     */
    override fun dismiss() {
        try {
            viewDestroyed = true
            if (binding.viewPager.adapter is FragmentStateAdapter) {
                binding.viewPager.adapter = null
            }
            fragments.clear()
        } catch (e: Exception) {
        }
        super.dismiss()
    }

    /**
     * Parallel to fragments: initView fills both in the same order, so index i is one page's title
     * and its fragment.
     */
    val tabTitleResIds = arrayListOf<Int>()
    val fragments = arrayListOf<Fragment>()
    val fragmentList get() = fragments

    val micListAdapter = RoomGiftMicListAdapter()
    val voiceRoomGiftForMicAdapter get() = micListAdapter

    val giftViewModel: RoomGiftViewModel by RoomGiftViewModelLazy(this)

    private val micViewModel: RoomMicViewModel by RoomMicViewModelLazy(this)

    private var pageChangeCallback: RoomGiftDialogPageChangeListener? = null
    private var firstTab: TabLayout.Tab? = null
    var selectedTab: TabLayout.Tab? = null
    var currentPosition = 0

    /**
     * Unregisters the page callback, drops the pending runnable from divider, detaches the adapter
     * and removes the tabs, each in its own try so one failure does not stop the rest. The held
     * references are then nulled before super.
     */
    override fun onDestroyView() {
        viewDestroyed = true
        pageChangeCallback?.let {
            try {
                binding.viewPager.unregisterOnPageChangeCallback(it)
            } catch (e: Exception) {
            }
        }
        pendingRunnable?.let {
            try {
                binding.divider.removeCallbacks(it)
            } catch (e: Exception) {
            }
        }
        try {
            binding.viewPager.adapter = null
        } catch (e: Exception) {
        }
        try {
            binding.miDialogGift.removeAllTabs()
        } catch (e: Exception) {
        }
        fragments.clear()
        firstTab = null
        pageChangeCallback = null
        pendingRunnable = null
        super.onDestroyView()
    }

    /**
     * Comes from the checked radio button's tag, falls back to 1 when the tag is not a number, and
     * goes back to 1 whenever the selected gift changes.
     */
    var giftQuantity = 1
    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): LargeScreenBinding = LargeScreenBinding.bind(layoutInflater.inflate(R.layout.dialog_room_gift,parent,false))

    override fun initView() {
        if (viewDestroyed) return
        if (!viewDestroyed) {
            var isAgent = false
            // The cover shows only when user info exists and hasFirstCharge() is true; null user
            // info hides it.
            binding.coverImage.visibleOrGone(UserInfoBean.getUserInfo()?.hasFirstCharge() == true)
            tabTitleResIds.clear()
            fragments.clear()
            tabTitleResIds.add(R.string.voiceroom_text_normal)
            UserInfoBean.getUserInfo()?.let { isAgent = it.isGoldAgent() }
            // Gold agents get no lucky tab, so there are 8 tabs normally and 7 for agents. In both
            // cases backpack is the last index.
            if (!isAgent) tabTitleResIds.add(R.string.voiceroom_text_lucky)
            tabTitleResIds.add(R.string.voiceroom_text_activity)
            tabTitleResIds.add(R.string.voiceroom_text_country)
            tabTitleResIds.add(R.string.voiceroom_text_cp)
            tabTitleResIds.add(R.string.voiceroom_text_custom)
            tabTitleResIds.add(R.string.text_gift_tab_my_custom)
            tabTitleResIds.add(R.string.voiceroom_text_backpack)
            // The backpack title gets a RoomGiftBackpackFragment and every other title a
            // RoomGiftFragment, keeping fragments index-aligned with tabTitleResIds.
            for (tab in tabTitleResIds) {
                if (tab == R.string.voiceroom_text_backpack) {
                    fragments.add(RoomGiftBackpackFragment())
                } else {
                    fragments.add(RoomGiftFragment())
                }
            }
            if (!viewDestroyed) {
                // Keeps every page alive off screen, for example a limit of 8 with eight pages, so
                // switching tabs does not recreate pages.
                binding.viewPager.offscreenPageLimit = fragments.size
                binding.viewPager.adapter = GiftPagerAdapter(this@RoomGiftDialog, fragments)
                tabTitleResIds.forEach {
                    val tab = binding.miDialogGift.newTab()
                    val tab2 = tab.setText(getString(it)).setCustomView(R.layout.view_room_gift_tab_label)
                    // tabCount is still 0 only before the first addTab, so only the first tab
                    // starts styled as selected.
                    styleTab(tab2, binding.miDialogGift.tabCount == 0)
                    binding.miDialogGift.addTab(tab2)
                }
                firstTab = binding.miDialogGift.getTabAt(0)
                // The backpack tab stays hidden in the tab strip
                val lastTab = binding.miDialogGift.getTabAt(tabTitleResIds.size - 1)
                lastTab?.view?.visibleOrGone(false)
                binding.miDialogGift.addOnTabSelectedListener(RoomGiftDialogTabSelectedListener(this@RoomGiftDialog))

                pageChangeCallback = RoomGiftDialogPageChangeListener(this@RoomGiftDialog)
                pageChangeCallback?.let { binding.viewPager.registerOnPageChangeCallback(it) }

                // With the backpack tab hidden, this header click is the shown way to reach that
                // page, for example index 7 when there are eight tabs.
                binding.headerLayout.onDebounceClick(500) {
                    binding.viewPager.currentItem = tabTitleResIds.size - 1
                }
            }
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = micListAdapter
            }
            activity?.window?.decorView?.let { decorView ->
                val contentView: ViewGroup = decorView.findViewById(android.R.id.content)
                if (isAdded) {
                    context
                }
            }
        }

        // Fills the gold balance; a null wallet leaves the text null.
        giftViewModel.wallet.observe(this) {
            if (!viewDestroyed) {
                binding.tvDialogGiftGold.text = it?.goldNum
            }
        }
        // Each gift tab gets its list; tabs with no gifts are dropped.
        giftViewModel.roomGift.observe(this, ObserverAdapter(RoomGiftDialogInitListener3(this)))

        giftViewModel.giftEnabled.observe(this, ObserverAdapter(RoomGiftDialogInitListener2(this)))

        // Mic list updates go to RoomGiftDialogInitListener4 only while the view is alive.
        micViewModel.micListData.observe(this) { micListData ->
            if (!viewDestroyed) RoomGiftDialogInitListener4(this).invoke(micListData)
        }

        giftViewModel.levelInfo.observe(this) { charmLevel ->
            if (!viewDestroyed) {
                // A null level leaves the tip and progress bar as they were.
                if (charmLevel != null) {
                    binding.tvDialogGiftLevelTip.text = getString(R.string.voice_room_gift_charm)

                    binding.proDialogGift.max = charmLevel.nextLevelNeedPoint
                    // The points reached so far fill the bar, whose max is the next level's need.
                    binding.proDialogGift.progress = charmLevel.curLevelPoint
                }
            }
        }


        // Tapping a selected uid removes it. Tapping any other uid replaces the whole selection
        // with that uid. For example, from {a}, tapping b gives {b}, and tapping b again gives {}.
        // The label then reflects whether anything is selected.
        micListAdapter.setOnItemClickListener { _, _, position ->
            if (!viewDestroyed) {
                val cacheUser = micListAdapter.getItem(position)
                val userId = cacheUser?.uid
                if (userId.isNullOrEmpty()) return@setOnItemClickListener
                if (!micListAdapter.selectedMicUids.remove(userId)) {
                    micListAdapter.selectedMicUids.clear()
                    micListAdapter.selectedMicUids.add(userId)
                }
                micListAdapter.notifyDataSetChanged()
                if (micListAdapter.selectedMicUids.isNotEmpty()) {
                    binding.tvGiftSelectAll.text = getString(R.string.selected)
                } else {
                    binding.tvGiftSelectAll.text = getString(R.string.text_select_all)
                }
            }
        }

        // Toggles the quantity picker's visibility.
        binding.text5.onDebounceClick(500) {
            binding.radioGroup.visibleOrGone(binding.radioGroup.visibility != View.VISIBLE)
        }

        // The outside area closes the dialog with the state-loss-tolerant dismiss.
        binding.viewOutSide.onDebounceClick(500) {
            dismissAllowingStateLoss()
        }

        giftViewModel.rechargeRequired.observe(this, ObserverAdapter(RoomGiftDialogInitListener9(this)))

        // 发送礼物
        binding.btnDialogGiftSend.setOnClickListener {
            // Copies the selected uids so later changes to the adapter's set do not alter this
            // request. An empty selection shows a toast and sends nothing; no selected gift shows
            // a different toast and returns.
            val receiverIds = micListAdapter.selectedMicUids.toList()
            if (receiverIds.isEmpty()) {
                val string = this@RoomGiftDialog.getString(R.string.room_please_select_users)
                ToastUtils.showToast(string)
            } else {
                val gift = giftViewModel.selectedGift.value
                    ?: return@setOnClickListener ToastUtils.showToast(R.string.voiceroom_text_gift_select_gift_tips)
                val request = GiftSendRequestBean(
                    roomViewModel.roomInfo.value?.roomId.toString(),
                    receiverIds.toTypedArray(),
                    gift?.id.toString(),
                    giftQuantity,
                    hitType = gift?.hitType,
                    giftIcon = gift?.giftIcon
                )
                // A hit gift starts the room's combo (RoomAnimFragment sends it) and closes the dialog.
                if (gift?.hitType == true) {
                    roomViewModel.hitGiftEvent.value = request
                    dismissAllowingStateLoss()
                } else {
                    giftViewModel.sendGift(request)
                }
            }
        }
        //        点击空白处
        binding.contentLayout.setOnClickListener {
        }
        // Forwards to the recharge button, whose handler here refreshes the wallet.
        binding.coverImage.setOnClickListener {
            binding.tvDialogGiftRecharge.performClick()
        }
        // A checked button without a String tag is ignored. A tag like "10" sets the label to "10"
        // and the quantity to 10, while a non-numeric tag shows its text but sets the quantity to
        // 1.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val count = group.findViewById<View>(checkedId)?.tag as? String ?: return@setOnCheckedChangeListener
            binding.tvDialogGiftCount.text = count
            giftQuantity = count.toIntOrNull() ?: 1
        }

        //      选择礼物
        giftViewModel.selectedGift.observe(this) { gift ->
            if (!viewDestroyed) {
                // A null gift or a giftNum of 0 gets the normal send label and a visible count. A
                // nonzero giftNum gets the backpack label and hides both the picker and the count.
                if (gift == null || gift.giftNum == 0) {
                    binding.btnDialogGiftSend.text = this@RoomGiftDialog.getString(R.string.voice_room_gift_send)
                    binding.tvDialogGiftCount.visibleOrGone(true)
                } else {
                    binding.btnDialogGiftSend.text = this@RoomGiftDialog.getString(R.string.voice_room_gift_backpack)
                    binding.radioGroup.visibleOrGone(false)
                    binding.tvDialogGiftCount.visibleOrGone(false)
                }
                // Any change of gift resets the quantity to 1, so a count chosen for one gift
                // never carries over to another.
                giftQuantity = 1
                binding.tvDialogGiftCount.text = "1"
            }
        }

        // The footer reloads charm level info, which the levelInfo observer then shows.
        binding.footerLayout.onDebounceClick(500) {
            giftViewModel.getLevelInfo()
        }
        // Returns the pager to the first page.
        binding.backButton.onDebounceClick(500) {
            binding.viewPager.currentItem = 0
        }

        // A send result, whatever it holds, reloads the wallet so the gold balance shows the
        // spend.
        giftViewModel.sendGiftResult.observe(this) {
            if (!viewDestroyed) {
                giftViewModel.getWallet()
            }
        }

        binding.tvDialogGiftRecharge.onDebounceClick(500) {
            giftViewModel.getWallet()
        }

        // This is a toggle, not a pure select-all. With nothing selected it adds every non-empty
        // uid in the list; with even one uid selected it clears them all. For example, {a} becomes
        // {}.
        binding.tvGiftSelectAll.onDebounceClick(500) {
            if (micListAdapter.selectedMicUids.isEmpty()) {
                micListAdapter.data.forEach { bean ->
                    bean?.uid?.takeIf { it.isNotEmpty() }?.let { micListAdapter.selectedMicUids.add(it) }
                }
                binding.tvGiftSelectAll.text = getString(R.string.selected)
            } else {
                binding.tvGiftSelectAll.text = getString(R.string.text_select_all)
                micListAdapter.selectedMicUids.clear()
            }
            micListAdapter.notifyDataSetChanged()
        }
        // Clearing the selection first means the send button starts with no gift, and the
        // selectedGift observer resets the label and quantity. The three loads then feed the
        // observers set above.
        giftViewModel.selectedGift.value = null
        giftViewModel.getVoiceRoomGift()
        giftViewModel.getLevelInfo()
        giftViewModel.getWallet()
    }

    /**
     * Runs after super.onStart, when the dialog window exists, and sets the dim strength to 0.3.
     */
    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        params?.dimAmount = 0.3f
        dialog?.window?.let { it.attributes = params }
    }
    data class GiftItem(
        val uid: String? = null,
        val iconUrl: String? = null,
        val position: Int = -1
    )

    /**
     * When set, it is taken off divider's message queue in onDestroyView.
     */
    var pendingRunnable: Runnable? = null


    companion object {
        /**
         * Does nothing unless the custom view is a GradientTextView. A selected tab gets bold
         * italic text and the gradient; an unselected one gets normal text with no gradient.
         */
        fun styleTab(tab: TabLayout.Tab?, selected: Boolean) {
            val labelView = tab?.customView as? GradientTextView ?: return
            labelView.text = tab.text
            labelView.isSelected = selected
            labelView.setTypeface(Typeface.DEFAULT, if (selected) Typeface.BOLD_ITALIC else Typeface.NORMAL)
            labelView.showGradient = selected
            labelView.invalidate()
        }
    }
    /**
     * Delivered on the main thread. A successful charge hides the first-charge cover and reloads
     * the wallet; otherwise the wallet is reloaded only when isRefreshNeeded() is true. A null
     * event or charge does nothing.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun receiverEvent(state: PayStateEvent?) {
        if (state != null) {
            state.chargeBean?.let {
                if (it.isChargeSuccess()) {
                    // 充值成功
                    binding.coverImage.visibleOrGone(false)

                    giftViewModel.getWallet()
                    return

                }
            }
            state.chargeBean?.let {
                if (it.isRefreshNeeded()) {
                    giftViewModel.getWallet()
                    return
                }

            }
        }


    }

}
