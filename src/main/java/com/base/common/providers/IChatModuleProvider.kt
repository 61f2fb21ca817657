package com.base.common.providers

import com.alibaba.android.arouter.facade.template.IProvider
import com.model.chat.ui.fragment.ConversationFragment

/**
 *聊天模块Provider
 */
interface IChatModuleProvider : IProvider {
    //展示会话列表
    fun getConversationFragment(): ConversationFragment
}
