/*
 * Shows the PK result tip in room chat. bindData picks the blue-win, red-win or draw string from a
 * PKResultBean, and createBinding inflates item_room_pk_result_tip and requires its tvTips text
 * view.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding as Binding
import app.ui.binding.RoomTipBinding
import views.ViewFinder as ViewLookup
import com.base.common.utils.getStringById
import com.cheers.samer.R
import com.model.room.bean.msgattachments.PKResultTipAttachment
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseRoomChatViewHolder

/**
 * @Description: pk结果提示
 */
class PkResultTipViewHolder(parent: ViewGroup, viewType: Int) :
    BaseRoomChatViewHolder<Binding, Any>(parent, viewType) {

    override fun bindData(item: Any?) {
        val resultBean = item as PKResultTipAttachment.PKResultBean?
        (binding as RoomTipBinding).tipText.text = when {
            resultBean?.isBlue() == true -> getStringById(R.string.voiceroom_text_pk_result_blue_win)
            resultBean?.isRed() == true -> getStringById(R.string.voiceroom_text_pk_result_red_win)
            resultBean?.isDraw() == true -> getStringById(R.string.voiceroom_text_pk_result_draw)
            else -> ""
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): Binding {
        val view = inflater!!.inflate(R.layout.item_room_pk_result_tip, parent, false)
        val tipText = ViewLookup.findView(R.id.tvTips, view) as TextView?
        if (tipText == null) {
            // getResourceName turns the numeric id into its resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTips))
        }
        return RoomTipBinding(view as FrameLayout, tipText)
    }
}
