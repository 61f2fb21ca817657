package com.base.common.event

import com.base.common.utils.ImBroadcastMessageTypeToken
import com.base.common.utils.domain.DomainSwitchHelper
import com.google.gson.Gson
import com.model.chat.ui.dialog.MsgNotifyView
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.BroadcastMessage
import com.netease.nimlib.sdk.msg.model.IMMessage
import drarotia.ChatNimBroadcastMessageBean

/**
 * The IM observers the app registers, one class with the kind it was built for. Kind 1 reads the
 * IM broadcast messages: a "SWITCH_DOMAIN" message goes to DomainSwitchHelper.checkConfig, which
 * decides whether this user switches. Kind 2 receives the SDK's main-process start result. Kind 3
 * receives the private messages that arrive, which MsgNotifyView shows on the current page.
 */
class AppMessageFilter(private val kind: Int) : Observer<Any?> {

    override fun onEvent(value: Any?) {
        if (kind == 1) {
            val content = (value as BroadcastMessage).content
            val message: ChatNimBroadcastMessageBean<*>? =
                Gson().fromJson(content, ImBroadcastMessageTypeToken().type)
            if (message?.type == "SWITCH_DOMAIN") {
                DomainSwitchHelper.checkConfig(content)
            }
        } else if (kind == 3) {
            MsgNotifyView.onMessages(value as List<IMMessage>)
        }
    }
}
