/*
 * Shows a one-to-one chat with the account held in account and keeps a ChatMessageAdapter in step
 * with ChatEngineViewModel. History pages come from the NIM message service into the list, and
 * ChatEvent values from the view model insert, update or reorder rows and switch the input on or
 * off. Typed text goes to sendTextMessage, while restriction and block states intercept or disable
 * input. Taps on custom messages lead to voice rooms, the bag screen or the partner's profile.
 * onResume and onPause set and reset the NIM chatting account and CommonUtils.isChatVisible, and
 * EventBus subscribers clear the list or refresh the relation for this account.
 */
package com.model.chat.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import audio.AudioPlayerManager as ChatAudioManager
import drarotia.InviteIntoVoiceRoomBean as InviteEnterRoomBean
import drarotia.VoiceGameInviteBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseLazyFragment
import com.base.common.base.base.navigationFragmentByTag
import com.base.common.utils.ChatTouchListener
import com.base.common.utils.CommonUtils
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.stripPrefix
import com.base.common.view.ImagePreviewActivity
import com.base.network.bean.UserInfoBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.chat.response.ChatMsgBean
import com.model.chat.ui.adapter.ChatMessageAdapter
import com.model.chat.ui.attachments.InviteCpAttachment
import com.model.chat.ui.attachments.InviteEnterRoomAttachment
import com.model.chat.ui.attachments.InviteGameAttachment
import com.model.chat.ui.attachments.UserInfoAttachment
import com.model.chat.ui.attachments.base.BaseCustomAttachment
import com.model.chat.ui.dialog.ChatGiftUnlockDialog
import com.model.chat.ui.viewmodel.ChatEngineViewModel
import com.model.chat.ui.viewmodel.ChatEvent
import com.model.chat.ui.viewmodel.MessageListCallback as HistoryQueryCallback
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import valretec.SearchBinding as RoomChatBinding
import event.ClearSessionEvent as ClearHistoryEvent
import chatclick.ChatItemClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import landalix.FriendRelationChangeEvent as FriendRelationEvent
import views.ViewFinder

class RoomChatFragment : BaseLazyFragment<RoomChatBinding>() {
    /**
     * Rows run from oldest at index 0 to newest at the end: history pages are prepended, new
     * messages are appended and scrolled to, and a user-info card is kept at the head.
     */
    val messageAdapter = ChatMessageAdapter()
    /**
     * Scoped to this fragment; its chatEngine supplies msgService, pageSize, emptyMessage,
     * restriction state and the partner's user info used throughout.
     */
    private val viewModel: ChatEngineViewModel by viewModels()


    /**
     * Empty by default; onCreate only shows a toast when it is still empty and the fragment
     * carries on. Relation events and openUserInfo compare or pass it after stripPrefix, while
     * clearHistoryEvent and setChattingAccount use it as it is.
     */
    @JvmField
    @Autowired(name = "chat_account")  // 标识为需要自动注入的字段
    var account: String = ""

    /**
     * Inflates with no parent. Before each lookup id is set to the view about to be searched, so
     * when a lookup returns null, id still names that view. For example, if rvMsg is absent, run
     * is left with id equal to R.id.rvMsg and the exception names that entry.
     */
    override fun createBinding(inflater: LayoutInflater): RoomChatBinding {
        val view = inflater.inflate(R.layout.fragment_room_chat, null, false)
        // Every view of the layout is required; the first missing one is reported
        var id = R.id.edtInputText
        run {
            // return@run leaves only the run block, not createBinding, so control falls through to
            // the throw below.
            val inputText = ViewFinder.findChildViewById(id, view) as AppCompatEditText? ?: return@run
            id = R.id.flBottomLayout
            // flBottomLayout, ivSendEmoji and llBottomLayout are only checked for presence; they
            // are not passed into the binding.
            ViewFinder.findChildViewById(id, view) as FrameLayout? ?: return@run
            id = R.id.heProhibitedSpeaking
            val prohibitedSpeaking = ViewFinder.findChildViewById(id, view) ?: return@run
            id = R.id.ivSendEmoji
            ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.llBottomLayout
            ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = R.id.refreshLayout
            val refreshLayout = ViewFinder.findChildViewById(id, view) as SmartRefreshLayout? ?: return@run
            id = R.id.rvMsg
            val listView = ViewFinder.findChildViewById(id, view) as RecyclerView? ?: return@run
            id = R.id.tvSendText
            val sendText = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.youProhibitedSpeaking
            val youProhibitedSpeaking = ViewFinder.findChildViewById(id, view) ?: return@run
            // The root is cast to ConstraintLayout, so a layout with a different root type throws
            // ClassCastException here. The argument order must match the RoomChatBinding
            // constructor.
            return RoomChatBinding(
                view as ConstraintLayout,
                inputText,
                prohibitedSpeaking,
                refreshLayout,
                listView,
                sendText,
                youProhibitedSpeaking
            )
        }
        // Reached only when some lookup gave null; getResourceName turns the id into its
        // package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs on the main thread, so the adapter is changed there. The session id is compared with
     * account without stripPrefix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearHistoryEvent(event: ClearHistoryEvent) {
        if (event.sessionId == account) {
            val messages = messageAdapter.items
            // Size is read before clear(); reading it afterwards would give 0 and the range
            // notification would remove no rows.
            val size = messages.size
            messages.clear()
            messageAdapter.notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (account.isEmpty()) {
            ToastUtils.show(getString(R.string.text_chat_text_user_unknown))
        }

    }

    /**
     * The local account shadows the field and has its prefix stripped, so it can be compared with
     * the numeric userId as a string. Only BE_FOLLOWED and BE_UNFOLLOWED for this partner refresh
     * the relation; other types and other users are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendRelationChange(event: FriendRelationEvent) {
        val account = this.account?.stripPrefix()
        if (event.data.userId.toString() == account) {
            if (event.data.type == "BE_FOLLOWED" ||
                event.data.type == "BE_UNFOLLOWED"
            ) {
                /*现在处理对方关注后直接更新关系*/
                viewModel.chatEngine.refreshUserRelation()
            }
        }
    }

    /**
     * Undoes what onResume sets: the chatting account goes back to MSG_CHATTING_ACCOUNT_ALL and
     * isChatVisible to false. The shared audio player is stopped so playback does not go on after
     * the chat is left.
     */
    override fun onPause() {
        super.onPause()
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_ALL, SessionTypeEnum.P2P)

        CommonUtils.isChatVisible = false
        ChatAudioManager.getInstance().stop()
    }

    /**
     * Runs on every return to the screen, so the relation is fetched again each time and not only
     * in initView.
     */
    override fun onResume() {
        super.onResume()
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(account, SessionTypeEnum.P2P)
        CommonUtils.isChatVisible = true
        // 刷新用户关系 (关注状态等)
        viewModel.chatEngine.refreshUserRelation()
    }

    override fun isConversationFragment(): Boolean {
        return true
    }

    override fun initData() {

    }

    /**
     * Events are observed with the fragment itself as lifecycle owner.
     */
    override fun initListener() {
        // 观察ViewModel事件
        viewModel.events.observe(this) { event: ChatEvent ->
            when (event) {
                is ChatEvent.AddMessagesAtForward -> {
                    // On the first page the list jumps to the newest row without animation; the
                    // second emptiness check skips the jump when the page brought nothing. Later
                    // pages are older history and are prepended without moving the scroll
                    // position.
                    if (messageAdapter.items.isEmpty()) {
                        messageAdapter.prependMessages(event.messages)
                        if (messageAdapter.items.isNotEmpty()) {
                            scrollToBottom(false)
                        }
                    } else {
                        messageAdapter.prependMessages(event.messages)
                    }
                }

                is ChatEvent.AddMessageAtLast -> {
                    // Live messages are appended and scrolled to smoothly.
                    messageAdapter.appendMessages(event.messages)
                    scrollToBottom(true)
                }

                is ChatEvent.FinishRefresh -> binding.refreshLayout.finishRefresh(event.hasMoreData)
                is ChatEvent.UpdateMessageStatus -> messageAdapter.updateMessage(event.message)
                is ChatEvent.OnMessageReceipt -> messageAdapter.notifyStatusChanged(event.time)
                is ChatEvent.AddUserInfoMessage -> {
                    // A card at index above 0 is removed and added again at the head. At index 0
                    // it stays where it is. If it is absent (-1), it is only added.
                    val index = messageAdapter.items.indexOf(event.message)
                    if (index > 0) {
                        messageAdapter.removeMessage(event.message)
                    }

                    if (0 != index) {
                        messageAdapter.prependMessages(mutableListOf<ChatMsgBean>(event.message))
                    }

                }

                is ChatEvent.ShowGiftUnlock -> {
                    ChatGiftUnlockDialog.show(
                        event.userId,
                        event.gifts,
                        parentFragmentManager
                    )
                }

                // With user info present and hasFirstCharge true, the first-charge dialog is shown
                // with showNow, which commits at once. Otherwise the start-charge dialog is shown
                // with show. If navigationFragmentByTag returns null, nothing appears.
                ChatEvent.ShowChargeDialog -> {
                    val userInfo = UserInfoBean.userInfo
                    if (userInfo != null && userInfo.hasFirstCharge()) {
                        childFragmentManager.navigationFragmentByTag<DialogFragment>("/model_base_common/FirstChargeDialog")
                            ?.showNow(childFragmentManager, DialogFragment::class.java.name)
                    } else {
                        childFragmentManager.navigationFragmentByTag<DialogFragment>(
                            "/model_base_common/StartChargeDialog",
                            "tips",
                            null
                        )
                            ?.show(childFragmentManager, DialogFragment::class.java.name)
                    }
                }

                is ChatEvent.SetInputHint -> {
                    binding.inputText.setHint(event.resId)
                }

                is ChatEvent.ShowBlockMask -> {
                    // Both flags need visible, so disable equals event.visible. For example,
                    // visible true with blockedByOther true makes isVictim true: input and send
                    // are disabled, the hint becomes text_you_have_been_blocked,
                    // youProhibitedSpeaking is shown and prohibitedSpeaking is hidden. With
                    // visible false, both flags are false, the default hint returns and send
                    // follows the current text.
                    val isBlocker = event.visible && !event.blockedByOther
                    val isVictim = event.visible && event.blockedByOther
                    val disable = isBlocker || isVictim
                    binding.inputText.setEnabled(!disable)
                    binding.sendText.setEnabled(
                        !disable && binding.inputText.getText() != null &&
                                binding.inputText.getText()?.isNotEmpty() == true
                    )
                    val hint = when {
                        isBlocker -> getString(R.string.text_blocked_this_user)
                        isVictim -> getString(R.string.text_you_have_been_blocked)
                        else -> getString(R.string.text_chat_input_hint)
                    }
                    binding.inputText.setHint(hint)

                    // 显示禁用横幅
                    ViewUtils.setVisibleOrGone(binding.prohibitedSpeaking, isBlocker)
                    ViewUtils.setVisibleOrGone(binding.youProhibitedSpeaking, isVictim)
                }

                else -> Unit
            }
        }

        binding.refreshLayout.addOnLayoutChangeListener(RoomChatLayoutListener(this@RoomChatFragment))

        // Send starts disabled; the watcher below turns it on once the field holds text.
        binding.sendText.isEnabled = false
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Under restriction any non-empty text shows the restriction message and returns
                // before the send state is updated, so the button keeps whatever state it had.
                // Clearing the field still passes through and disables send.
                if (viewModel.chatEngine.restrictionState.isRestriction && s != null && s.isNotEmpty()) {
                    ToastUtils.show(viewModel.chatEngine.restrictionState.restrictionMessage)
                    return
                }
                binding.sendText.setEnabled(
                    s != null && s.isNotEmpty()
                )
            }
        })
        binding.sendText.setOnClickListener {
            // Empty input sends nothing. The field is cleared once the text is handed on.
            val msg = binding.inputText.text.toString()
            if (msg.isNotEmpty()) {
                viewModel.chatEngine.sendTextMessage(msg)
                binding.inputText.setText("")
            }
        }

        // Returning true consumes the touch, so while restricted the field takes no focus from
        // touch and only the message is shown. Returning false leaves normal handling in place.
        binding.inputText.setOnTouchListener { _, _ ->
            if (viewModel.chatEngine.restrictionState.isRestriction) {
                ToastUtils.show(viewModel.chatEngine.restrictionState.restrictionMessage)
                true
            } else
                false
        }

        binding.refreshLayout.setOnRefreshListener {
            // Loads the page older than the first message shown, as initView does for the first.
            val first = findLastMessage()
            // When the list is empty or holds only the user-info card, first is null and
            // emptyMessage.value anchors the query. The callback receives first as it is, null
            // included.
            viewModel.chatEngine.msgService.queryMessageListEx(
                first ?: viewModel.chatEngine.emptyMessage.value,
                QueryDirectionEnum.QUERY_OLD,
                viewModel.chatEngine.pageSize, true
            ).setCallback(HistoryQueryCallback(viewModel.chatEngine, first))
        }
        // youProhibitedSpeaking is the banner ShowBlockMask shows when the other side blocked this
        // user, and prohibitedSpeaking the one shown when this user is the blocker.
        binding.youProhibitedSpeaking.setOnClickListener(ChatMenuClickListener(3))

        binding.prohibitedSpeaking.setOnClickListener(ChatMenuClickListener(4))
        // Only content clicks, avatar clicks and item long clicks act; the other callbacks do
        // nothing.
        messageAdapter.messageListener = object : ChatItemClickListener {
            override fun onItemChildClick(view: View, pos: Int, messageInfo: ChatMsgBean) {

            }

            // Nothing happens when the message or its imMessage is null. The return statements sit
            // in inline lambdas, so they leave onContentClick itself. Images open a preview,
            // custom attachments are handled by customValue, and every other type is ignored.
            override fun onContentClick(view: View, messageInfo: ChatMsgBean) {
                messageInfo.message?.imMessage?.let {
                    when (it.msgType) {
                        MsgTypeEnum.image -> {
                            val activity = requireActivity()
                            ImagePreviewActivity.launch(
                                activity,
                                it,
                                view
                            )
                            return
                        }

                        MsgTypeEnum.custom -> {
                            val customAttachment =
                                (it.attachment as? BaseCustomAttachment<*>)
                                    ?.getType()
                            // Custom message type codes
                            when (customAttachment?.customValue) {
                                // The inner it is the room id from the CP invite, entered through
                                // enterUserVoiceRoom with true.
                                1006 -> {
                                    val data =
                                        (it.attachment as? InviteCpAttachment)?.data?.value
                                    data?.roomId?.let {
                                        EnterVoiceRoomUtils.enterUserVoiceRoom(
                                            parentFragmentManager,
                                            it, true
                                        )
                                    }
                                    return
                                }

                                1005 -> {
                                    val data =
                                        (it.attachment as? InviteEnterRoomAttachment)?.data?.value

                                    // When the invited room id equals
                                    // CommonUtils.currentChatAccount, only a toast is shown and no
                                    // room is entered.
                                    data?.roomId?.let { id ->
                                        if (id == CommonUtils.currentChatAccount) {
                                            ToastUtils.showRes(R.string.text_follow_room_haved)
                                            return
                                        }
                                        EnterVoiceRoomUtils.enterVoiceRoom(parentFragmentManager, id, "")
                                    }
                                    return
                                }

                                1002 -> {
                                    return
                                }

                                // A null attachment, data or roomId ends the click early. The game
                                // is opened only from the callback passed to enterVoiceRoom, after
                                // the same same-room check as 1005.
                                1008 -> {
                                    val data =
                                        (it.attachment as? InviteGameAttachment)?.data?.value
                                    val roomId = data?.roomId ?: return
                                    if (roomId == CommonUtils.currentChatAccount) {
                                        ToastUtils.showRes(R.string.text_follow_room_haved)
                                        return
                                    }
                                    EnterVoiceRoomUtils.enterVoiceRoom(
                                        parentFragmentManager,
                                        roomId,
                                        "",
                                        callback = { EnterVoiceRoomUtils.openRoomGame(roomId) })
                                }

                                1007 -> {
                                    ARouter.getInstance().build("/model_me/UserBagActivity")
                                        .withInt("index", 4)
                                        .navigation()
                                }

                                // Codes not listed here, including a null customValue, fall
                                // through and do nothing.
                                1003 -> {
                                    openUserInfo()
                                }
                            }
                        }

                        else -> {
                            return
                        }
                    }
                }


            }

            // Always opens the chat partner's profile from account, whichever side's avatar was
            // tapped.
            override fun onAvatarClick(view: View, messageInfo: ChatMsgBean) {
                openUserInfo()
            }

            override fun onContentLongClick(view: View, messageInfo: ChatMsgBean): Boolean {
                return false
            }

            override fun onAvatarLongClick(view: View, messageInfo: ChatMsgBean): Boolean {
                return false
            }

            override fun onItemClick(view: View, pos: Int, messageInfo: ChatMsgBean) {
            }

            // Hands the row's IMMessage to sendMessage with true and then removes the tapped row
            // from the list.
            override fun onItemLongClick(view: View, pos: Int, messageInfo: ChatMsgBean) {
                val imMessage = messageInfo.message.imMessage
                viewModel.chatEngine.sendMessage(imMessage,true)
                messageAdapter.removeMessage(messageInfo)
            }

            override fun onItemChildLongClick(view: View, pos: Int, messageInfo: ChatMsgBean) {
            }
        }

        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The keyboard is hidden only when a drag starts, not when a scroll settles.
                // requireActivity throws if the fragment is detached, so errors are caught and
                // logged.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    try {
                        val imm =
                            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(binding.inputText.windowToken, 0)
                    } catch (e: Exception) {
                        Log.e(
                            RoomChatFragment::class.java.getName(),
                            "收起键盘异常: $e"
                        )
                    }
                }
            }
        })

        // Only the first message of each received batch is handled; a batch with none of this
        // chat's messages sends no receipt.
        viewModel.chatEngine.newMessages.observe(this) {
            viewModel.chatEngine.sendMessageReceipt(it.firstOrNull())
        }

    }

    /**
     * Returns the first non-card row, which is the oldest message shown, to be used as the anchor
     * for loading older history. It returns null when the list is empty or holds only
     * UserInfoAttachment cards.
     */
    fun findLastMessage(): IMMessage? {
        return messageAdapter.items.filterNot { it.message?.imMessage?.attachment is UserInfoAttachment }
            .firstOrNull()
            ?.message
            ?.imMessage
    }

    /**
     * Disabling change animations makes status updates such as updateMessage rebind rows without
     * the change animation. The !! throws if the item animator is null.
     */
    override fun initView() {
        val chatTouchListener = ChatTouchListener(
            activity,
            binding.listView
        )
        binding.listView.setOnTouchListener(chatTouchListener)
        binding.listView.setLayoutManager(LinearLayoutManager(binding.listView.getContext()))
        binding.listView.setAdapter(messageAdapter)
        (binding.listView.getItemAnimator() as SimpleItemAnimator?)!!.supportsChangeAnimations =
            false

        // The account is handed to the engine before the relation, the partner's info and the
        // first history page are requested.
        viewModel.chatEngine.safeInitAccount(account)
        /*刷新用户关系和目标用户信息*/
        viewModel.chatEngine.refreshUserRelation()
        viewModel.chatEngine.getOtherUserInfo(null)

        // Uses the same anchor rule as the pull-to-refresh listener, so the first load and later
        // pages both ask for pageSize older messages from the oldest regular row.
        val lastMessage = findLastMessage()
        val qde = QueryDirectionEnum.QUERY_OLD
        val iMMessage: IMMessage =
            lastMessage ?: viewModel.chatEngine.emptyMessage.value

        viewModel.chatEngine.msgService.queryMessageListEx(
            iMMessage,
            qde,
            viewModel.chatEngine.pageSize, true
        )
            .setCallback(
                HistoryQueryCallback(
                    viewModel.chatEngine, lastMessage
                )
            )

    }

    /**
     * The target is the last index. For example, 10 rows scroll to position 9, while 0 rows leave
     * count at 0 and target position 0. Smooth scrolling is used for live messages and an instant
     * jump for the first page.
     */
    private fun scrollToBottom(needResetOffset: Boolean) {
        var count = messageAdapter.items.size
        if (count > 0) {
            count -= 1 // index 从0开始
        }
        if (needResetOffset) {
            binding.listView.smoothScrollToPosition(count)
        } else {
            binding.listView.scrollToPosition(count)
        }
    }

    /**
     * userId is the account after stripPrefix. userBean comes from the engine's otherUserInfo and
     * is null when that info has not arrived yet.
     */
    private fun openUserInfo(){
        ARouter.getInstance()
            .build("/model_main/UserInfoActivity")
            .withString("userId", account?.stripPrefix())
            .withSerializable("userBean",viewModel.chatEngine.otherUserInfo?.user)
            .navigation()
    }

    /**
     * History is requested in initView, so lazyLoad and initData do no loading.
     */
    override fun lazyLoad() {

    }
}
