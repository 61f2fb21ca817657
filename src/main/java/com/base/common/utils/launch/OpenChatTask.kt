/*
 * Launch task that opens the chat route via ARouter for an IM account, marked as not a new friend.
 */
package com.base.common.utils.launch

import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.utils.decryptParams
import com.model.login.ui.activity.MainActivity

class OpenChatTask(val imAccount: String) : LaunchTask() {
    override fun execute(activity: MainActivity) {
        // imAccount is kept as given and is passed through decryptParams only when execute runs.
        val deImAccount = decryptParams(imAccount)
        ARouter.getInstance().build("/model_chat/ChatActivity")
            .withString("chat_account", deImAccount)
            .withBoolean("isNewFriend", false)
            .navigation()
    }

}
