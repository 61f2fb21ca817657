/*
 * Shows the expanded room chat panel. initView fades the root in, links a three-tab indicator to a
 * chat list run by ChatScrollController, reports the panel's on-screen rectangle to an
 * activity-scoped RoomRectViewModel, and adds or removes a floating-button child fragment based on
 * the room's mic mode. Render states from an activity-scoped RoomChatViewModel either replace the
 * adapter list or append a range. States for another tab, or with a stale insert position, are
 * dropped and the current tab is refreshed. Hiding slides and fades the root out once;
 * onDestroyView undoes the wiring that initView set up.
 */
package com.model.room.ui.fragment.chat

import android.graphics.Rect
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import callback.UserClickListener
import chatpanel.ChatScrollController
import chatpanel.LayoutChangeListener
import chatpanel.OutsideTouchHelper
import evvinia.TabConfig
import evvinia.TabTitleAdapter
import com.base.common.base.base.BaseFragment
import com.base.common.base.base.NavigationHelper
import com.base.common.utils.FragmentUtils
import com.base.common.utils.ViewUtils
import com.base.network.bean.RoomInfoBean
import com.cheers.samer.R
import com.model.room.bean.SeatsType
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.RoomChatAdapter
import com.model.room.ui.fragment.chat.enumStatus.ChatListStatus
import com.model.room.ui.fragment.voiceroomFloating.RoomFloatingButtonFragment
import com.model.room.ui.viewmodel.RoomRectViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.chat.RoomChatViewModel
import app.ui.binding.MagicIndicatorBinding
import listener.ChatExpandListener
import zaltebex.ProgressListener
import navigator.ChatTabNavigator
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Serves as the ChatExpandListener whose hideTwentyChatMsg animates this panel away; the
 * view-model lazies are resolved on first use, so they need an attached RoomActivity.
 */
class RoomExpandChatFragment : BaseFragment<MagicIndicatorBinding>(), ChatExpandListener {

    /**
     * Set in initView and cleared in onDestroyView; it holds the tree observer it registered with,
     * so removal uses that same observer.
     */
    private var layoutListener: LayoutChangeListener? = null
    private lateinit var outsideTouchHelper: OutsideTouchHelper
    /**
     * Fragment tag of the floating-button child, used both to find and to replace it.
     */
    private val tag = "ChatMsgFloatingButtonFragment"
    private val roomViewModel: RoomViewModel by activityViewModels()
    /**
     * Tab titles in indicator order; currentTab indexes into this list.
     */
    private val tabTitleIds = ArrayList<Int>()
    /**
     * Tab the observer accepts render states for; changed by tab clicks and by the default_tab
     * argument.
     */
    private var currentTab = 0
    private val chatAdapter = RoomChatAdapter()
    private lateinit var tabConfig: TabConfig
    private lateinit var chatScrollController: ChatScrollController
    /**
     * Both lazies resolve view models from the activity's store, so their state outlives this
     * fragment's view.
     */
    private val roomChatViewModelLazy = RoomChatViewModelLazy(this)
    private val voiceRoomViewModelLazy = VoiceRoomViewModelLazy(this)
    /**
     * True while a refresh for currentTab is pending; incremental states are ignored until a full
     * state clears it.
     */
    private var isLoadingHistory = false
    /**
     * Posted from initView, so the 400 ms fade-in starts after the view is attached rather than
     * during inflation.
     */
    private val showRunnable = Runnable {
        binding.root.animate().alpha(1f).setDuration(400L).start()
    }
    /**
     * Blocks repeated hide calls; only onDestroyView resets it, so once hidden the view ignores
     * further hide requests.
     */
    var isHiding = false

    companion object {
        private const val LOG_TAG = "VoiceRoomChat"
    }

    override fun onDestroyView() {
        // Stops a pending fade-in and any running animation and restores alpha and translation
        // before the base class tears the view down.
        binding.root.removeCallbacks(showRunnable)
        binding.root.animate().cancel()
        isHiding = false
        binding.root.alpha = 1f
        binding.root.translationY = 0f
        super.onDestroyView()
        // Wrapped in try because the lateinit fields throw if initView did not finish; any failure
        // here is only printed.
        try {
            // Pushes the last stored rectangle again as the panel goes away, so observers keep a
            // value.
            voiceRoomViewModelLazy.value.currentRect?.let { voiceRoomViewModelLazy.value.updateRect(it) }
            outsideTouchHelper.reset()
            tabTitleIds.clear()
            chatScrollController.recyclerView.clearOnScrollListeners()
            chatScrollController.recyclerView.adapter = null
            chatScrollController.recyclerView.layoutManager = null
            chatScrollController.hasMoreButton.setOnClickListener(null)
            chatScrollController.hideMoreButton()
            // Unhooks the adapter, layout manager, scroll listeners and navigator so the destroyed
            // views are not kept by them.
            tabConfig.indicator.navigator = null
            // The global-layout listener is removed only while its observer is alive; removing
            // from a dead observer throws.
            layoutListener?.let { listener ->
                val treeObserver = listener.treeObserver
                if (treeObserver != null && treeObserver.isAlive) {
                    treeObserver.removeOnGlobalLayoutListener(listener)
                }
                listener.rootView = null
                listener.treeObserver = null
                listener.onLayoutChanged = null
            }
            layoutListener = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        // Cancels leftovers from a previous view and starts at alpha 0, so the posted runnable
        // fades in from fully transparent.
        binding.root.removeCallbacks(showRunnable)
        binding.root.animate().cancel()
        binding.root.alpha = 0f
        binding.root.translationY = 0f
        binding.root.post(showRunnable)

        // 遮罩
        outsideTouchHelper = OutsideTouchHelper(binding.root) {
            // Supplies the activity's content container lazily; it is null when the fragment is
            // detached.
            activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
        }

        // Cleared first so a recreated view does not duplicate titles: All, Chat, Gift at indices
        // 0, 1, 2.
        tabTitleIds.apply {
            clear()
            add(R.string.voiceroom_text_all)
            add(R.string.voiceroom_text_chat)
            add(R.string.voiceroom_text_gift)
        }
        chatScrollController = ChatScrollController(
            binding.recyclerView,
            binding.button,
            requireActivity()
        )
        chatScrollController.bind(chatAdapter)

        // Tab click handler: it switches currentTab, re-enables auto-scroll, hides the more button
        // and asks for a refresh with true, so the next render state for that tab passes the tab
        // check in initObserver.
        tabConfig = TabConfig(
            requireActivity(),
            binding.indicator,
            tabTitleIds
        ) { index ->
            currentTab = index
            chatScrollController.status = ChatListStatus.CanAutoScrollBottom
            chatScrollController.hideMoreButton()
            roomChatViewModelLazy.value.refreshCurrentTab(index, true)
        }
        val navigator = ChatTabNavigator(tabConfig.context)
        navigator.adapter = TabTitleAdapter(tabConfig)
        val indicator = tabConfig.indicator
        indicator.navigator = navigator
        ViewUtils.setVisible(indicator, true)
        // Clamped to the title range: with three titles, default_tab 5 becomes 2 and -1 becomes 0.
        currentTab = (arguments?.getInt("default_tab", 0) ?: 0).coerceIn(0, tabTitleIds.size - 1)
        tabConfig.indicator.onPageSelected(currentTab)

        // Each layout change stores a copy of the rect, so later changes to the listener's Rect do
        // not alter the saved value, and forwards it to the view model.
        val listener = LayoutChangeListener(binding.root) { rect ->
            val viewModel = voiceRoomViewModelLazy.value
            val newRect = Rect(rect)
            viewModel.currentRect = newRect
            viewModel.updateRect(newRect)
        }
        layoutListener = listener
        // Register for global layout changes while the tree observer is alive
        val rootView = listener.rootView
        if (rootView != null) {
            val viewTreeObserver = rootView.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                listener.treeObserver = viewTreeObserver
                viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        }
        // Publishes the stored rectangle now and again after the next layout pass; the posted call
        // runs only if the view is still attached.
        voiceRoomViewModelLazy.value.currentRect?.let { voiceRoomViewModelLazy.value.updateRect(it) }

        binding.root.post {
            if (binding.root.isAttachedToWindow) {
                voiceRoomViewModelLazy.value.currentRect?.let { voiceRoomViewModelLazy.value.updateRect(it) }
            }
        }
        // Takes micMode from roomInfo, then from roomUpdate, else an empty string.
        val roomTypeCode: String = (roomViewModel.roomInfo.value?.micMode
            ?: roomViewModel.roomUpdate.value?.micMode ?: "")
        // Special seat modes get no floating button. For other modes one is added under the tag,
        // replacing any fragment there of a different type. An existing RoomFloatingButtonFragment
        // is kept as is.
        var enterRoomFlag = SeatsType.isSpecialSeat(roomTypeCode)
        if (!enterRoomFlag){
            val existingFragment = childFragmentManager.findFragmentByTag(tag)
            if (existingFragment !is RoomFloatingButtonFragment) {
                existingFragment?.let {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.remove(it)
                    transaction.commit()

                }
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.voiceRoomFloatingButton, RoomFloatingButtonFragment::class.java, null, tag)
                transaction.commit()
            }
        }else{
            // Special seat mode: any fragment under the tag is removed.
            val existingFragment = childFragmentManager.findFragmentByTag(tag)
            existingFragment?.let {
                val transaction = childFragmentManager.beginTransaction()
                transaction.remove(it)
                transaction.commit()
            }
        }
        outsideTouchHelper.reset()  // Reset touch state
    }

    override fun initEvent() {
        // The close icon follows the same path as an outside touch, so the owning ProgressListener
        // runs the hide.
        binding.ivClose.setOnClickListener { dismissOnOutsideTouch() }
        // Empty click listeners make the indicator and list clickable, so taps on them are
        // consumed and do not reach the views beneath.
        binding.root.findViewById<View?>(R.id.voiceRoomMiVoiceRoomChat)?.setOnClickListener { }
        binding.root.findViewById<View?>(R.id.voiceRoomRvVoiceRoomChat)?.setOnClickListener { }
        // Click and long click behave the same: they open the user card dialog for the user's id,
        // and users without an id are ignored.
        chatAdapter.callback = object : UserClickListener {
            override fun onUserClick(user: RoomInfoBean.User) {
                val userId: String? = user.id
                if (userId != null) {
                    val fragmentManager = parentFragmentManager
                    val fragment = fragmentManager.findFragmentByTag("VoiceRoomCardDialog")
                    // Shows the card only when no dialog is added under that tag, so quick
                    // repeated taps do not stack dialogs.
                    if (fragment == null || !fragment.isAdded) {
                        (NavigationHelper.navigateForResult(
                            "/model_room/RoomUserInfoCardDialog",
                            "userId",
                            userId,
                            "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                        ) as DialogFragment).show(fragmentManager, "VoiceRoomCardDialog")
                    }
                }
            }

            override fun onUserLongClick(user: RoomInfoBean.User) {
                val userId: String? = user.id
                if (userId != null) {
                    val fragmentManager = parentFragmentManager
                    val fragment = fragmentManager.findFragmentByTag("VoiceRoomCardDialog")
                    if (fragment == null || !fragment.isAdded) {
                        (NavigationHelper.navigateForResult(
                            "/model_room/RoomUserInfoCardDialog",
                            "userId",
                            userId,
                            "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                        ) as DialogFragment).show(fragmentManager, "VoiceRoomCardDialog")
                    }
                }
            }
        }
    }

    override fun initListener() {}

    /**
     * Checks each required view in turn; id always holds the last id looked up, so the exception
     * names the first view that is missing. The floating-button container is checked but not
     * passed to the binding.
     */
    override fun createBinding(inflater: LayoutInflater): MagicIndicatorBinding {
        val view = inflater.inflate(R.layout.fragment_room_expand_chat, null, false)
        var id = R.id.blurView
        val blurView = view.findViewById<View>(id)
        if (blurView != null) {
            id = R.id.ivClose
            val ivClose = view.findViewById<ImageView>(id)
            if (ivClose != null) {
                id = R.id.voiceRoomBtnVoiceRoomChatHasMore
                val button = view.findViewById<Button>(id)
                if (button != null) {
                    id = R.id.voiceRoomFloatingButton
                    if (view.findViewById<FrameLayout>(id) != null) {
                        id = R.id.voiceRoomMiVoiceRoomChat
                        val indicator = view.findViewById<MagicIndicator>(id)
                        if (indicator != null) {
                            id = R.id.voiceRoomRvVoiceRoomChat
                            val recyclerView = view.findViewById<RecyclerView>(id)
                            if (recyclerView != null) {
                                return MagicIndicatorBinding(
                                    view as ConstraintLayout,
                                    blurView,
                                    ivClose,
                                    button,
                                    indicator,
                                    recyclerView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Notifies the fragment found in the activity's fragment list.
     */
    fun dismissOnOutsideTouch() {
        // Searches the activity's top-level fragments; a null result means nothing is hidden.
        val activity = requireActivity()
        val fragmentManager = activity.supportFragmentManager
        val fragments = fragmentManager.fragments
        val bottomFragment = FragmentUtils.findFragmentRecursive(fragments) as ProgressListener?
        bottomFragment?.hideTwentyChatMsg()
    }

    override fun initObserver(lifecycleOwner: LifecycleOwner) {
        // States for another tab are dropped; the first one also starts a refresh with false for
        // currentTab. Further stale states while that refresh is pending are just dropped.
        roomChatViewModelLazy.value.renderStateLiveData.observe(lifecycleOwner) { state ->
            if (state.tab != currentTab) {
                // tab 已经变了，就不让这段“老加载”结果改 adapter 了
                if (!isLoadingHistory) {
                    isLoadingHistory = true
                    roomChatViewModelLazy.value.refreshCurrentTab(currentTab, false)
                }
                return@observe
            }
            // While a refresh is pending only a full state may touch the adapter, because
            // increments would be based on the old list.
            if (isLoadingHistory && !state.full) {
                // 还有一段历史在加载，后来来了一个“增量”，也别急着动 adapter
                return@observe
            }

            val messages = state.messages
            val appendItems = state.appendItems
            val insertStart = state.insertStart
            val insertCount = state.insertCount

            // beforeSize here feeds only the log; the full branch reads it again.
            val beforeSize = chatAdapter.items.size
            Log.d(
                LOG_TAG,
                "TwentyChat渲染消息，tab=${state.tab}，full=${state.full}，trim=${state.trim}，trimHead=${state.trimHead}，" +
                        "messageSize=${messages.size}，appendSize=${appendItems.size}，insertStart=$insertStart，" +
                        "insertCount=$insertCount，shouldScroll=${state.shouldScroll}，adapterBefore=$beforeSize"
            )

            if (state.full) {
                // 全量替换
                isLoadingHistory = false
                val beforeSize = chatAdapter.items.size
                // Trim case: with 120 items before, trimHead 20 and 100 new messages, 120 - 20 ==
                // 100, so only rows 0 to 19 are reported removed instead of a full rebind.
                val restoreMessages = state.trim &&
                    state.trimHead > 0 &&
                    beforeSize - state.trimHead == messages.size
                chatAdapter.isEmptyState = false
                chatAdapter.items = messages
                if (restoreMessages) {
                    chatAdapter.notifyItemRangeRemoved(0, state.trimHead)
                    Log.d(
                        LOG_TAG,
                        "TwentyChat裁剪刷新完成，trimHead=${state.trimHead}，adapterBefore=$beforeSize，" +
                                "adapterAfter=${chatAdapter.items.size}"
                    )
                } else {
                    chatAdapter.notifyDataSetChanged()
                    Log.d(
                        LOG_TAG,
                        "TwentyChat全量刷新完成，adapterBefore=$beforeSize，adapterAfter=${chatAdapter.items.size}，trimNotify=false"
                    )
                }
                // A full replace scrolls without animation; an incremental append (below) scrolls
                // with animation.
                if (state.shouldScroll) {
                    chatScrollController.scrollToBottom(false)
                }
            } else {
                if (insertCount > 0) {
                    // An append applies only at the current end: with 50 items, insertStart 50 and
                    // insertCount 3 with three appendItems add rows 50 to 52. insertStart 48
                    // instead triggers a refresh and drops the state.
                    if (insertStart != chatAdapter.items.size || insertCount != appendItems.size) {
                        // 说明这次的插入位置已经不适用于当前列表了，需要重新拉一遍
                        if (!isLoadingHistory) {
                            isLoadingHistory = true
                            roomChatViewModelLazy.value.refreshCurrentTab(currentTab, false)
                        }
                        return@observe
                    }

                    chatAdapter.isEmptyState = false
                    // Appends straight into the adapter's own list, so items must be a mutable
                    // list shared with the adapter.
                    chatAdapter.items.addAll(appendItems)
                    chatAdapter.notifyItemRangeInserted(insertStart, insertCount)
                    Log.d(LOG_TAG, "TwentyChat增量刷新完成，adapterAfter=${chatAdapter.items.size}")
                }
                // Scrolls even when nothing was inserted, if the state asks for it.
                if (state.shouldScroll) {
                    chatScrollController.scrollToBottom(true)
                }
            }
        }
    }

    override fun hideTwentyChatMsg(onEnd: () -> Unit) {
        // Checked before anything else, so the end action of a second call never runs.
        if (isHiding) return
        isHiding = true
        binding.root.removeCallbacks(showRunnable)
        binding.root.animate().cancel()
        // Without an attached view there is nothing to animate, so onEnd runs at once.
        if (!isAdded || view == null || !binding.root.isAttachedToWindow) {
            onEnd()
            return
        }
        // Slides down by the view's own height, at least 1 px, so a view with zero height still
        // moves.
        val distance = binding.root.height.coerceAtLeast(1).toFloat()
        binding.root.animate()
            .alpha(0f)
            .translationY(distance)
            .setDuration(400)
            .withEndAction {
                onEnd()
            }
            .start()
    }

    /**
     * Resolves the activity-scoped view model on first access and caches it. The service observer
     * is registered only on that first access and follows the fragment's lifecycle. Every access
     * still calls requireActivity and casts to RoomActivity, so it throws when the fragment is
     * detached or hosted elsewhere.
     */
    class RoomChatViewModelLazy(private val fragment: Fragment) : kotlin.Lazy<RoomChatViewModel> {
        /**
         * Filled on the first access to value; isInitialized reports whether that has happened.
         */
        private var cachedViewModel: RoomChatViewModel? = null

        override val value: RoomChatViewModel
            get() {
                val activity = fragment.requireActivity() as RoomActivity
                return cachedViewModel ?: ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory
                ).get(RoomChatViewModel::class.java).also { viewModel ->
                    activity.viewModel.serviceLiveData.observe(fragment) { service ->
                        if (service == null) {
                            // A null service clears the binder and a non-null one sets it, so the
                            // view model follows the activity's service connection.
                            viewModel.clearBinder()
                        } else {
                            viewModel.setBinder(service)
                        }
                    }
                    cachedViewModel = viewModel
                }
            }

        override fun isInitialized(): Boolean = cachedViewModel != null
    }

    /**
     * Same pattern as RoomChatViewModelLazy for RoomRectViewModel. Because that model lives in the
     * activity store, currentRect survives view recreation, which lets initView republish it
     * before the layout listener fires.
     */
    class VoiceRoomViewModelLazy(private val fragment: Fragment) : kotlin.Lazy<RoomRectViewModel> {
        private var cachedViewModel: RoomRectViewModel? = null

        override val value: RoomRectViewModel
            get() {
                // Runs on every access even when the value is cached, so reading value from a
                // detached fragment throws.
                val activity = fragment.requireActivity() as RoomActivity
                return cachedViewModel ?: ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory
                ).get(RoomRectViewModel::class.java).also { viewModel ->
                    activity.viewModel.serviceLiveData.observe(fragment) { service ->
                        if (service == null) {
                            viewModel.clearBinder()
                        } else {
                            viewModel.setBinder(service)
                        }
                    }
                    cachedViewModel = viewModel
                }
            }

        override fun isInitialized(): Boolean = cachedViewModel != null
    }

    private class OutsideTouchMaskAction(private val fragment: RoomExpandChatFragment) : () -> Unit {
        override fun invoke() {
            fragment.dismissOnOutsideTouch()
        }
    }

}
