package provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.providers.IChatModuleProvider
import com.model.chat.ui.fragment.ConversationFragment

/**
 * Hands the main hub its chat tab; ARouter finds this provider by this path.
 */
@Route(
    name = "model_chat",
    path = "/model_chat/providers/chat"
)
class ChatModuleProvider : IChatModuleProvider {
    override fun init(context: Context?) {
    }

    override fun getConversationFragment(): ConversationFragment {
        return ConversationFragment()
    }
}
