/*
 * Runs a one-to-one chat screen backed by the NIM SDK and a ChatViewModel whose engine handles
 * sending, history queries, receipts and user relations. inflateBinding builds the view binding by
 * hand. initData checks the account, sets up the window and list, then loads user info and the
 * first page of history. initListener wires input, recording, gifts and message clicks; list
 * changes arrive through ChatViewModel events and newMessages. onResume and onPause mark the
 * session as open or closed for the SDK and for the shared ChatForeground flag. EventBus
 * subscribers clear the list or refresh relations when the event matches this chat's account.
 */
package com.model.chat.ui.activity

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import chatrules.ChatRulesCaller
import event.ClearSessionEvent as ClearHistoryEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.utils.CommonUtils as ChatForeground
import com.base.common.utils.CopyUtils
import com.base.common.utils.DensityUtils2
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.common.utils.TouchBlocker
import com.base.common.utils.setVisibleOrGone
import com.base.common.utils.stripPrefix
import com.base.common.view.ImagePreviewActivity
import com.base.common.view.videoPhotoView.ViewClickUtils
import com.base.common.widget.playresource.Mp4SvgaResourcePlayView
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.chat.response.ChatMsgBean
import com.model.chat.ui.adapter.ChatMessageAdapter as MessageAdapter
import com.model.chat.ui.attachments.InviteCpAttachment
import com.model.chat.ui.attachments.InviteEnterRoomAttachment
import com.model.chat.ui.attachments.InviteGameAttachment
import com.model.chat.ui.attachments.UserInfoAttachment
import com.model.chat.ui.attachments.base.BaseCustomAttachment
import com.model.chat.ui.dialog.ChatFullMessageMenu as MessageMenuDialog
import com.model.chat.ui.viewmodel.ChatEvent
import com.model.chat.ui.viewmodel.ChatViewModel
import com.model.chat.ui.viewmodel.MessageListCallback as LoadMessagesCallback
import com.model.chat.ui.viewmodel.UserInfoCallback
import com.model.chat.widgets.ChatQuickReplyView
import com.model.chat.widgets.chatRecordAudio.view.AudioRecordStatusView
import com.model.chat.widgets.chatRecordAudio.view.AudioRecordView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.media.record.RecordType
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.uinfo.UserService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import valretec.ChatBinding as ActivityChatBinding
import landalix.FriendRelationChangeEvent as FriendRelationEvent
import helper.ChatUiHelper
import java.io.File
import chatclick.ChatItemClickListener as MessageClickListener
import androidx.core.math.MathUtils as MathUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionRequest
import permission.PermissionUtils
import router.Router
import router.navigate
import views.ViewFinder as ViewLookup
/**
 * 聊天
 */
@Route(path = "/model_chat/ChatActivity")
class ChatActivity : BaseActivity<ActivityChatBinding>() {

    companion object {
        /**
         * List index scrollToPosition falls back to when the adapter has no items.
         */
        private const val DEFAULT_POSITION = 0
    }

    /** Opens the picker with the camera once the camera permission is granted. */
    class PermissionGrantedAction(private val activity: ChatActivity) : () -> Unit {
        /**
         * The picked or captured image is handed to ChatActivitySecondImageCallback, which holds
         * this activity.
         */
        override fun invoke() {
            com.base.common.utils.pictureSelector.PictureLauncher.launch(
                activity, 1, false, 1, null, false, 0.0f, 0.0f, null, null,
                ChatActivitySecondImageCallback(activity), showCamera = true
            )
        }
    }

    /**
     * Assigned in initData and read by every IME-hiding path; reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mChatUiHelper: ChatUiHelper

    @JvmField
    @Autowired(name = "chat_account")
    var chatAccount: String? = ""

    /**
     * Only an explicit true shows the quick-reply row; null and false both hide it.
     */
    @JvmField
    @Autowired(name = "isNewFriend")
    var newFriend: Boolean? = false

    /**
     * Created lazily by showMessageLongClickMenu and reused for every later long press; onPause
     * dismisses its popup.
     */
    var messageDialog: MessageMenuDialog? = null

    val adapter = MessageAdapter(true)

    /**
     * Activity-scoped, so the engine and its LiveData survive configuration changes.
     */
    val viewModel by viewModels<ChatViewModel>()

    override fun inflateBinding(inflater: LayoutInflater): ActivityChatBinding {
        val view = inflater.inflate(R.layout.activity_chat, null, false)
        // Tracks the id of the view being looked up, so when a lookup fails the exception names
        // exactly that resource.
        var id = R.id.chatHeader
        // 逐个查找必需的子 View，缺失时抛出带资源名的异常
        run {
            // chatHeader and tvIncomeTips are only checked for presence; neither is passed to the
            // binding.
            if (ViewLookup.findChildViewById(id, view) as LinearLayout? == null) return@run
            id = R.id.clBottomLayout
            val clBottomLayout = ViewLookup.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = R.id.clickToSay
            val clickToSay = ViewLookup.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.edtInputText
            val edtInputText = ViewLookup.findChildViewById(id, view) as AppCompatEditText? ?: return@run
            id = R.id.heProhibitedSpeaking
            val heProhibitedSpeaking = ViewLookup.findChildViewById(id, view) ?: return@run
            id = R.id.ivMoreSetting
            val ivMoreSetting = ViewLookup.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.ivSendEmoji
            val ivSendEmoji = ViewLookup.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.ivSendGift
            val ivSendGift = ViewLookup.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.ivSendMode
            val ivSendMode = ViewLookup.findChildViewById(id, view) as CheckBox? ?: return@run
            id = R.id.ivSendText
            val ivSendText = ViewLookup.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.ivTitleBack
            val ivTitleBack = ViewLookup.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.recordStatusView
            val recordStatusView = ViewLookup.findChildViewById(id, view) as AudioRecordStatusView? ?: return@run
            id = R.id.recordView
            val recordView = ViewLookup.findChildViewById(id, view) as AudioRecordView? ?: return@run
            id = R.id.refreshLayout
            val refreshLayout = ViewLookup.findChildViewById(id, view) as SmartRefreshLayout? ?: return@run
            id = R.id.rvMsg
            val rvMsg = ViewLookup.findChildViewById(id, view) as RecyclerView? ?: return@run
            id = R.id.rvQuickReply
            val rvQuickReply = ViewLookup.findChildViewById(id, view) as ChatQuickReplyView? ?: return@run
            id = R.id.svgaImg
            val svgaImg = ViewLookup.findChildViewById(id, view) as Mp4SvgaResourcePlayView? ?: return@run
            id = R.id.tvIncomeTips
            if (ViewLookup.findChildViewById(id, view) as TextView? == null) return@run
            id = R.id.tvSendImage
            val tvSendImage = ViewLookup.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.tvSendTakePhoto
            val tvSendTakePhoto = ViewLookup.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.tvUserNickname
            val tvUserNickname = ViewLookup.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.youProhibitedSpeaking
            val youProhibitedSpeaking = ViewLookup.findChildViewById(id, view) ?: return@run
            // Reached only when every lookup succeeded; any null jumps out of run to the throw
            // below.
            return ActivityChatBinding(
                view as ConstraintLayout,
                clBottomLayout, clickToSay, edtInputText, heProhibitedSpeaking, ivMoreSetting,
                ivSendEmoji, ivSendGift, ivSendMode, ivSendText, ivTitleBack, recordStatusView,
                recordView, refreshLayout, rvMsg, rvQuickReply, svgaImg,
                tvSendImage, tvSendTakePhoto, tvUserNickname, youProhibitedSpeaking
            )
        }
        // Both the first and the last required view can end up here, because id always holds the
        // most recent id tried.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initObserver() {
    }

    fun shouldShowStatusBar(): Boolean {
        return true
    }

    /**
     * 获取第一条非用户信息消息
     */
    fun findLastNonUserInfoMessage(): IMMessage? {
        // Scans adapter.items from the start and returns the first entry whose attachment is not a
        // UserInfoAttachment; with an empty list, or one holding only user-info cards, it returns
        // null.
        return adapter.items
            .find { it.message.imMessage.attachment !is UserInfoAttachment }
            ?.message?.imMessage
    }


    override fun initData() {

        // Only null is rejected here; an empty string passes on to safeInitAccount.
        if (chatAccount == null) {
            ToastUtils.show(getString(R.string.text_chat_text_user_unknown))
            finish()
            return
        }

        initStatusBar()
        // false requests light status-bar icons, which suit the dark header drawn behind the
        // transparent bars.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        window.navigationBarColor = Color.TRANSPARENT
        // The root receives window insets through ChatActivityListener; requestApplyInsets makes
        // the first dispatch happen at once instead of waiting for the next layout.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root,
            ChatActivityListener(this))
        ViewCompat.requestApplyInsets(binding.root)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the system can draw a contrast scrim behind a transparent navigation
            // bar; turning that off keeps the bar fully clear.
            window.isNavigationBarContrastEnforced = false
        }

        // isSelected on ivSendMode acts as a flag for its checked-change listener in initListener;
        // starting at false lets the first toggle run that listener's posted block.
        binding.ivSendMode.isSelected = false

        if (newFriend == true) {
            // Quick replies go straight to sendTextMessage and skip the canSendMessage check used
            // by other inputs.
            binding.rvQuickReply.setVisibleOrGone(true)
            binding.rvQuickReply.onItemClickListener = { text ->
                viewModel.engine.sendTextMessage(text)
            }
        } else {
            binding.rvQuickReply.setVisibleOrGone(false)
            binding.rvQuickReply.onItemClickListener = null
        }

        // The non-null assertion cannot fail here because the null case returned above.
        viewModel.engine.safeInitAccount(chatAccount!!)
        binding.rvMsg.setOnTouchListener(TouchBlocker(this, binding.rvMsg))
        mChatUiHelper = ChatUiHelper().apply {
            inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            view = binding.edtInputText
        }

        binding.rvMsg.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChatActivity.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Only pull-to-refresh stays active; its listener is attached in initListener.
        binding.refreshLayout.setEnableLoadMore(false)

        // Fetches the other user's info once; the ivMoreSetting click reuses it.
        viewModel.engine.getOtherUserInfo()

        // 读取本地用户信息，没有则从服务端拉取
        val engine = viewModel.engine
        // Reads the SDK's local user cache first; only on a cache miss does it ask the server, and
        // UserInfoCallback reports the result back to the engine.
        val userInfo = NIMClient.getService(UserService::class.java).getUserInfo(engine.mChatAccount)
        if (userInfo != null) {
            engine.callback.onEvent(ChatEvent.ShowUserName(userInfo.name))
        } else {
            NIMClient.getService(UserService::class.java)
                .fetchUserInfo(listOf(engine.mChatAccount))
                .setCallback(UserInfoCallback(engine))
        }

        // On a fresh screen the adapter is usually empty, so the engine's emptyMessage becomes the
        // anchor for the first page.
        val lastMsg = findLastNonUserInfoMessage()
        val queryEngine = viewModel.engine
        val anchor = lastMsg ?: queryEngine.emptyMessage.value
        // QUERY_OLD walks backward from the anchor, pageSize limits the page, and
        // LoadMessagesCallback also gets lastMsg, which is null when emptyMessage was used.
        queryEngine.msgService
            .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, queryEngine.pageSize, true)
            .setCallback(LoadMessagesCallback(queryEngine, lastMsg))

        // The runtime notification prompt exists only from API 33, and the lifecycle checks keep
        // the request away from a screen that is closing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && !isFinishing
            && !isDestroyed
            && !supportFragmentManager.isDestroyed
            && !PermissionUtils.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)
        ) {
            val prefs = getSharedPreferences("notification_permission",
                MODE_PRIVATE)
            val hasRequested = prefs.getBoolean("requested", false)
            if (!hasRequested) {
                // The flag is written before the request, so the prompt is shown at most once per
                // install, whatever the user answers; the callback ignores the result.
                prefs.edit().putBoolean("requested", true).apply()
                PermissionRequest(this).request(Manifest.permission.POST_NOTIFICATIONS)
                    .setCallback {  }
            }
        }
    }

    fun scrollToPosition(boolean:Boolean){
        // Always targets the last row: 5 items scroll to index 4, and an empty list uses 0.
        var position = DEFAULT_POSITION
        if (adapter.items.size > 0) {
            position = adapter.items.size -1
        }
        if (boolean){
            binding.rvMsg.smoothScrollToPosition(position)
        }else{
            binding.rvMsg.scrollToPosition(position)
        }
    }

    /** The base screen puts screens that answer true on the event bus: a chat hears cleared histories and relation changes. */
    override fun isWebActivity(): Boolean = true

    override fun initListener() {

        // 监听聊天事件
        observeChatEvents()

        // 返回
        ViewClickUtils.clickWithTrigger(binding.ivTitleBack, 500L) { finish() }

        // Opens the chat settings once the other user's info is known.
        ViewClickUtils.clickWithTrigger(binding.ivMoreSetting, 500L) {
            viewModel.engine.getOtherUserInfo(ChatActivityInitListenerAction(this))
        }

        // 昵称
        ViewClickUtils.clickWithTrigger(binding.tvUserNickname, 500L) { goToUserInfo() }

        // A smaller bottom edge means the refresh layout was squeezed, usually by the keyboard;
        // the scroll is delayed 50 ms so the list has been laid out at its new height before
        // jumping to the end.
        binding.refreshLayout.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                // 键盘弹起
                if (adapter.items.size > 0) {
                    binding.rvMsg.postDelayed({
                        scrollToPosition(false)
                    }, 50)

                }
            }
        }


        // 监听文字输入
        binding.edtInputText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // When isChatEnabled() is true and text is present, the method shows chatAccount()
                // as a toast and returns, so the send button keeps whatever state it had.
                if (viewModel.isChatEnabled()) {
                    if (!s.isNullOrEmpty()) {
                        ToastUtils.show(viewModel.chatAccount())
                        return
                    }
                }

                // In every other case the button is enabled only for non-empty text, so clearing
                // the field disables it again.
                binding.ivSendText.isEnabled =
                    s != null && s.isNotEmpty()
            }
        })
        // Returning false leaves the touch to the EditText, so focus and cursor placement still
        // happen after the scroll.
        binding.edtInputText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                scrollToPosition(false)
            }
            false
        }
        // 发送文本消息
        binding.ivSendText.setOnClickListener {
            // The integer picks the action inside ChatClickListener; the text button alone is not
            // gated by canSendMessage, while emoji, image and camera are.
            ChatClickListener(this, 2).onClick(it)
        }
        // 表情
        binding.ivSendEmoji.setOnClickListener {
            if (!canSendMessage()) return@setOnClickListener
            ChatClickListener(this, 3).onClick(it)
        }

        // 选择图片
        binding.tvSendImage.setOnClickListener {
            if (!canSendMessage()) return@setOnClickListener
            ChatClickListener(this, 4).onClick(it)
        }
        // 照相
        binding.tvSendTakePhoto.setOnClickListener {
            if (!canSendMessage()) return@setOnClickListener
            ChatClickListener(this, 5).onClick(it)
        }

        // The same ChatActivityListener type that handles insets also serves as the
        // pull-to-refresh listener.
        binding.refreshLayout.setOnRefreshListener(ChatActivityListener(this))
        // 聊天框点击类回调
        adapter.messageListener = object : MessageClickListener {
            override fun onContentClick(view: View, model: ChatMsgBean) {
                // A bean without a message is ignored.
                val data = model.message ?: return
                val message = data.imMessage

                when (message.msgType) {
                    MsgTypeEnum.image -> {
                        ImagePreviewActivity.launch(
                            this@ChatActivity,
                            message,
                            view
                        )
                    }

                    MsgTypeEnum.custom -> {
                        // Custom messages are routed by their attachment's customValue; unknown
                        // values, other attachment classes and a missing roomId all do nothing.
                        val type = (message.attachment as? BaseCustomAttachment<*>)
                            ?.getType()?.customValue
                        when (type) {
                            1003 -> {
                                // 跳转用户信息页
                                this@ChatActivity.goToUserInfo()
                            }

                            1006 -> {
                                // CP邀请 进入房间
                                val roomId = (message.attachment as? InviteCpAttachment)
                                    ?.data?.value?.roomId
                                if (roomId != null) {
                                    // CP invites use enterVoiceRoom, while the room invites below
                                    // use enterUserVoiceRoom.
                                    EnterVoiceRoomUtils.enterVoiceRoom(
                                        this@ChatActivity.supportFragmentManager,
                                        roomId,
                                        false
                                    )
                                }
                            }

                            1005 -> {
                                // 进入聊天室
                                val roomId = (message.attachment as? InviteEnterRoomAttachment)
                                    ?.data?.value?.roomId
                                if (roomId != null) {
                                    EnterVoiceRoomUtils.enterUserVoiceRoom(
                                        this@ChatActivity.supportFragmentManager,
                                        roomId,
                                        ""
                                    )
                                }
                            }

                            1007 -> {
                                // 跳转 我的背包
                                Router.getInstance().navigate("/model_me/UserBagActivity")
                                    .withInt("index", 4)
                                    .navigation()
                            }

                            1008 -> {
                                val roomId = (message.attachment as? InviteGameAttachment)
                                    ?.data?.value?.roomId

                                if (roomId != null) {
                                    // Enters the room first and passes openRoomGame as a follow-up
                                    // action, so the game opens only through that entry call.
                                    EnterVoiceRoomUtils.enterUserVoiceRoom(
                                        this@ChatActivity.supportFragmentManager,
                                        roomId,
                                        "",
                                        { EnterVoiceRoomUtils.openRoomGame(roomId) }
                                    )
                                }
                            }
                        }
                    }

                    else -> Unit
                }
            }

            override fun onItemClick(view: View, position: Int, msg: ChatMsgBean) {

            }

            override fun onItemLongClick(view: View, position: Int, msg: ChatMsgBean) {

            }

            override fun onItemChildLongClick(view: View, position: Int, msg: ChatMsgBean) {

            }

            override fun onItemChildClick(view: View, position: Int, msg: ChatMsgBean) {

            }

            /**
             * 删除消息
             */
            fun onDeleteClick(view: View, position: Int, msg: ChatMsgBean) {
                // Removes the message from the SDK's local history first, then from the list.
                viewModel.engine.msgService.deleteChattingHistory(msg.message.imMessage)
                adapter.removeMessage(msg)
            }

            /**
             * 头像点击
             *
             */
            override fun onAvatarClick(view: View, model: ChatMsgBean) {
                goToUserInfo()
            }

            /**
             * 长按
             */
            override fun onContentLongClick(view: View, model: ChatMsgBean): Boolean {
                // Returning true consumes the long press, so no ordinary click fires afterward.
                showMessageLongClickMenu(model, view)
                return true
            }

            override fun onResendClick(view: View, model: ChatMsgBean): Boolean {
                // Hands the same IMMessage back to the engine for resending instead of building a
                // new one.
                viewModel.engine.sendMessage(model.message.imMessage, true)
                return true
            }

            override fun onAvatarLongClick(view: View, model: ChatMsgBean): Boolean = false

        }

        binding.rvMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //1是用户拖拽列表
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //隐藏输入法
                    mChatUiHelper.inputMethodManager.hideSoftInputFromWindow(
                        mChatUiHelper.view.windowToken, 0
                    )
                }
            }
        })

        // 礼物按钮
        ViewClickUtils.clickWithTrigger(binding.ivSendGift, 1500L) {
            //隐藏输入法
            mChatUiHelper.inputMethodManager.hideSoftInputFromWindow(
                mChatUiHelper.view.windowToken, 0
            )

            (Router.getInstance().navigate("/model_live/SRRoomGiftDialog")
                .withString("receiveUser", chatAccount?.stripPrefix())
                .navigation() as DialogFragment)
                .show(supportFragmentManager, "/model_live/SRRoomGiftDialog")
        }

        val mRecorderView = binding.recordView
        val mRecorderStatusView = binding.recordStatusView
        // The status view reports its "slide here to cancel" area; lifting inside it cancels.
        mRecorderStatusView.setOnCancelView { l, t, r, b -> floatArrayOf(l, t, r, b).copyInto(mRecorderView.touchBounds) }
        mRecorderView.statusView = mRecorderStatusView
        // The status view gets the recorder's limit so both use the same maximum length.
        mRecorderStatusView.maxDuration = mRecorderView.maxRecordTime
        mRecorderView.onRecordingStateChanged = { recording: Boolean ->
            binding.clickToSay.setText(if (recording) R.string.text_chat_full_release_to_send else R.string.text_chat_full_hold_to_record)
        }
        mRecorderView.recordSuccessCallBack = (object : AudioRecordView.RecordSuccessCallBack {
            override fun onRecordSuccess(file: File, duration: Long, type: RecordType) {
                // The RecordType argument is not used; only the file and duration reach the view
                // model.
                viewModel.sendAudioMessage(file,duration)
            }
        })

        binding.ivSendMode.setOnCheckedChangeListener { compoundButton, isChecked ->
            binding.recordView.setVisibleOrGone(isChecked)
            binding.rvMsg.post {
                // The posted block runs only while isSelected is false and then sets it to true,
                // so later toggles only switch the record view's visibility.
                if (compoundButton.isSelected) return@post
                compoundButton.isSelected = true
                mChatUiHelper.inputMethodManager.hideSoftInputFromWindow(
                    mChatUiHelper.view.windowToken, 0
                )
                if (adapter.items.size > 0) {
                    // A second post lets the list settle after the keyboard hides, then it
                    // smooth-scrolls to the last row.
                    binding.rvMsg.post {
                        scrollToPosition(true)
                    }
                }
            }
        }

        // Each batch of new messages passes its last element to sendMessageReceipt; an empty list
        // passes null.
        viewModel.engine.newMessages.observe(this) { list ->
            val earliest = list.lastOrNull()
            viewModel.engine.sendMessageReceipt(earliest)
        }
    }


    /**
     * 检查是否可以发送消息
     * @return true 表示通过，false 表示拦截（不能发送）
     */
    fun canSendMessage(): Boolean {
        // Order matters: the isChatEnabled() case wins over the blacklist case and shows
        // chatAccount() as its toast; only when neither holds does the method return true without
        // a toast.
        val errorMsg = when {
            viewModel.isChatEnabled() -> viewModel.chatAccount()
            viewModel.engine.restrictionState.isBlockOther -> getString(R.string.chat_rules_txt_blacklist_hint)
            else -> return true
        }
        ToastUtils.show(errorMsg)
        return false
    }

    /**
     * 长按菜单
     */
    private fun showMessageLongClickMenu(model: ChatMsgBean, anchorView: View) {
        // Copy is offered only for plain text messages.
        val selected = model.message.imMessage.msgType == MsgTypeEnum.text

        //构建长按弹窗管理器
        if (messageDialog == null) {
            messageDialog = MessageMenuDialog(layoutInflater)
        }

        val dialog = messageDialog ?: return

        val onCopy = {
            //复制规则
            CopyUtils.copyToClipboard(model.message.imMessage.content)
            ToastUtils.show(this.getString(R.string.copy_success))
        }
        val onDelete = {
            //删除规则
            val index = adapter.items.indexOfFirst {
                // Matches by reference rather than by equality, so only the exact IMMessage
                // instance that was long-pressed is removed; if it is gone already, nothing is
                // deleted.
                it.message.imMessage === model.message.imMessage
            }
            if (index != -1) {
                viewModel.engine.msgService.deleteChattingHistory(model.message.imMessage)
                adapter.items.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
        }

        // A row that has been recycled off screen cannot anchor a popup, so the menu is skipped.
        if (!anchorView.isAttachedToWindow) return

        val popup = dialog.popupWindow
        // Closes any menu still open from an earlier long press before the shared popup is reused.
        popup.dismiss()
        val menu = dialog.binding
        menu.tvCopy.visibility = if (selected) View.VISIBLE else View.GONE
        menu.divider.visibility = menu.tvCopy.visibility
        menu.tvCopy.setOnClickListener {
            dialog.popupWindow.dismiss()
            onCopy()
        }
        menu.tvDelete.setOnClickListener {
            dialog.popupWindow.dismiss()
            onDelete()
        }

        val rect = Rect()
        anchorView.getWindowVisibleDisplayFrame(rect)
        val gap = DensityUtils2.dp2px(2)
        val margin = DensityUtils2.dp2px(8)
        // The menu may use the visible frame width minus an 8 dp margin on each side; a frame too
        // narrow for that aborts.
        val maxWidth = rect.width() - margin * 2
        if (maxWidth <= 0) return

        menu.ivArrowUp.visibility = View.VISIBLE
        menu.ivArrowDown.visibility = View.GONE
        val widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // The AT_MOST spec caps the measured width at maxWidth, which keeps the clamp bounds below
        // in order.
        menu.menuLayout.measure(widthSpec, heightSpec)
        val menuWidth = menu.menuLayout.measuredWidth
        val menuHeight = menu.menuLayout.measuredHeight

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val anchorCenterX = anchorView.width / 2 + location[0]
        val halfMenuWidth = menuWidth / 2
        // Centers the menu on the anchor, then pulls it inside the margins; with left 0, margin 24
        // px, menuWidth 400 and anchorCenterX 100, the centered x of -100 is clamped up to 24.
        val menuX = MathUtil.clamp(
            anchorCenterX - halfMenuWidth,
            rect.left + margin,
            rect.right - margin - menuWidth
        )
        val spaceBelow = rect.bottom - (anchorView.height + location[1])
        val spaceAbove = location[1] - rect.top
        // 下方放不下且上方空间更大时，菜单显示在上方
        val showBelow = !(spaceBelow < menuHeight + gap && spaceBelow < spaceAbove)
        val arrow = if (showBelow) menu.ivArrowUp else menu.ivArrowDown
        menu.ivArrowUp.visibility = if (showBelow) View.VISIBLE else View.GONE
        menu.ivArrowDown.visibility = if (!showBelow) View.VISIBLE else View.GONE
        // Limits how far the arrow may slide from the menu center, staying 18 dp inside each edge;
        // a very narrow menu gives 0, so the arrow stays centered.
        var arrowOffset = halfMenuWidth - DensityUtils2.dp2px(18)
        if (arrowOffset < 0) {
            arrowOffset = 0
        }
        // The arrow's offset is the anchor center's distance from the menu center; with menuX 24,
        // half width 200 and anchorCenterX 100 that is -124, inside a limit of about 146.
        arrow.translationX = MathUtil.clamp(
            anchorCenterX - menuX - halfMenuWidth,
            -arrowOffset,
            arrowOffset
        ).toFloat()
        popup.width = menuWidth
        popup.height = menuHeight
        // showAsDropDown places the popup below the anchor, so showing it above means moving up by
        // the anchor height, the menu height and the gap.
        val offsetY = if (!showBelow) -anchorView.height - menuHeight - gap else gap
        // The x offset is measured from the anchor's left edge, so the screen x from the clamp is
        // converted by subtracting location[0].
        popup.showAsDropDown(anchorView, menuX - location[0], offsetY, Gravity.LEFT)
    }

    /**
     * 跳转用户信息
     */
    fun goToUserInfo() {
        // userId is the stripped account, and userBean is taken from the user in viewModel.errors,
        // which may be null.
        Router.getInstance().navigate("/model_main/UserInfoActivity")
            .withString("userId", chatAccount?.stripPrefix())
            .withSerializable("userBean"
                ,viewModel.errors.value?.user
            )
            .navigation()
    }

    /**
     * 监听 ViewModel 事件
     */
    private fun observeChatEvents() {
        // Only the nickname update is handled inline; every other event type goes to
        // ChatActivityObserveChatEventsAction.
        viewModel.events.observe(this) { event ->
            when (event) {
                is ChatEvent.ShowUserName -> binding.tvUserNickname.text = event.name
                else -> ChatActivityObserveChatEventsAction(this)(event)
            }
        }
    }


    /**
     * 监听 清除聊天记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearHistoryEvent(event: ClearHistoryEvent) {
        // Compares the raw chatAccount, prefix included, unlike onFriendRelationChange, which
        // compares the stripped account.
        if (event.sessionId == chatAccount) {
            // The size is read before clearing so the removal notice covers every row that was
            // present.
            val size = adapter.items.size
            adapter.items.clear()
            adapter.notifyItemRangeRemoved(0, size)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers this P2P session as the one on screen with the NIM message service; onPause
        // resets it to MSG_CHATTING_ACCOUNT_NONE.
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(chatAccount, SessionTypeEnum.P2P)
        ChatForeground.isChatVisible = true
        // Relations are refreshed on every resume, so changes made on other screens show up on
        // return.
        viewModel.engine.refreshUserRelation()
    }

    override fun onPause() {
        // Dismissed before super.onPause so the long-press menu never stays open over a paused
        // screen.
        messageDialog?.popupWindow?.dismiss()
        super.onPause()

        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(
                MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.P2P
            )
        ChatForeground.isChatVisible = false
        // Pending chat-rules requests are dropped whenever the screen stops being in the
        // foreground.
        ChatRulesCaller.getInstance().cancelChatRulesRequest()

    }

    /**
     * 监听 好友关系变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendRelationChange(event: FriendRelationEvent) {
        // Matches the stripped account against the event's userId as a string; events for other
        // users are ignored.
        val account = chatAccount?.stripPrefix()
        if (event.data.userId.toString() == account) {
            // BE_FOLLOWED and BE_UNFOLLOWED both trigger the same refresh; any other type does
            // nothing.
            if (event.data.type == "BE_FOLLOWED") {
                viewModel.engine.refreshUserRelation()
                return
            }
            if (event.data.type == "BE_UNFOLLOWED") {
                viewModel.engine.refreshUserRelation()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the animation player after super.onDestroy, while the binding is still
        // reachable from this activity.
        binding.svgaImg.release()
    }


}
