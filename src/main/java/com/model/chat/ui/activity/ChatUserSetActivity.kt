/*
 * Shows the settings screen for one chat peer: avatar, nickname, user id, a sticky-session switch,
 * block or unblock, clear history and report. initView hands the routed chatAccount to
 * ChatUserSetViewModel, so the account must already be set when it runs. initListener sends clicks
 * to the view model, to confirm dialogs or to the report route, and observes the view model's
 * LiveData to redraw the views. Dialog results reach small callbacks that hold this activity and
 * act through its view model. ignoreSwitchChange is shared between the switch listener and
 * showStickyState so that redrawing the switch does not write the state back.
 */
package com.model.chat.ui.activity

import views.ViewFinder
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import drarotia.UserOtherInfoBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseActivity
import com.base.common.base.dialog.ConfirmDialog
import com.base.common.utils.ImageViewUtils
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.StatusBarView
import com.base.common.widget.SwitchButton
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.chat.ui.viewmodel.ChatUserSetViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import valretec.SettingItemBinding
import event.ClearSessionEvent

@Route(path = "/model_chat/ChatUserSetActivity")
class ChatUserSetActivity : BaseActivity<SettingItemBinding>() {

    /**
     * viewModels() scopes the view model to this activity, so the dialog callbacks that read
     * activity.viewModel see the same state as the observers here.
     */
    val viewModel: ChatUserSetViewModel by viewModels()

    // Set while the switch is updated from the view model so the change is not sent back
    var ignoreSwitchChange = false

    /**
     * Overwritten from the "chatAccount" intent extra by the injector class; if the extra is
     * absent, getStringExtra returns null, so this can be null as well as "".
     */
    @Autowired(name = "chatAccount")
    @JvmField
    var chatAccount: String? = ""

    override fun initView() {
        // The account may be null or empty here; what happens then is up to setAccount.
        viewModel.setAccount(chatAccount)
    }

    override fun createBinding(inflater: LayoutInflater): SettingItemBinding {
        // The view is inflated with no parent; the root must be a ConstraintLayout, or the cast
        // when the binding is built throws ClassCastException.
        val view = inflater.inflate(R.layout.activity_chat_user_set, null, false)
        // Every required child must exist; id holds the one checked last for the error message
        var id = R.id.clTitle
        // clTitle, flImDetailsTop, sbvTitleBar and tvTitle are only checked for presence; they are
        // not kept in the binding.
        if ((ViewFinder.findChildViewById(R.id.clTitle, view) as ConstraintLayout?) != null) {
            id = R.id.flImDetailsTop
            if ((ViewFinder.findChildViewById(R.id.flImDetailsTop, view) as ConstraintLayout?) != null) {
                id = R.id.flTitleBack
                val backLayout = ViewFinder.findChildViewById(R.id.flTitleBack, view) as FrameLayout?
                if (backLayout != null) {
                    id = R.id.ivAvatar
                    val avatarView = ViewFinder.findChildViewById(R.id.ivAvatar, view) as ImageView?
                    if (avatarView != null) {
                        id = R.id.sbSticky
                        val switchButton = ViewFinder.findChildViewById(R.id.sbSticky, view) as SwitchButton?
                        if (switchButton != null) {
                            id = R.id.sbvTitleBar
                            if ((ViewFinder.findChildViewById(R.id.sbvTitleBar, view) as StatusBarView?) != null) {
                                id = R.id.tvBlock
                                val titleView = ViewFinder.findChildViewById(R.id.tvBlock, view) as AppCompatTextView?
                                if (titleView != null) {
                                    id = R.id.tvClearChatHistory
                                    val subtitleView = ViewFinder.findChildViewById(R.id.tvClearChatHistory, view) as AppCompatTextView?
                                    if (subtitleView != null) {
                                        id = R.id.tvNickname
                                        val nicknameView = ViewFinder.findChildViewById(R.id.tvNickname, view) as MarqueeTextView?
                                        if (nicknameView != null) {
                                            id = R.id.tvReport
                                            val actionView = ViewFinder.findChildViewById(R.id.tvReport, view) as AppCompatTextView?
                                            if (actionView != null) {
                                                id = R.id.tvTitle
                                                if ((ViewFinder.findChildViewById(R.id.tvTitle, view) as TextView?) != null) {
                                                    id = R.id.tvUserId
                                                    val hintView = ViewFinder.findChildViewById(R.id.tvUserId, view) as TextView?
                                                    if (hintView != null) {
                                                        // The binding is returned only after every lookup
                                                        // above has found a view; there is no partial
                                                        // binding.
                                                        return SettingItemBinding(
                                                            view as ConstraintLayout,
                                                            backLayout,
                                                            avatarView,
                                                            switchButton,
                                                            titleView,
                                                            subtitleView,
                                                            nicknameView,
                                                            actionView,
                                                            hintView
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the first child not found. For example, if tvNickname is missing, every check
        // before it passes, id was last set to R.id.tvNickname, and the message names that
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        setSystemBarsLight(true)
        setupWindowInsets()
    }

    /** The base screen injects the routed chatAccount into screens that answer true. */
    override fun isChatActivity(): Boolean = true

    fun useTransparentStatusBar(): Boolean {
        return true
    }

    override fun initListener() {
        binding.backLayout.setOnClickListener {
            finish()
        }

        // The switch also fires when showStickyState sets it. Those changes are dropped, so only a
        // user's tap reaches toggleStickySession.
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            if (!ignoreSwitchChange) {
                viewModel.toggleStickySession(isChecked)
            }
        }
        binding.subtitleView.setOnClickListener {
            // Clearing history is confirmed first; only a confirmed result in ClearHistoryCallback
            // clears anything.
            ConfirmDialog.showTypeDialog(
                this,
                getString(R.string.text_chat_delete_message),
                getString(R.string.text_confirm),
                getString(R.string.text_chat_cancel),
                ConfirmDialog.Type.CLEAR_CHAT_HISTORY,
                ClearHistoryCallback(this)
            )
        }
        binding.titleView.setOnClickListener {
            // A null blacklist state counts as not blocked, so until the state loads, the prompt
            // offers to block.
            val block = viewModel.isBlacklisted.value == true
            val title = getString(
                if (block) R.string.text_chat_unblock else R.string.text_chat_block_user
            )
            // The word for the chosen action, block or unblock, is inserted into the tips format
            // string. BlockUserCallback decides the action again from the live state when the
            // prompt is confirmed.
            ConfirmDialog.showDialog(
                this,
                confirmMessage = String.format(getString(R.string.text_chat_block_user_tips), title),
                callback = BlockUserCallback(this)
            )
        }
        binding.actionView.setOnClickListener {
            // The user is null until user info has loaded, so an early tap opens the report screen
            // with no user.
            ARouter.getInstance()
                .build("/model_chat/ChatReportActivity")
                .withSerializable("userInfo", viewModel.userInfo.value?.user)
                .navigation()
        }

        viewModel.userInfo.observe(this) { userInfo ->
            showUserInfo(userInfo)
        }
        viewModel.isBlacklisted.observe(this) { isBlacklisted ->
            showBlockState(isBlacklisted == true)
        }
        viewModel.isStickTop.observe(this) { isSticky ->
            showStickyState(isSticky == true)
        }
        // Message events carry a string resource and Error events carry ready text; each is shown
        // as a toast.
        viewModel.events.observe(this) { event ->
            when (event) {
                is ChatUserSetViewModel.ChatEvent.Message -> ToastUtils.showToast(event.messageRes)
                is ChatUserSetViewModel.ChatEvent.Error -> ToastUtils.showToastText(event.message)
            }
        }
    }

    private fun showUserInfo(userOtherInfoBean: UserOtherInfoBean?) {
        // The image is loaded at dp_82 in pixels for both width and height.
        val avatarSize = resources.getDimensionPixelSize(R.dimen.dp_82)

        val userInfo = userOtherInfoBean?.user
        ImageViewUtils.loadImage(
            binding.avatarView,
            userInfo?.avatar,
            avatarSize,
            avatarSize
        )
        binding.nicknameView.text = userInfo?.nickname
        // When cuteId is null, let is skipped and orEmpty sets an empty string, so no stale id
        // stays on screen.
        binding.hintView.text = userInfo?.cuteId?.let {
            getString(R.string.text_chat_user_set_uid, it)
        }.orEmpty()
    }

    private fun showBlockState(isBlacklisted: Boolean) {
        if (isBlacklisted) {
            binding.titleView.setText(R.string.text_chat_unblock)
        } else {
            binding.titleView.setText(R.string.text_chat_block_user)
        }
    }

    private fun showStickyState(isSticky: Boolean) {
        // The flag must be set before isChecked changes and cleared after it, because the listener
        // fires inside that assignment.
        ignoreSwitchChange = true
        binding.switchButton.isChecked = isSticky
        ignoreSwitchChange = false
    }

    class ClearHistoryCallback(
        private val activity: ChatUserSetActivity
    ) : ConfirmDialog.Callback {
        override fun onResult(confirmed: Boolean) {
            if (!confirmed) {
                return
            }
            // The same prefixedId used for reporting names the P2P session. Nothing is cleared
            // before user info loads.
            val uid = activity.viewModel.userInfo.value?.user?.getPrefixedId() ?: return
            // The account id is used as the peer of a P2P session on the server.
            NIMClient.getService(MsgService::class.java)
                .clearServerHistory(uid, SessionTypeEnum.P2P)
            // Other screens are told which session was cleared.
            org.greenrobot.eventbus.EventBus.getDefault().post(ClearSessionEvent(uid.orEmpty(), SessionTypeEnum.P2P))
            // Setting the value directly sends the success toast through the events observer in
            // initListener; it is set right after the clear call is made, without waiting for its
            // outcome.
            activity.viewModel.events.value = ChatUserSetViewModel.ChatEvent.Message(R.string.text_delete_success)
        }
    }

}
