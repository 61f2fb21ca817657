/*
 * Backs a one-to-one chat settings screen. It loads the other user's profile and block status over
 * the network, reads and changes the pinned state through the NIM message service, and blocks or
 * unblocks the user. Results go into LiveData fields, and one-off success or error notices go
 * through events. setAccount must run first, because every other method reads account. Each
 * network subscription is added to disposables.
 */
package com.model.chat.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.stripPrefix
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import event.ConversationStickyEvent
import org.greenrobot.eventbus.EventBus
import com.cheers.samer.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import livedata.EventLiveData
import model.BaseResponse
import drarotia.UserOtherInfoBean

/**
 * description ：会话设置页面 viewModel
 */
class ChatUserSetViewModel : BaseViewModel() {

    val userInfo = MutableLiveData<UserOtherInfoBean?>()
    /**
     * Null until the block status request succeeds; it is then kept in step with block and unblock
     * results.
     */
    val isBlacklisted = MutableLiveData<Boolean?>()

    /**
     * 关于会话的设置
     */
    val isStickTop = MutableLiveData<Boolean?>()

    /**
     * Carries one-off toasts: a string resource on success or the server message on failure.
     */
    val events = EventLiveData<ChatEvent>()

    /**
     * Empty until setAccount runs. NIM calls use it as given, while network calls pass it through
     * stripPrefix.
     */
    var account = ""

    /**
     * 拉黑
     */
    fun blockUser() {
        NetworkManager.getInstance().blockUser(account.stripPrefix()).request(onSuccess = { t: BaseResponse<*>?/* 请求成功 */ ->
                isBlacklisted.value = true
                events.value = ChatEvent.Message(R.string.text_chat_block_user_success)
                Log.d("聊天设置页", "云信账号：$account 拉黑名单成功 addToBlackList()")
            }, onError = { _: Int, message: String ->
                events.value = ChatEvent.Error(message)
            }).addTo(disposables)
    }

    /**
     * 设置用户id
     * @param account String?
     */
    @JvmName("setAccountOrKeep")
    fun setAccount(account: String?) {
        // A null argument keeps the current account, so a repeated call with null reloads the same
        // user.
        this.account = account ?: this.account
        // The pinned state is read with the prefixed id from the loaded profile, not with account.
        // It therefore stays unset until this request succeeds.
        NetworkManager.getInstance().getUserInfoByScene(this.account.stripPrefix(), "im").request(onSuccess = {
                userInfo.value = it?.data
                // 初始化会话设置
                val data = NIMClient.getService(MsgService::class.java)
                    .isStickTopSession(userInfo.value?.user?.getPrefixedId(), SessionTypeEnum.P2P)
                isStickTop.value = data
            }).addTo(disposables)

        // If the response has no block flag, the current value is kept, or false if there is none
        // yet.
        NetworkManager.getInstance().getBlockStatus(this.account.stripPrefix()).request(onSuccess = {
                val data = it?.data
                isBlacklisted.value = data?.block ?: isBlacklisted.value ?: false
            }).addTo(disposables)
    }

    /**
     * 移除拉黑
     */
    fun removeBlockUser() {
        NetworkManager.getInstance().unblockUser(account.stripPrefix()).request(onSuccess = { t: BaseResponse<*>?/* 请求成功 */ ->
                isBlacklisted.value = false
                events.value = ChatEvent.Message(R.string.text_unblock_successful)
                Log.d("聊天设置页", "云信账号：$account 移除黑名单成功 removeFromBlackList()")
            }, onError = { _: Int, message: String ->
                events.value = ChatEvent.Error(message)
            }).addTo(disposables)
    }

    /**
     * 置顶会话：在会话列表中移到置顶区或移出
     */
    fun toggleStickySession(sticky: Boolean) {
        val msgService = NIMClient.getService(MsgService::class.java)
        if (sticky) {
            msgService.addStickTopSession(account, SessionTypeEnum.P2P, null)
        } else {
            msgService.removeStickTopSession(account, SessionTypeEnum.P2P, null)
        }
        // No callback is passed to NIM, so the UI state changes right away, whatever the call's
        // outcome.
        isStickTop.value = sticky
        // Tells other subscribers that this session's pinned state changed.
        EventBus.getDefault().post(ConversationStickyEvent(account, SessionTypeEnum.P2P, sticky))
    }

    sealed class ChatEvent {
        data class Message(val messageRes: Int) : ChatEvent()
        data class Error(val message: String) : ChatEvent()
    }
}
