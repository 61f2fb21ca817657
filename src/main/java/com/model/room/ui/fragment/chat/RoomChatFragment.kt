/*
 * Shows a room's chat list under three tabs and keeps a RecyclerView adapter in step with render
 * states from an activity-scoped chat view model. initView builds the scroll controller and the
 * tab strip. Picking a tab stores the index, re-enables auto scroll and asks the view model to
 * refresh that tab. initObserver applies each state as a full replacement, a head trim or an
 * appended range, and uses currentTab and trimPending to drop stale or inconsistent states and ask
 * for a refresh. Both view models come from the activity through custom Lazy delegates that bind
 * them to the activity's room service, and onDestroyView detaches the listeners, adapter and
 * navigator.
 */
package com.model.room.ui.fragment.chat

import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonListBinding as RoomChatBinding
import com.base.common.base.base.BaseFragment
import com.base.common.base.base.RouteNavigator
import com.base.common.utils.ViewUtils
import com.base.network.bean.RoomInfoBean
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.ChatMessageAdapter
import com.model.room.ui.dialog.RoomChatMessageDialog
import com.model.room.ui.fragment.chat.enumStatus.ChatListStatus
import com.model.room.ui.viewmodel.RoomRectViewModel
import com.model.room.ui.viewmodel.chat.RoomChatViewModel
import listener.UserItemListener
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import roomchat.ChatScrollController
import roomchat.KeyboardListener
import evvinia.TabConfigWithFlag
import roomchat.TabNavigatorAdapter
import java.util.ArrayList

open class RoomChatFragment : BaseFragment<RoomChatBinding>() {
    /**
     * Scoped to the activity's ViewModelStore, so other fragments of the same RoomActivity share
     * it. The first read throws if the host activity is not a RoomActivity.
     */
    private val chatViewModel: RoomChatViewModel by ChatViewModelLazy(this)
    private val roomRectViewModel: RoomRectViewModel by RoomViewModelLazy(this)
    /**
     * Starts at 0, the same tab that initView marks as selected on the indicator. Render states
     * for any other tab are not drawn.
     */
    private var currentTab: Int = 0
    /**
     * Holds string resource ids, and a title's position is the tab index passed to
     * refreshCurrentTab.
     */
    private val tabTitles: ArrayList<Int> = ArrayList()
    private lateinit var mChatTabDelegate: TabConfigWithFlag
    private lateinit var mChatScrollController: ChatScrollController
    /**
     * Stays null in the dialog variant, which registers no keyboard listener.
     */
    private var keyboardListener: KeyboardListener? = null

    // Set after a refresh of the current tab is requested; partial updates are skipped until a full one arrives.
    private var trimPending: Boolean = false

    /**
     * Created with the fragment rather than its view, so it outlives a destroyed view and keeps
     * its items until the next full state replaces them.
     */
    private val chatAdapter: ChatMessageAdapter = ChatMessageAdapter()

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed only from the observer it was registered on, and only while that
        // observer is alive. Its references are then cleared so it holds no views after this
        // point.
        keyboardListener?.apply {
            treeObserver?.let {
                if (it.isAlive) {
                    it.removeOnGlobalLayoutListener(this)
                }
            }
            treeObserver = null
            onLayoutChanged = null
            rootView = null
        }
        keyboardListener = null

        // Dropping the adapter and layout manager stops the fragment-held adapter from keeping the
        // old RecyclerView alive.
        mChatScrollController.recyclerView.apply {
            clearOnScrollListeners()
            adapter = null
            layoutManager = null
        }
        mChatScrollController.hasMoreButton.setOnClickListener(null)
        mChatScrollController.hideMoreButton()

        mChatTabDelegate.magicIndicator.navigator = null
    }

    override fun initView() {
        // Clearing first keeps the list at three entries when initView runs again for a recreated
        // view.
        tabTitles.clear()
        tabTitles.add(R.string.voiceroom_text_all)
        tabTitles.add(R.string.voiceroom_text_chat)
        tabTitles.add(R.string.voiceroom_text_gift)
        mChatScrollController = ChatScrollController(
            recyclerView = mBinding.listView,
            hasMoreButton = mBinding.btnHasMore,
            mContext = requireActivity()
        )
        mChatScrollController.bind(chatAdapter)
        // The dialog subclass hides the tab strip (enabled is false) and skips the keyboard
        // listener.
        val isDialogFragment = this is RoomChatMessageDialog.ChatContentFragment
        // On each tab selection, the new index is stored before a refresh is requested. This lets
        // the observer accept states for the new tab. A true flag asks for the refresh.
        mChatTabDelegate = TabConfigWithFlag(
            context = requireActivity(),
            magicIndicator = mBinding.indicator,
            tabList = tabTitles,
            enabled = !isDialogFragment,
            onTabSelected = { tabIndex ->
                currentTab = tabIndex
                mChatScrollController.status = ChatListStatus.CanAutoScrollBottom
                mChatScrollController.hideMoreButton()
                chatViewModel.refreshCurrentTab(tabIndex, true)
            }
        )
        val commonNavigator = CommonNavigator(mChatTabDelegate.context)
        commonNavigator.adapter = TabNavigatorAdapter(mChatTabDelegate)
        mChatTabDelegate.magicIndicator.navigator = commonNavigator
        ViewUtils.setVisibleOrGone(mChatTabDelegate.magicIndicator, mChatTabDelegate.enabled)
        // Marks the first tab as selected on the indicator.
        mChatTabDelegate.magicIndicator.onPageSelected(0)
        
        if (!isDialogFragment) {
            // The rect from each layout change goes to RoomRectViewModel. If rootView is null or
            // its observer is not alive, nothing is registered and treeObserver stays null, so
            // onDestroyView has nothing to remove.
            keyboardListener = KeyboardListener(mBinding.root) { mRect ->
                roomRectViewModel.updateRect(mRect)
            }.apply {
                val decorView = rootView
                if (decorView != null) {
                    val decorViewTreeObserver = decorView.viewTreeObserver
                    if (decorViewTreeObserver.isAlive) {
                        treeObserver = decorViewTreeObserver
                        decorViewTreeObserver.addOnGlobalLayoutListener(this)
                    }
                }
            }
        }
    }

    /**
     * Builds the binding by hand, checking the views in order. missingId tracks the first one not
     * found. For example, if the button exists but the indicator does not, the exception names
     * voiceRoomMiVoiceRoomChat.
     */
    override fun createBinding(inflater: LayoutInflater): RoomChatBinding {
        val view = inflater.inflate(R.layout.fragment_room_chat_content, null, false)
        var missingId = R.id.voiceRoomBtnVoiceRoomChatHasMore
        val btnHasMore = view.findViewById<Button>(R.id.voiceRoomBtnVoiceRoomChatHasMore)
        if (btnHasMore != null) {
            missingId = R.id.voiceRoomMiVoiceRoomChat
            val indicator = view.findViewById<MagicIndicator>(R.id.voiceRoomMiVoiceRoomChat)
            if (indicator != null) {
                missingId = R.id.voiceRoomRvVoiceRoomChat
                val listView = view.findViewById<RecyclerView>(R.id.voiceRoomRvVoiceRoomChat)
                if (listView != null) {
                    // The root view is cast to ConstraintLayout, so a layout with a different root
                    // type fails here with ClassCastException.
                    return RoomChatBinding(view as ConstraintLayout, btnHasMore, indicator, listView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        // A click and a long click do the same thing. Users without an id are ignored. A card
        // dialog is shown only if no fragment tagged VoiceRoomCardDialog is already added, so
        // quick repeated taps do not stack dialogs.
        chatAdapter.callback = object : UserItemListener {
            override fun onUserClick(user: RoomInfoBean.User) {
                val userId = user.id ?: return
                val fragmentManager = this@RoomChatFragment.parentFragmentManager
                val existedFragment = fragmentManager.findFragmentByTag("VoiceRoomCardDialog")
                if (existedFragment == null || !existedFragment.isAdded) {
                    (RouteNavigator.navigateForResult(
                        "/model_room/RoomUserInfoCardDialog",
                        "userId",
                        userId,
                        "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                    ) as DialogFragment).show(fragmentManager, "VoiceRoomCardDialog")
                }
            }

            override fun onUserLongClick(user: RoomInfoBean.User) {
                val userId = user.id ?: return
                val fragmentManager = this@RoomChatFragment.parentFragmentManager
                val existedFragment = fragmentManager.findFragmentByTag("VoiceRoomCardDialog")
                if (existedFragment == null || !existedFragment.isAdded) {
                    (RouteNavigator.navigateForResult(
                        "/model_room/RoomUserInfoCardDialog",
                        "userId",
                        userId,
                        "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                    ) as DialogFragment).show(fragmentManager, "VoiceRoomCardDialog")
                }
            }
        }
    }

    override fun initListener() {
    }

    override fun initObserver(owner: LifecycleOwner) {
        chatViewModel.renderStateLiveData.observe(owner) { renderState ->
            if (renderState.tab != currentTab) {
                // A state for another tab triggers a single non-full refresh request for the
                // current tab. The flag keeps further stale states from sending more requests
                // until a full state arrives.
                if (!trimPending) {
                    trimPending = true
                    chatViewModel.refreshCurrentTab(currentTab, false)
                }
                return@observe
            }
            // While a refresh is pending, partial states are dropped because they describe
            // contents that are about to be replaced.
            if (trimPending && !renderState.full) {
                return@observe
            }

            val messages = renderState.messages
            val appendMessages = renderState.appendMessages
            val messageSize = messages.size
            val appendSize = appendMessages.size
            val adapterBeforeSize = chatAdapter.items.size
            Log.d(
                "VoiceRoomChat",
                "VoiceChat渲染消息，tab=${renderState.tab}，full=${renderState.full}，trim=${renderState.trimmed}，trimHead=${renderState.trimHead}，messageSize=$messageSize，appendSize=$appendSize，insertStart=${renderState.insertStart}，insertCount=${renderState.insertCount}，shouldScroll=${renderState.shouldScroll}，adapterBefore=$adapterBeforeSize"
            )

            if (renderState.full) {
                trimPending = false
                val adapterBeforeRefreshSize = chatAdapter.items.size
                // A trim is treated as applied only when the sizes agree. For example, with 120
                // rows before, trimHead 20 and 100 messages, 120 - 20 == 100, so only rows 0 to 19
                // are reported removed. Any other case falls back to notifyDataSetChanged.
                val trimApplied = renderState.trimmed &&
                    renderState.trimHead > 0 &&
                    adapterBeforeRefreshSize - renderState.trimHead == messages.size
                // A full state always clears the empty-state flag, even when messages is empty.
                chatAdapter.isEmptyState = false
                chatAdapter.items = messages
                if (trimApplied) {
                    chatAdapter.notifyItemRangeRemoved(0, renderState.trimHead)
                    Log.d(
                        "VoiceRoomChat",
                        "VoiceChat裁剪刷新完成，trimHead=${renderState.trimHead}，adapterBefore=$adapterBeforeRefreshSize，adapterAfter=${chatAdapter.items.size}"
                    )
                } else {
                    chatAdapter.notifyDataSetChanged()
                    Log.d(
                        "VoiceRoomChat",
                        "VoiceChat全量刷新完成，adapterBefore=$adapterBeforeRefreshSize，adapterAfter=${chatAdapter.items.size}，trimNotify=false"
                    )
                }
                if (renderState.shouldScroll) {
                    // A full refresh jumps to the bottom without animation. An append scrolls with
                    // animation further down.
                    mChatScrollController.scrollToBottom(withAnim = false)
                }
                return@observe
            }

            // Example: with 50 rows, insertStart 50, insertCount 3 and three appended messages,
            // the rows go in at positions 50 to 52. An insertStart of 48 would instead trigger the
            // refresh request.
            if (renderState.insertCount > 0) {
                // Incremental update does not match the adapter contents: request a full refresh instead.
                if (renderState.insertStart != chatAdapter.items.size || renderState.insertCount != appendMessages.size) {
                    if (!trimPending) {
                        trimPending = true
                        chatViewModel.refreshCurrentTab(currentTab, false)
                    }
                    return@observe
                }
                chatAdapter.isEmptyState = false
                // This mutates the adapter's current items list in place, so that list must be
                // mutable.
                chatAdapter.items.addAll(appendMessages)
                chatAdapter.notifyItemRangeInserted(renderState.insertStart, renderState.insertCount)
                Log.d(
                    "VoiceRoomChat",
                    "VoiceChat增量刷新完成，adapterAfter=${chatAdapter.items.size}"
                )
            }

            // This also runs when insertCount is 0, so a state can ask for a scroll without adding
            // rows.
            if (renderState.shouldScroll) {
                mChatScrollController.scrollToBottom(withAnim = true)
            }
        }
    }

    /**
     * Resolves the chat view model on first read and caches it in this instance. requireActivity
     * runs before the cache check, so every read throws if the fragment is not attached, even
     * after the model is cached.
     */
    private class ChatViewModelLazy(private val fragment: Fragment) : Lazy<RoomChatViewModel> {
        private var cachedViewModel: RoomChatViewModel? = null

        override val value: RoomChatViewModel
            get() {
                val activity = fragment.requireActivity() as RoomActivity
                cachedViewModel?.let { return it }
                val roomViewModel = androidx.lifecycle.ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory
                ).get(RoomChatViewModel::class.java)
                // The observer is tied to the fragment, not the fragment's view. It is registered
                // once per Lazy instance, when the model is first created, and it binds or clears
                // the service as the room changes.
                activity.viewModel.roomLiveData.observe(fragment) { service ->
                    if (service == null) {
                        roomViewModel.clearBinder()
                    } else {
                        roomViewModel.bind(service)
                    }
                }
                cachedViewModel = roomViewModel
                return roomViewModel
            }

        /**
         * Becomes true only after value has been read once.
         */
        override fun isInitialized(): Boolean = cachedViewModel != null
    }

    /**
     * Same pattern as ChatViewModelLazy, for the activity-scoped model that receives the keyboard
     * listener's rect updates. The room observer here is likewise added only on the first read of
     * value.
     */
    private class RoomViewModelLazy(private val fragment: Fragment) : Lazy<RoomRectViewModel> {
        private var cachedViewModel: RoomRectViewModel? = null

        override val value: RoomRectViewModel
            get() {
                val activity = fragment.requireActivity() as RoomActivity
                cachedViewModel?.let { return it }
                val viewModel = androidx.lifecycle.ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory
                ).get(RoomRectViewModel::class.java)
                // Same binding as the chat model: registered once, on first access, for the
                // fragment's lifetime.
                activity.viewModel.roomLiveData.observe(fragment) { service ->
                    if (service == null) {
                        viewModel.clearBinder()
                    } else {
                        viewModel.bind(service)
                    }
                }
                cachedViewModel = viewModel
                return viewModel
            }

        override fun isInitialized(): Boolean = cachedViewModel != null
    }
}
