package com.model.chat.ui.adapter

import com.base.network.utils.NetworkConstants
import com.cheers.samer.R
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * Every outcome writes the name while the row still shows [contactId] (its name view's tag); once the
 * row shows another contact, nothing is written. Errors, failures and empty results all fall back to the
 * unknown-user text.
 */
class ConversationNameCallback(val holder: ConversationAdapter.ConversationHolder, val contactId: String) :
    RequestCallback<Any> {

    override fun onException(exception: Throwable?) {
        if (holder.binding.nameText.tag != contactId) return
        holder.binding.nameText.setText(R.string.text_chat_text_user_unknown)
    }

    override fun onFailed(code: Int) {
        if (holder.binding.nameText.tag != contactId) return
        holder.binding.nameText.setText(R.string.text_chat_text_user_unknown)
    }

    override fun onSuccess(param: Any?) {
        if (holder.binding.nameText.tag != contactId) return
        // Only the first NimUserInfo is used. Any further entries are ignored.
        val list: List<NimUserInfo>? = param as List<NimUserInfo>?
        if (!list.isNullOrEmpty()) {
            holder.binding.nameText.setText(NetworkConstants.formatName(list.get(0).name))
        } else {
            holder.binding.nameText.setText(R.string.text_chat_text_user_unknown)
        }
    }
}
