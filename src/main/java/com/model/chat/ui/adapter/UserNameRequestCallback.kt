/*
 * Writes a conversation row's name from a user-info request: the first returned user's formatted
 * name on success, or the unknown-user string when the list is empty, the request fails or it
 * throws.
 */
package com.model.chat.ui.adapter

import com.base.network.utils.NetworkConstants
import com.cheers.samer.R
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * 用户名请求回调，用于获取用户名并更新ViewHolder中的名字显示。
 */
class UserNameRequestCallback(
    val holder: ConversationAdapter.ConversationHolder
) : RequestCallback<List<NimUserInfo>> {

    /**
     * 请求成功时的回调方法，更新用户名显示。
     * @param result 包含用户信息的列表
     */
    override fun onSuccess(result: List<NimUserInfo>) {
        // Unlike the friend variant, this makes no alias check, so every outcome overwrites the
        // name text.
        if (result.isNotEmpty()) {
            holder.binding.nameText.text = NetworkConstants.formatName(result[0].name)
        } else {
            holder.binding.nameText.setText(R.string.text_chat_text_user_unknown)
        }
    }

    /**
     * 请求失败时的回调方法，显示默认用户名。
     * @param code 错误代码
     */
    override fun onFailed(code: Int) {
        holder.binding.nameText.setText(R.string.text_chat_text_user_unknown)
    }

    /**
     * 请求发生异常时的回调方法，显示默认用户名。
     * @param exception 异常对象
     */
    override fun onException(exception: Throwable?) {
        holder.binding.nameText.setText(R.string.text_chat_text_user_unknown)
    }
}
