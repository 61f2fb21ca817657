/*
 * Lists users who can be invited onto a mic, one numbered row each. createBinding inflates a row
 * and resolves its required child views, throwing with the name of the first missing one. convert
 * writes the row number, avatar, nickname, formatted user id and medals, and shows the invite
 * button. The init block registers that button for child clicks, and LoadMoreModule lets the base
 * adapter page in more users.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RoomMessageBinding
import views.ViewFinder as ViewLookup
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.base.common.utils.getStringById
import com.base.common.widget.RoomUserMedalView
import com.base.network.bean.InviteUpMicListBean
import com.cheers.samer.R
import com.model.room.widgets.BaseRoomMsgAvatar
import viewholder.ItemViewHolder

class InviteApplyUpMicAdapter :
    BaseBindingAdapter<InviteUpMicListBean.User, RoomMessageBinding>(), LoadMoreModule {
    init {
        // A tap on a row's invite button reaches the dialog's child click listener.
        addChildClickViewIds(R.id.tvInvite)
    }

    /**
     * 初始化麦位用户 Item 的视图绑定。
     */
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): RoomMessageBinding {
        val view = layoutInflater.inflate(R.layout.item_invite_up_mic, parent, false)
        // 逐个查找必需的子 View，缺失时记录其 ID
        var missingId = R.id.tvInvite
        run {
            // tvInvite is only checked for presence; it is not kept in the binding, and convert
            // reaches it through the holder by id.
            ViewLookup.findChildViewById(R.id.tvInvite, view) as TextView? ?: return@run
            missingId = R.id.tvNickname
            val tvNickname = ViewLookup.findChildViewById(R.id.tvNickname, view) as TextView? ?: return@run
            // As each lookup advances, missingId follows it, so a null result leaves it naming the
            // view that was not found.
            missingId = R.id.tvPosition
            val tvPosition = ViewLookup.findChildViewById(R.id.tvPosition, view) as TextView? ?: return@run
            missingId = R.id.tvUserId
            val tvUserId = ViewLookup.findChildViewById(R.id.tvUserId, view) as TextView? ?: return@run
            missingId = R.id.voiceroomAvatar
            val avatar = ViewLookup.findChildViewById(R.id.voiceroomAvatar, view) as BaseRoomMsgAvatar? ?: return@run
            missingId = R.id.voiceroomMedal
            val medal = ViewLookup.findChildViewById(R.id.voiceroomMedal, view) as RoomUserMedalView? ?: return@run
            // Returning here leaves createBinding from inside run, so the throw below is reached
            // only after a failed lookup.
            return RoomMessageBinding(view as ConstraintLayout, tvNickname, tvPosition, tvUserId, avatar, medal)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * 将麦位用户头像、昵称、ID、勋章和排位信息写入列表项。
     */
    override fun convert(helper: ViewBindingHolder, item: InviteUpMicListBean.User) {
        // The cast relies on every holder's binding coming from createBinding above.
        val binding = helper.binding as RoomMessageBinding
        // Shows the 1-based list position, so the third item shows "3". indexOf matches by
        // equality, so equal items share the first match's number, and an item missing from data
        // shows "0".
        binding.position.text = (data.indexOf(item) + 1).toString()
        // 头像
        val avatarData = BaseRoomMsgAvatar.AvatarData(
            item.avatar,
            item.head,
            item.headResourceType,
            "",
            item.headCustomized,
            item.nickname
        )
        binding.avatar.setAvatar(avatarData)
        // 昵称 和 勋章
        binding.nickname.text = item.nickname
        // The text_id_format string is filled with the user id through String.format, which uses
        // the default locale.
        binding.contentText.text = String.format(
            getStringById(R.string.text_id_format),
            item.userId
        )

        binding.medalView.setMedals(item.levelPicList, 20f)

        // Shown on every bind, so each row offers the invite button.
        helper.setGone(R.id.tvInvite, false)
    }


}
