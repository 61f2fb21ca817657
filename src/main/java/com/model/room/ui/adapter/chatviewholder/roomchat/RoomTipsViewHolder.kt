/*
 * Renders a room tip attachment. bindData picks a branch by the type string: a Ramadan activity,
 * PK start, PK close, or any other type, which shows an unsupported-message text. Each branch sets
 * tvTips to white and writes styled text. The click listener is reset first, so only the fallback
 * branch leaves a listener on a reused row.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import databinding.ItemRoomTipsBinding
import com.base.common.base.app.App
import com.base.common.utils.SpannableTextBuilder
import com.base.common.utils.getStringById
import com.cheers.samer.R
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewClickListener
import com.model.room.bean.msgattachments.RoomTipsAttachment
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseRoomChatViewHolder
import com.model.room.utils.RoomColorUtils

class RoomTipsViewHolder(parent: ViewGroup, roomId: Int) : BaseRoomChatViewHolder<ViewBinding, Any>(parent, roomId) {


    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemRoomTipsBinding.inflate(layoutInflater, parent, false)
    }

    companion object {
        const val VIEW_TYPE = 0
    }

    /** The context of the row, which the tip's click opens the browser from. */
    val context: Context get() = itemView.context

    override fun bindData(data: Any?) {
        // data must be a VoiceRoomTipsBean or null; any other type makes this cast throw.
        val info = data as RoomTipsAttachment.VoiceRoomTipsBean?
        val binding = mBinding as ItemRoomTipsBinding
        // Clears any listener left by an earlier fallback bind of this reused holder.
        binding.tvTips.setOnClickListener(null)
        when {
            // A null info or null type makes every comparison false, so it falls through to the
            // unsupported-message branch.
            info?.type.equals("RAMADAN_ACTIVITY") -> {
                //斋月活动
                binding.tvTips.setTextColor(RoomColorUtils.getColor(R.color.color_white, App.instance.getContext()))
                // Text is applied only when formatText has exactly two items. For [x, y] it
                // formats the Ramadan template with x and y and highlights x in
                // color_voice_ffc01e. With any other size, tvTips is not written in this branch.
                var spanBuilder: SpannableTextBuilder? = null
                info?.formatText?.let {
                    if (it.size == 2) {
                        spanBuilder = SpannableTextBuilder().apply {
                            builder.append(String.format(getStringById(R.string.voiceroom_text_ramdan_type), it[0], it[1]))
                            highlightLast(
                                RoomColorUtils.getColor(R.color.color_voice_ffc01e, App.instance.getContext()),
                                it[0]
                            )
                        }
                    }
                }
                spanBuilder?.applyToView(binding.tvTips)
            }
            info?.type.equals("PK_MODEL_STATE_START") -> {
                binding.tvTips.setTextColor(RoomColorUtils.getColor(R.color.color_white, App.instance.getContext()))
                val spanBuilder = SpannableTextBuilder().apply {
                    // The localized PK word fills the start template and is then highlighted in
                    // white, the same color as the base text.
                    builder.append(String.format(getStringById(R.string.voiceroom_text_pk_start_tip), getStringById(R.string.voiceroom_text_pk)))
                    // PK
                    highlightLast(
                        RoomColorUtils.getColor(R.color.color_white, App.instance.getContext()),
                        getStringById(R.string.voiceroom_text_pk)
                    )
                }
                spanBuilder.applyToView(binding.tvTips)
            }
            info?.type.equals("PK_MODEL_STATE_CLOSE") -> {
                binding.tvTips.setTextColor(RoomColorUtils.getColor(R.color.color_white, App.instance.getContext()))
                val spanBuilder = SpannableTextBuilder().apply {
                    // Mirrors the start branch but uses the end template.
                    builder.append(String.format(getStringById(R.string.voiceroom_text_pk_end_tip), getStringById(R.string.voiceroom_text_pk)))
                    // PK
                    highlightLast(
                        RoomColorUtils.getColor(R.color.color_white, App.instance.getContext()),
                        getStringById(R.string.voiceroom_text_pk)
                    )
                }
                spanBuilder.applyToView(binding.tvTips)
            }
            else -> {
                binding.tvTips.setTextColor(RoomColorUtils.getColor(R.color.color_white, App.instance.getContext()))
                // The fallback row is clickable. The listener receives this holder and 3.
                binding.tvTips.setOnClickListener(ResourcePreviewClickListener(this, 3))
                //不支持的消息类型
                binding.tvTips.text = getStringById(R.string.text_chat_message_not_support_tips)

            }
        }
    }
}
