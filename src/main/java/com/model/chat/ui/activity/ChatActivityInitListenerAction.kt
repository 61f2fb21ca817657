/*
 * When invoked, navigates to the /model_chat/ChatUserSetActivity route with activity.chatAccount
 * as "chatAccount"; the user argument is not read.
 */
package com.model.chat.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import drarotia.UserOtherInfoBean

internal class ChatActivityInitListenerAction(
    private val activity: ChatActivity
) : (UserOtherInfoBean) -> Unit {

    override fun invoke(user: UserOtherInfoBean) {
        ARouter.getInstance()
            .build("/model_chat/ChatUserSetActivity")
            .withString("chatAccount", activity.chatAccount)
            .navigation()
    }

}
