/*
 * Shows a plain tip line. initView inflates the tips layout into the message container, requires
 * its messageText view and wraps it in a ChatTextBinding. bind writes the IM message's text
 * content into that view after the base binding.
 */
package com.model.chat.ui.adapter.viewholder.chatMessage

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import views.ViewFinder as ViewUtils
import com.cheers.samer.R
import com.model.chat.response.ChatMsgBean
import valretec.ChatMessageBinding
import valretec.ChatTextBinding

class ChatTipsMsgViewHolder(
    parent: ChatMessageBinding,
    viewType: Int,
) : BaseChatViewHolder(parent, viewType) {

    /**
     * Set in initView; calling bind first throws UninitializedPropertyAccessException.
     */
    private lateinit var textBinding: ChatTextBinding

    override fun initView() {
        val inflater = LayoutInflater.from(itemView.context)
        val container = binding.messageContainer!!
        val view = inflater.inflate(R.layout.item_chat_tips_msg, container, false)
        container.addView(view)
        // messageText is the only required view, so its absence names R.id.messageText in the
        // exception.
        val messageText = ViewUtils.findChildViewById(R.id.messageText, view) as TextView?
        if (messageText == null) {
            val resourceName = view.resources.getResourceName(R.id.messageText)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // 0: layout variant id of the shared text binding class
        textBinding = ChatTextBinding(view as LinearLayout, messageText, 0)
    }

    override fun bind(message: ChatMsgBean, messageInfo: ChatMsgBean?) {
        super.bind(message, messageInfo)
        val msg = message.message.imMessage.content
        // The content is shown unchanged, and a null content shows as empty text.
        textBinding.messageText.text = msg
    }

}
