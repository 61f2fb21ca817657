/*
 * Shows a welcome row when a member enters the room: the nickname with a VIP gradient, a row of
 * medal images, and a nickname tap that runs RoomEnterWelcomeBindDataLambda with this row's bean.
 * createBinding checks three children in order but keeps only the medal view and the nickname in
 * RoomMedalBinding. bindData sets the medals and the click listener on each bind, and onRecycled
 * removes both.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.RoomMedalBinding
import com.base.common.utils.applyGradientText
import com.base.common.view.videoPhotoView.setOnSingleClickListener
import com.base.common.widget.GradientMarqueeTextView
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.RoomUserMedalView
import com.cheers.samer.R
import com.model.room.bean.RoomOnlineMemberBean as EnterRoomBean
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseRoomChatViewHolder

class RoomEnterWelcomeViewHolder(parent: ViewGroup, viewType: Int) : BaseRoomChatViewHolder<ViewBinding, Any>(parent, viewType) {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_room_enter_welcome, parent, false)
        // id is moved forward before each lookup, so the exception below names the first child the
        // layout lacks.
        var id = R.id.medalView
        val medalView = ViewBindings.findChildViewById<RoomUserMedalView>(view, R.id.medalView)
        if (medalView != null) {
            id = R.id.tvJoinParty
            // tvJoinParty 只校验存在，不保存到 binding
            if (ViewBindings.findChildViewById<MarqueeTextView>(view, R.id.tvJoinParty) != null) {
                id = R.id.tvNickname
                val tvNickname = ViewBindings.findChildViewById<GradientMarqueeTextView>(view, R.id.tvNickname)
                if (tvNickname != null) {
                    // The root must be a ConstraintLayout or this cast throws; tvJoinParty stays
                    // in the layout but is not reachable through the binding.
                    return RoomMedalBinding(view as ConstraintLayout, medalView, tvNickname)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindData(bean: Any?) {
        val content = bean as EnterRoomBean?
        val bidding = this.binding as RoomMedalBinding
        // A null bean or nick clears the text, and the gradient is applied again on every bind, so
        // a recycled row never keeps the previous member's name or style.
        bidding.tvNickname.text = content?.nick
        bidding.tvNickname.applyGradientText(content?.vipLevel, R.color.color_white)
        // Level pictures come first and the VIP image last; levelPicList [a, b] with vipLevelUrl v
        // gives [a, b, v], and with both null an empty list is passed.
        val list = ArrayList<String>()
        if (content?.levelPicList?.isNotEmpty() == true) list += content.levelPicList.orEmpty()
        content?.vipLevelUrl?.let { list += it }
        bidding.medalView.setMedals(list, 20f)
        // The click handler captures this row's bean, so a click reports that user.
        bidding.tvNickname.setOnSingleClickListener(500L, RoomEnterWelcomeBindDataLambda(content, this))
    }

    /**
     * Clears the medals and the click listener so a recycled row holds no reference to the old
     * bean. Each step is guarded separately so one failure does not skip the other.
     */
    override fun onRecycled() {
        with(this.binding as RoomMedalBinding) {
            try {
                medalView.clearMedals()
            } catch (ignore: Exception) {
            }
            try {
                tvNickname.setOnClickListener(null)
            } catch (ignore: Exception) {
            }
        }
    }

}
