/*
 * Handles the result of a user-info request for one conversation row. It writes the formatted
 * name, or a fallback unknown-user string, into the holder's name text. This only happens when the
 * friend has no alias; if an alias is set, every outcome leaves the text as it is.
 */
package com.model.chat.ui.adapter

import com.base.network.utils.NetworkConstants
import com.cheers.samer.R
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.model.Friend
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * 用户名请求回调，用于处理好友用户名的动态加载和显示。
 */
class FriendNameRequestCallback(
    val friend: Friend,
    val holder: ConversationAdapter.ConversationHolder
) : RequestCallback<List<NimUserInfo>> {
    /**
     * 请求成功时的回调方法，更新用户名显示。
     * @param result 包含用户信息的列表
     */
    override fun onSuccess(result: List<NimUserInfo>) {
        // Only the first entry of a non-empty result is used, and an empty list falls back to the
        // unknown-user string.
        if (result.isNotEmpty()) {
            if (friend.alias == null) {
                holder.binding.nameText.text = NetworkConstants.formatName(result[0].name)
            }
        } else {
            if (friend.alias == null) {
                holder.binding.nameText.setText(R.string.text_chat_text_user_unknown)
            }
        }
    }

    /**
     * 请求失败时的回调方法，显示默认用户名。
     * @param code 错误代码
     */
    override fun onFailed(code: Int) {
        if (friend.alias == null) {
            holder.binding.nameText.setText(R.string.text_chat_text_user_unknown)
        }
    }

    /**
     * 请求发生异常时的回调方法，显示默认用户名。
     * @param exception 异常对象
     */
    override fun onException(exception: Throwable?) {
        if (friend.alias == null) {
            holder.binding.nameText.setText(R.string.text_chat_text_user_unknown)
        }
    }
}
