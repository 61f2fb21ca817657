package com.model.chat.ui.adapter.viewholder.chatMessage

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chatclick.ChatItemClickListener
import com.cheers.samer.R
import com.model.chat.response.ChatMsgBean
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import valretec.ChatMessageBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One chat row: the shared frame (avatars, time, send status, bubble) of ChatMessageBinding, with
 * each message type's own body inflated by initView into binding.messageContainer.
 */
abstract class BaseChatViewHolder(val binding: ChatMessageBinding, val viewType: Int) :
    RecyclerView.ViewHolder(binding.rootView) {

    /** True in the full-screen private chat, false in the room's chat panel. */
    var isSelf = false
    var messageListener: ChatItemClickListener? = null
    var data: ChatMsgBean? = null
    val bubbleStyle = BubbleStyle()

    class BubbleStyle {
        /** Bubble drawn behind the body; null takes the default of the message's direction. */
        var background: Drawable? = null
        /** Text size in sp, -1 for the layout's own. */
        var textSize = -1
    }

    init {
        initView()
    }

    /** Inflates the type's own body. */
    open fun initView() {}

    open fun bind(message: ChatMsgBean, prevMsg: ChatMsgBean?) {
        data = message
        val imMessage = message.message.imMessage
        val incoming = imMessage.direct == MsgDirectionEnum.In
        binding.fromAvatar?.visibility = if (incoming) View.VISIBLE else View.GONE
        binding.avatarMine?.visibility = if (incoming) View.GONE else View.VISIBLE
        binding.messageBody?.gravity = if (incoming) Gravity.START else Gravity.END
        binding.nameText?.visibility = View.GONE
        binding.incomeText?.visibility = View.GONE
        binding.translateText?.visibility = View.GONE
        // The time shows above the first row and wherever five minutes passed since the row above.
        val time = imMessage.time
        val showTime = prevMsg == null || time - prevMsg.message.imMessage.time > 5 * 60 * 1000L
        binding.timeText?.visibility = if (showTime && time > 0) View.VISIBLE else View.GONE
        binding.timeText?.text = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(time))
        resetBackground(message)
        updateStatus(message)
        val listener = messageListener
        if (listener != null) {
            binding.fromAvatar?.setOnClickListener(MsgClickListener(listener, this, 3))
            binding.avatarMine?.setOnClickListener(MsgClickListener(listener, this, 3))
            binding.messageContainer?.setOnClickListener(MsgClickListener(listener, this, 1))
            binding.messageContainer?.setOnLongClickListener(MsgLongClickListener(0, listener, this))
            binding.statusIcon?.setOnClickListener(MsgClickListener(this, listener))
        }
    }

    /** Applies only what the payloads name ("messageStatus", ...); the body is refreshed by bindData. */
    open fun bindPayloads(data: ChatMsgBean, position: Int, payloads: List<Any?>) {
        this.data = data
        updateStatus(data)
        bindData(data)
    }

    /** Refreshes the body of an already bound row. */
    open fun bindData(data: ChatMsgBean) {}

    /** Sets the bubble of the message's direction behind the body. */
    open fun resetBackground(message: ChatMsgBean) {
        val background = bubbleStyle.background
        if (background != null) {
            binding.bodyLayout?.background = background
        } else if (message.message.imMessage.direct == MsgDirectionEnum.In) {
            binding.bodyLayout?.setBackgroundResource(R.drawable.draw_chat_room_message_start)
        } else {
            binding.bodyLayout?.setBackgroundResource(R.drawable.draw_chat_room_message_end)
        }
    }

    private fun updateStatus(message: ChatMsgBean) {
        val status = message.message.imMessage.status
        binding.sendingProgress?.visibility = if (status == MsgStatusEnum.sending) View.VISIBLE else View.GONE
        binding.statusIcon?.visibility = if (status == MsgStatusEnum.fail) View.VISIBLE else View.GONE
    }
}
