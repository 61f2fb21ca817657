/*
 * Renders a text chat message as a row whose whole view is a single TextView. createBinding
 * attaches a long-press listener once per holder, and bindData sets the text, colours a leading
 * name part and picks the alignment from the text length. getUser reads the sender from the same
 * bean.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import databinding.RoomTextChatBinding
import com.base.network.bean.RoomInfoBean
import com.cheers.samer.R
import com.model.chat.ui.adapter.viewholder.chatMessage.MsgLongClickListener
import com.model.room.bean.BarrageMsgBean as ChatTextBean
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseUserChatViewHolder

class TextChatViewHolder(parent: ViewGroup, viewType: Int) : BaseUserChatViewHolder<ViewBinding, Any?>(parent, viewType) {

    override fun getUser(bean: Any?): RoomInfoBean.User? {
        return (bean as ChatTextBean?)?.user
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_room_text_chat, parent, false)
            ?: throw NullPointerException("rootView")
        // The layout root must be a TextView; the binding uses that one view as both root and
        // textView.
        val rootView = view as TextView
        return RoomTextChatBinding(rootView, rootView).apply {
            // The listener is attached once at creation and gets the holder and binding, not a
            // bean, so it is not reset on each bind.
            rootView.setOnLongClickListener(
                MsgLongClickListener(
                    3,
                    this@TextChatViewHolder,
                    this
                )
            )
        }
    }

    override fun bindData(bean: Any?) {
        val content = (bean as ChatTextBean?)?.text
        // The cast on the line above smart-casts bean, so formatName is read without a second
        // cast.
        val highlight = bean?.formatName
        val bingding = this.binding as RoomTextChatBinding
        // The span runs from 0 to formatName's length, so the text must start with at least that
        // many characters; with formatName "Sam: " the first five characters turn amber.
        if (highlight != null && highlight.isNotEmpty()) {
            val spannableString = SpannableStringBuilder(content)
            // 设置高亮颜色
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#F7AB00")),
                0, highlight.length , // 高亮的文字范围
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            bingding.textView.text = spannableString
        } else {
            // A null or empty formatName shows the text with no span.
            bingding.textView.text = content
        }

        // The alignment is set again on every bind so a recycled row does not keep the old one;
        // "hello" (5 characters) is centred, while "hello!" is start-aligned.
        bingding.textView.gravity = if (bingding.textView.text.toString().length > 5) {
            Gravity.START
        } else {
            Gravity.CENTER
        }
    }

}
