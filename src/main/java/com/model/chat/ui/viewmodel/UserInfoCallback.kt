/*
 * Sends the first returned user's name to the engine as ShowUserName, using an empty string when
 * that entry or name is null. An empty list, a failure or an exception sends nothing.
 */
package com.model.chat.ui.viewmodel

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

class UserInfoCallback(val chatEngine: ChatEngine) : RequestCallback<Any> {
    override fun onSuccess(result: Any?) {
        val list = (result as List<NimUserInfo?>)
        if (list.isNotEmpty()) {
            chatEngine.callback.onEvent(ChatEvent.ShowUserName(list[0]?.name ?: ""))
        }
    }

    override fun onFailed(code: Int) {
    }

    override fun onException(exception: Throwable?) {
    }

}
