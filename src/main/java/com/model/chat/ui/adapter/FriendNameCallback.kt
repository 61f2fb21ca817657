/*
 * Fills a conversation row's name from a user info lookup, but only while the friend has no alias.
 * The first returned user's name is formatted through NetworkConstants.formatName. An exception, a
 * failure or an empty list writes the unknown-user text instead.
 */
package com.model.chat.ui.adapter

import com.base.network.utils.NetworkConstants
import com.cheers.samer.R
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.model.Friend
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

class FriendNameCallback(val friend: Friend, val holder: ConversationAdapter.ConversationHolder) :
    RequestCallback<Any> {

    override fun onException(exception: Throwable?) {
        if (friend.alias == null) {
            holder.binding.nameText.setText(R.string.text_chat_text_user_unknown)
        }
    }

    override fun onFailed(code: Int) {
        if (friend.alias == null) {
            holder.binding.nameText.setText(R.string.text_chat_text_user_unknown)
        }
    }

    override fun onSuccess(param: Any?) {
        // The result is cast to a user info list, and null and empty both count as no result.
        val list: List<NimUserInfo>? = param as List<NimUserInfo>?
        if (!list.isNullOrEmpty()) {
            if (friend.alias == null) {
                holder.binding.nameText.setText(NetworkConstants.formatName(list.get(0).name))
            }
        } else {
            if (friend.alias == null) {
                holder.binding.nameText.setText(R.string.text_chat_text_user_unknown)
            }
        }
    }
}
