/*
 * Receives the engine's output: other-user info and every ChatEvent.
 */
package com.model.chat.ui.viewmodel

import drarotia.UserOtherInfoBean

interface ChatEventCallback {
    fun onOtherUserInfo(info: UserOtherInfoBean?)
    fun onEvent(event: ChatEvent)
}
