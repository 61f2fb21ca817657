/*
 * Fallback row for message types with no dedicated holder. initView inflates a single-text layout
 * into the message container. bind shows a fixed "not supported" string, applies the bubble's
 * custom text size when one is set, and attaches a debounced click that calls
 * BrowserUtils.openUrl.
 */
package com.model.chat.ui.adapter.viewholder.chatMessage

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import views.ViewFinder as ViewUtils
import com.base.common.utils.BrowserUtils
import com.base.common.view.videoPhotoView.setDebounceClick
import com.cheers.samer.R
import com.model.chat.response.ChatMsgBean
import valretec.ChatMessageBinding
import valretec.ChatTextBinding

class ChatUnknownMsgViewHolder(
    parent: ChatMessageBinding,
    viewType: Int,
) : BaseChatViewHolder(parent, viewType) {

    /**
     * Set in initView and read on every bind; it is uninitialized before initView runs.
     */
    private lateinit var unknownBinding: ChatTextBinding

    override fun initView() {
        val inflater = LayoutInflater.from(itemView.context)
        val container = binding.messageContainer!!
        val view = inflater.inflate(R.layout.item_chat_unknown_msg, container, false)
        container.addView(view)
        val messageText = ViewUtils.findChildViewById(R.id.messageText, view) as TextView?
        if (messageText == null) {
            val resourceName = view.resources.getResourceName(R.id.messageText)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // 1: layout variant id of the shared text binding class
        unknownBinding = ChatTextBinding(view as LinearLayout, messageText, 1)
    }

    override fun bind(message: ChatMsgBean, messageInfo: ChatMsgBean?) {
        super.bind(message, messageInfo)
        // bubbleStyle.textSize is an Int; the TextView textSize setter treats the float as sp, so
        // a value of 14 gives 14sp text.
        val textSize = bubbleStyle.textSize
        // -1 means no custom text size
        if (textSize != -1) {
            unknownBinding.messageText.textSize = textSize.toFloat()
        }
        // The message content is ignored, so every unknown message shows the same string resource.
        unknownBinding.messageText.setText(R.string.text_chat_message_not_support_tips)
        unknownBinding.messageText.setDebounceClick(500) {
            // The click handler passes null as the url argument to BrowserUtils.openUrl.
            BrowserUtils.openUrl(unknownBinding.messageText.context, null)
        }
    }
}
