/*
 * Binds audience-side rows of the up-mic request list, showing each user's 1-based position,
 * avatar, scrolling nickname, formatted user id and medals. createBinding inflates the row once
 * per view holder and checks all five required children, throwing with the first missing id.
 * convert then casts each item and fills those views. No child clicks are registered, so these
 * rows expose no agree or refuse actions. Paging support comes from LoadMoreModule.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.base.common.utils.getStringById
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.RoomUserMedalView
import com.base.network.bean.RoomApplyUpMicListBean
import com.cheers.samer.R
import com.model.room.widgets.BaseRoomMsgAvatar
import app.ui.binding.MarqueeMedalBinding
import viewholder.BaseHolder
import views.ViewFinder
class AudienceApplyUpMicAdapter : BaseBindingAdapter<Any?, ViewBinding>(), LoadMoreModule {

    override fun createBinding(group: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.item_apply_up_mic_audience, group, false)
        // 依次查找必需的子 View，缺失时抛出带 ID 名称的异常
        var missingId = R.id.tvNickname
        // Lookups run in a fixed order (nickname, position, user id, avatar, medal). missingId
        // always holds the id being searched for, so the exception names the first absent view.
        val nickname = ViewFinder.findChildViewById<MarqueeTextView>(R.id.tvNickname, view)
        if (nickname != null) {
            missingId = R.id.tvPosition
            val position = ViewFinder.findChildViewById<TextView>(R.id.tvPosition, view)
            if (position != null) {
                missingId = R.id.tvUserId
                val userId = ViewFinder.findChildViewById<TextView>(R.id.tvUserId, view)
                if (userId != null) {
                    missingId = R.id.voiceroomAvatar
                    val avatar = ViewFinder.findChildViewById<BaseRoomMsgAvatar>(R.id.voiceroomAvatar, view)
                    if (avatar != null) {
                        missingId = R.id.voiceroomMedal
                        val medalView = ViewFinder.findChildViewById<RoomUserMedalView>(R.id.voiceroomMedal, view)
                        if (medalView != null) {
                            // The user-id TextView fills the binding's text2 slot, which convert
                            // later sets to the formatted id.
                            return MarqueeMedalBinding(view as ConstraintLayout, nickname, position, userId, avatar, medalView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Position is data.indexOf(item) + 1, a linear search on each bind; the first item reads "1".
     */
    override fun convert(holder: ViewBindingHolder, item: Any?) {
        // Items must be RoomApplyUpMicListBean.User; a null or differently typed item throws.
        item as RoomApplyUpMicListBean.User
        //记录当前item对应的索引值
        (holder.binding as MarqueeMedalBinding).apply {
            //position
            position.text = "${data.indexOf(item) + 1}"
            //Avatar
            avatar.setAvatar(BaseRoomMsgAvatar.AvatarInfo(item.avatar, item.head, item.headResourceType, "", item.headCustomized, item.nickname))
            //nickname
            nickname.text = item.nickname
            // 显示用户ID
            text2.text = getStringById(R.string.text_id_format).format(item.userId)
            // 显示勋章
            medalView.showMedals(item.levelPicList, 20f)
        }
    }
}
