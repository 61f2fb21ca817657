package com.model.chat.ui.adapter

import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.room.MessageBriefs
import com.base.common.widget.MarqueeTextView
import com.base.network.utils.NetworkConstants
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cheers.samer.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.UserService
import prirelix.ConversationInfoBean

/**
 * One row per recent contact: name, the brief of its last message, its time and the unread count.
 * Pinned rows get a tinted background. A click on the row is an item-child click on clConversation.
 */
class ConversationAdapter :
    BaseQuickAdapter<ConversationInfoBean, ConversationAdapter.ConversationHolder>(R.layout.item_conversation) {

    init {
        addChildClickViewIds(R.id.clConversation)
        addChildLongClickViewIds(R.id.clConversation)
    }

    class ConversationHolder(view: View) : BaseViewHolder(view) {
        val binding = Views(view)
    }

    class Views(root: View) {
        val avatar: ImageView = root.findViewById(R.id.ivAvatar)
        val nameText: MarqueeTextView = root.findViewById(R.id.tvName)
        val contentText: TextView = root.findViewById(R.id.tvContent)
        val timeText: TextView = root.findViewById(R.id.tvTime)
        val unreadText: TextView = root.findViewById(R.id.tvUnread)
    }

    override fun convert(holder: ConversationHolder, item: ConversationInfoBean) {
        val recent = item.recentContact
        val binding = holder.binding
        // A name the IM side already holds is shown at once; otherwise the row shows no name until it is fetched.
        // The tag names the contact the row shows, so a late fetch for an earlier contact writes nothing.
        val userInfo = NIMClient.getService(UserService::class.java).getUserInfo(recent.contactId)
        binding.nameText.tag = recent.contactId
        if (userInfo != null) {
            binding.nameText.text = NetworkConstants.formatName(userInfo.name)
        } else {
            binding.nameText.text = ""
            NIMClient.getService(UserService::class.java).fetchUserInfo(listOf(recent.contactId))
                .setCallback(ConversationNameCallback(holder, recent.contactId))
        }
        binding.contentText.text = MessageBriefs.briefOfContact(recent)
        binding.timeText.text = if (recent.time > 0) DateFormat.format("MM-dd HH:mm", recent.time) else ""
        val unread = recent.unreadCount
        binding.unreadText.visibility = if (unread > 0) View.VISIBLE else View.GONE
        binding.unreadText.text = if (unread > 99) "99+" else unread.toString()
        holder.itemView.setBackgroundResource(
            if (item.isStickTop) R.color.color_conversation_sticky else android.R.color.transparent
        )
    }
}
