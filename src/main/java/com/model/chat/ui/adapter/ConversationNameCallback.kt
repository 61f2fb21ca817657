package com.model.chat.ui.adapter

import com.base.network.utils.NetworkConstants
import com.cheers.samer.R
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * Every outcome writes the name. Errors, failures and empty results all fall back to the
 * unknown-user text.
 */
class ConversationNameCallback(val holder: ConversationAdapter.ConversationHolder) :
    RequestCallback<Any> {

    override fun onException(exception: Throwable?) {
        holder.binding.nameText.setText(R.string.text_chat_text_user_unknown)
    }

    override fun onFailed(code: Int) {
        holder.binding.nameText.setText(R.string.text_chat_text_user_unknown)
    }

    override fun onSuccess(param: Any?) {
        // Only the first NimUserInfo is used. Any further entries are ignored.
        val list: List<NimUserInfo>? = param as List<NimUserInfo>?
        if (!list.isNullOrEmpty()) {
            holder.binding.nameText.setText(NetworkConstants.formatName(list.get(0).name))
        } else {
            holder.binding.nameText.setText(R.string.text_chat_text_user_unknown)
        }
    }
}
