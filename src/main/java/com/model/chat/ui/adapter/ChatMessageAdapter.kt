/*
 * Backs a RecyclerView chat list with an in-memory list of ChatMsgBean items. The view type and
 * holder come from ChatViewHolderRegistry first, with the message's own type as the fallback. A
 * full bind gives each holder its item and the item before it. Status and reply changes go through
 * partial rebinds keyed by the "messageStatus" and "messageReply" payloads. appendMessages and
 * prependMessages first remove any stored item that findPosition matches, so a message arriving
 * again is not shown twice.
 */
package com.model.chat.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.model.chat.response.ChatMsgBean
import com.model.chat.ui.adapter.viewholder.chatMessage.ChatAudioMsgViewHolder as AudioMessageViewHolder
import com.model.chat.ui.adapter.viewholder.chatMessage.BaseChatViewHolder
import com.model.chat.ui.adapter.viewholder.chatMessage.ImageMessageViewHolder
import com.model.chat.ui.adapter.viewholder.chatMessage.TextMessageViewHolder
import com.model.chat.ui.adapter.viewholder.chatMessage.ChatTipsMsgViewHolder as TranslatedMessageViewHolder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import valretec.ChatMessageBinding
import chatclick.ChatItemClickListener as ChatMessageListener
import constant.MessageTypes
import dorrofen.ChatViewHolderRegistry

/**
 * The showTime flag is only copied into isSelf of each holder created below, whether it comes from
 * the registry or from the fallback inflation.
 */
class ChatMessageAdapter(
    val showTime: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var messageListener: ChatMessageListener? = null
    val typeResolver = ChatViewHolderRegistry.InstanceHolder.instance

    /**
     * Every mutation in this class pairs a change to this list with a notify call, so RecyclerView
     * positions stay in step with it.
     */
    val items = ArrayList<ChatMsgBean>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // 优先使用外部类型解析器
        val externalType = typeResolver.getItemType(item)
        // A registry type above zero wins. Zero or less falls through to the message's msgType
        // value, and a null message gives 0.
        if (externalType > 0) {
            return externalType
        }

        return item.message?.let { it.imMessage.msgType.value } ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatMessageHolder = holder as BaseChatViewHolder
        val data = items[position]
        // Position 0 gets null as the previous item; any other position passes the item one row
        // above along with data.
        val prevData = if (position - 1 >= 0) {
            items[position - 1]
        } else {
            null
        }
        // The listener is reassigned on every bind, so a later change to messageListener reaches a
        // holder when it is next bound.
        chatMessageHolder.messageListener = messageListener
        chatMessageHolder.bind(data, prevData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 优先使用外部类型解析器创建的VH
        val external = typeResolver.createViewHolder(parent, viewType)
        // A holder returned by the registry for this type skips the fallback inflation below.
        if (external != null) {
            external.isSelf = showTime
            return external
        }

        val binding = ChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent)
        // Image, audio and text types get their own holders; any other type, including 0, goes to
        // TranslatedMessageViewHolder.
        val holder = when (viewType) {
            MessageTypes.IM_MESSAGE_TYPE_IMAGE -> {
                ImageMessageViewHolder(binding, viewType)
            }

            MessageTypes.IM_MESSAGE_TYPE_AUDIO -> {
                AudioMessageViewHolder(
                    binding,
                    viewType
                )
            }

            MessageTypes.IM_MESSAGE_TYPE_TEXT -> {
                TextMessageViewHolder(binding, viewType)
            }

            else -> {
                TranslatedMessageViewHolder(
                    binding,
                    viewType
                )
            }
        }
        holder.isSelf = showTime
        return holder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val chatMessageHolder = holder as BaseChatViewHolder
        // The holder's data must already be set by a bind, since the !! throws on a holder with no
        // data.
        when (chatMessageHolder.data!!.message.imMessage.sessionType) {
            SessionTypeEnum.P2P -> {

            }

            SessionTypeEnum.Team -> {

            }

            SessionTypeEnum.ChatRoom -> {

            }

            SessionTypeEnum.SUPER_TEAM -> {

            }

            SessionTypeEnum.None -> {

            }

            else -> {

            }
        }
        super.onViewAttachedToWindow(chatMessageHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val chatMessageHolder = holder as BaseChatViewHolder
        super.onViewDetachedFromWindow(chatMessageHolder)
    }


    fun removeMessage(message: ChatMsgBean) {
        // The lookup uses equals, unlike findPosition, which compares with isTheSame.
        val removeIndex = items.indexOf(message)
        if (removeIndex >= 0) {
            items.remove(message)
            notifyItemRemoved(removeIndex)
        }
        // When the removed message has a non-empty uuid, every remaining row is rebound with the
        // "messageReply" payload.
        if (!TextUtils.isEmpty(message.message.imMessage.uuid)) {
            for (position in items.indices) {
                val item = items[position]
                notifyItemChanged(position, "messageReply")
            }
        }
    }

    /**
     * 寻找对应索引
     */
    fun findPosition(message: ChatMsgBean?): Int {
        // Returns the first index whose imMessage isTheSame as the given one. A null argument or
        // no match gives -1.
        if (message != null) {
            for (i in items.indices) {
                val item = items[i]
                val itemMessage = item?.message
                if (itemMessage != null && message.message?.imMessage?.isTheSame(itemMessage.imMessage) == true) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 在列表末尾添加消息
     */
    fun appendMessages(messages: List<ChatMsgBean>) {
        // Existing copies are removed first, so lastCount is the size after those removals and the
        // new rows are inserted right after it.
        removeDuplicates(messages)
        val lastCount = itemCount
        items.addAll(messages)
        notifyItemRangeInserted(lastCount, messages.size)
        if (messages.size + lastCount < items.size) {
            notifyItemChanged(messages.size + lastCount)
        }
    }

    fun removeDuplicates(messages: List<ChatMsgBean>?) {
        if (messages == null || messages.size < 1) {
            return
        }
        // Each message is looked up afresh after earlier removals, so each notified index matches
        // the list at that moment. Only the first match per message is removed.
        for (message in messages) {
            val removeIndex = findPosition(message)
            if (removeIndex > -1) {
                items.removeAt(removeIndex)
                notifyItemRemoved(removeIndex)
            }
        }
    }

    /**
     * 在列表开头插入消息
     */
    fun prependMessages(messages: List<ChatMsgBean>) {
        removeDuplicates(messages)
        // Example: with 5 items and 3 new ones, rows 0 to 2 are inserted. Row 3, the former first
        // item, is then rebound because its previous item changed.
        items.addAll(0, messages)
        notifyItemRangeInserted(0, messages.size)
        if (items.size > messages.size) {
            notifyItemChanged(messages.size)
        }
    }


    /**
     * 发消息状态改变
     */
    fun notifyStatusChanged(msgTime: Long) {
        // Walks back from the last item to the nearest checked one and never tests item 0.
        // Example: with 6 items and the last checked one at 3, rows 3 to 5 are rebound. With no
        // checked item, index ends at 0 and the whole list is rebound.
        var index = items.size - 1
        while (index > 0) {
            val item = items[index]
            if (!item.checked) {
                index--
            } else {
                break
            }
        }
        notifyItemRangeChanged(index, items.size - index, "messageStatus")
    }

    fun updateMessage(message: ChatMsgBean) {
        val originIndex = findPosition(message)
        if (originIndex >= 0 && originIndex < itemCount) {
            // For a known message only the status is copied onto the stored bean, which is then
            // rebound with "messageStatus" rather than replaced by the new bean.
            val originSendMessage = items[originIndex]
            originSendMessage.message.imMessage.status = message.message.imMessage.status
            val newIndex = findPosition(originSendMessage)
            if (newIndex >= 0) {
                items[newIndex] = originSendMessage
                notifyItemChanged(newIndex, "messageStatus")
            }
            return
        }
        // An unknown message is appended at the end and announced as one inserted row.
        val lastCount = itemCount
        val index = findPosition(message)
        items.add(message)
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRangeChanged(index, lastCount - index)
        } else {
            notifyItemInserted(lastCount)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>
    ) {
        val chatMessageHolder = holder as BaseChatViewHolder
        // Empty payloads fall back to super, which runs the full two-argument bind. Otherwise the
        // holder updates only what the payloads name, such as "messageStatus" or "messageReply".
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        chatMessageHolder.bindPayloads(items[position], position, payloads)
    }
}
