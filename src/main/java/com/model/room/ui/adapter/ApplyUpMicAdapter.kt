/*
 * Binds each applicant in an up-mic request list to a row showing its 1-based position, avatar,
 * nickname, formatted user id and medals. createBinding inflates the row layout once per view
 * holder and throws at once if a required child is missing; convert then fills that binding for
 * each item. The agree and refuse buttons must exist in the layout, and they are registered as
 * child-click targets, so taps on them reach whoever sets the adapter's child-click listener.
 * Paging support comes from LoadMoreModule.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.getStringById
import com.base.common.widget.RoomUserMedalView
import com.base.network.bean.RoomApplyUpMicListBean
import com.cheers.samer.R
import com.model.room.widgets.BaseRoomMsgAvatar
import databinding.ApplyUpMicBinding
import viewholder.BaseHolder
import views.ViewFinder
class ApplyUpMicAdapter : BaseBindingAdapter<Any?, ViewBinding>(), LoadMoreModule {
    init {
        // Only ids registered here have their clicks dispatched to the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.tvAgree, R.id.tvRefuse)
    }


    override fun createBinding(group: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.item_apply_up_mic, group, false)
        // 依次查找必需的子 View，缺失时抛出带 ID 名称的异常
        var missingId = R.id.tvAgree
        // missingId is moved forward just before each lookup, so when the chain falls through it
        // names the first child not found. For example, a layout without tvPosition throws with
        // that id's full resource name.
        if (ViewFinder.findChildViewById<TextView>(R.id.tvAgree, view) != null) {
            missingId = R.id.tvNickname
            val nickname = ViewFinder.findChildViewById<TextView>(R.id.tvNickname, view)
            if (nickname != null) {
                missingId = R.id.tvPosition
                val position = ViewFinder.findChildViewById<TextView>(R.id.tvPosition, view)
                if (position != null) {
                    missingId = R.id.tvRefuse
                    if (ViewFinder.findChildViewById<TextView>(R.id.tvRefuse, view) != null) {
                        missingId = R.id.tvUserId
                        val userId = ViewFinder.findChildViewById<TextView>(R.id.tvUserId, view)
                        if (userId != null) {
                            missingId = R.id.voiceroomAvatar
                            val avatar = ViewFinder.findChildViewById<BaseRoomMsgAvatar>(R.id.voiceroomAvatar, view)
                            if (avatar != null) {
                                missingId = R.id.voiceroomMedal
                                val medalView = ViewFinder.findChildViewById<RoomUserMedalView>(R.id.voiceroomMedal, view)
                                if (medalView != null) {
                                    // tvAgree and tvRefuse only have to exist; the binding keeps
                                    // the other five views, with the root cast to
                                    // ConstraintLayout.
                                    return ApplyUpMicBinding(view as ConstraintLayout, nickname, position, userId, avatar, medalView)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The position is found by a linear indexOf over data, plus one, so the third item reads "3";
     * an item not found in data would read "0".
     */
    override fun convert(holder: ViewBindingHolder, item: Any?) {
        // Every item must be a RoomApplyUpMicListBean.User; any other type, or null, throws here.
        item as RoomApplyUpMicListBean.User
        //记录当前item对应的索引值
        (holder.binding as ApplyUpMicBinding).apply {
            //position
            position.text = "${data.indexOf(item) + 1}"
            //Avatar
            avatar.setAvatar(BaseRoomMsgAvatar.AvatarInfo(item.avatar, item.head, item.headResourceType, "", item.headCustomized, item.nickname))
            //nickname
            nickname.text = item.nickname
            // 显示用户ID
            userId.text = getStringById(R.string.text_id_format).format(item.userId)

            // 显示勋章
            medalView.showMedals(item.levelPicList, 20f)
        }
    }
}
