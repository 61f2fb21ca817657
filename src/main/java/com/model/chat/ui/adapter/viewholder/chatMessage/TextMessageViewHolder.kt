/*
 * Shows a plain text chat message, with an optional translation under it. initView inflates
 * item_chat_text_msg into the shared container and builds an ItemChatTextMsgBinding from the root
 * and three child views. bind styles the text by message direction and ChatStyle settings, sets
 * the content, then calls updateTranslation. bindPayloads also calls updateTranslation, so a
 * partial refresh can show a new translation state without a full rebind. The translation state is
 * parsed from the message's local extension on each call; the holder does not keep it.
 */
package com.model.chat.ui.adapter.viewholder.chatMessage

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import prirelix.TranslateResultParser
import com.base.common.base.app.BaseApplication
import com.cheers.samer.R
import com.model.chat.response.ChatMsgBean
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import valretec.ChatMessageBinding
import databinding.ItemChatTextMsgBinding
import app.chat.room.ChatStyle as ChatTextStyle
import views.ViewFinder as ViewLookup
class TextMessageViewHolder(parent: ChatMessageBinding, viewType: Int) :
    BaseChatViewHolder(parent, viewType) {

    /**
     * Assigned in initView. bind and updateTranslation read it, so both need initView to have run
     * first.
     */
    lateinit var textBinding: ItemChatTextMsgBinding

    override fun bind(message: ChatMsgBean, prevMsg: ChatMsgBean?) {
        super.bind(message, prevMsg)
        // 消息样式
        val textSize = ChatTextStyle.defaultSize
        // A value of -1 means no size is configured, so the size from the layout is kept.
        if (textSize != -1) textBinding.pagerView.textSize = textSize.toFloat()
        // Own outgoing messages are always white. The else branch covers holders that are not self
        // and any incoming message.
        if (isSelf && message.message.imMessage.direct != MsgDirectionEnum.In) {
            textBinding.pagerView.setTextColor(Color.WHITE)
        } else {
            val textColor = ChatTextStyle.textColor
            // A -1 means no color is set, so neither branch runs and the text view keeps whatever
            // color it already has.
            if (textColor != -1) {
                // Incoming messages use otherTextColor and the rest use textColor. The -1 check
                // looks at textColor only.
                if (message.message.imMessage.direct == MsgDirectionEnum.In) {
                    textBinding.pagerView.setTextColor(ChatTextStyle.otherTextColor)
                } else {
                    textBinding.pagerView.setTextColor(textColor)
                }
            }
        }
        textBinding.pagerView.text = message.message.imMessage.content
        updateTranslation(message)
    }

    fun updateTranslation(message: ChatMsgBean) {
        // Only incoming messages can show a translation. Outgoing ones hide all three translation
        // views and return before parsing.
        if (message.message.imMessage.direct != MsgDirectionEnum.In) {
            binding.translateText?.visibility = View.GONE
            textBinding.backgroundView.visibility = View.GONE
            textBinding.translateResult.visibility = View.GONE
            return
        }
        val translate = TranslateResultParser.parse(message.message.imMessage.localExtension)
        // 2: translation finished, 1: translation in progress
        when (translate.status) {
            // If status is 2 but the result is null or empty, no visibility changes, so the views
            // keep their earlier state.
            2 -> {
                val content = translate.translateResult
                if (!content.isNullOrEmpty()) {
                    textBinding.translateResult.text = content
                    binding.translateText?.visibility = View.GONE
                    textBinding.backgroundView.visibility = View.VISIBLE
                    textBinding.translateResult.visibility = View.VISIBLE
                }
            }

            1 -> {
                // The label text is updated while the label and both result views stay hidden.
                binding.translateText?.text =
                    BaseApplication.instance.getString(R.string.text_translate_ing)
                binding.translateText?.visibility = View.GONE
                textBinding.backgroundView.visibility = View.GONE
                textBinding.translateResult.visibility = View.GONE
            }

            else -> {
                // Any status value other than 1 or 2 lands here.
                binding.translateText?.text =
                    BaseApplication.instance.getString(R.string.text_chat_text_translate)
                binding.translateText?.visibility = View.GONE
                textBinding.backgroundView.visibility = View.GONE
                textBinding.translateResult.visibility = View.GONE
            }
        }
    }

    override fun bindPayloads(data: ChatMsgBean, position: Int, payloads: List<Any?>) {
        // The base payload handling runs first, then the translation state is read again from the
        // message.
        super.bindPayloads(data, position, payloads)
        updateTranslation(data)
    }

    override fun initView() {
        val context = itemView.context
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.item_chat_text_msg, binding.messageContainer, false)
        binding.messageContainer?.addView(root)
        // Resolve the required child views; the id of the first missing one is reported
        var missingId = R.id.line
        // line is not cast, so any view type is accepted for it.
        val line = ViewLookup.findChildViewById(R.id.line, root)
        if (line != null) {
            missingId = R.id.messageText
            val messageText = ViewLookup.findChildViewById(R.id.messageText, root) as TextView?
            if (messageText != null) {
                missingId = R.id.tvTranslateResult
                val tvTranslateResult = ViewLookup.findChildViewById(R.id.tvTranslateResult, root) as TextView?
                if (tvTranslateResult != null) {
                    // The cast throws ClassCastException if the layout root is not a LinearLayout.
                    textBinding = ItemChatTextMsgBinding(
                        line,
                        root as LinearLayout,
                        messageText,
                        tvTranslateResult
                    )
                    return
                }
            }
        }
        // Reached only when one of the three lookups returned null, with missingId naming that
        // view.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
