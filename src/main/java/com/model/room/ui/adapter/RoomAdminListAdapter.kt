/*
 * Binds room administrator entries into list rows. createBinding inflates item_room_admin_list,
 * checks each required child view in turn and wraps them in an ItemRoomAdminListBinding. If a view
 * is absent it throws, naming the first one missing. convert then fills that binding from a
 * RoomAdminListBean.Item: the avatar, the nickname styled by VIP level, the formatted user ID and
 * the time the admin was set. Taps on the remove button reach the base adapter's child-click
 * handling through the ID registered in init.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import drarotia.RoomAdminListBean
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.applyGradientText
import com.base.common.utils.dpToPx
import com.base.common.utils.getStringById
import com.base.common.widget.GradientMarqueeTextView
import com.cheers.samer.R
import app.ui.binding.RoomProfileBinding as ItemRoomAdminListBinding
import views.ViewFinder

/**
 * 房间管理员列表适配器。
 */
class RoomAdminListAdapter : BaseBindingAdapter<RoomAdminListBean.Item, ViewBinding>() {
    init {
        // The remove button has no field in the binding, so its clicks are registered by ID.
        addChildClickViewIds(R.id.btnRemove)
    }


    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        val view = inflater.inflate(R.layout.item_room_admin_list, parent, false)
        // 逐个查找必需的子视图，缺失时报告其资源名
        var missingId = R.id.btnRemove
        // Each found view moves missingId to the next ID just before that lookup, so a null result
        // leaves missingId naming that view. For example, if tvSetTime is absent the chain stops
        // with missingId equal to tvSetTime. btnRemove is only checked for presence here and is
        // not handed to the binding.
        if ((ViewFinder.findChildViewById(R.id.btnRemove, view) as TextView?) != null) {
            missingId = R.id.ivVoiceItemAdminSetByAdminAvatar
            val avatarView = ViewFinder.findChildViewById(R.id.ivVoiceItemAdminSetByAdminAvatar, view) as ImageView?
            if (avatarView != null) {
                missingId = R.id.tvSetTime
                val setTimeView = ViewFinder.findChildViewById(R.id.tvSetTime, view) as TextView?
                if (setTimeView != null) {
                    missingId = R.id.tvVoiceItemAdminSetByAdminId
                    val idView = ViewFinder.findChildViewById(R.id.tvVoiceItemAdminSetByAdminId, view) as TextView?
                    if (idView != null) {
                        missingId = R.id.tvVoiceItemAdminSetByAdminNickname
                        val nicknameView =
                            ViewFinder.findChildViewById(R.id.tvVoiceItemAdminSetByAdminNickname, view) as GradientMarqueeTextView?
                        if (nicknameView != null) {
                            // The layout root is cast to ConstraintLayout; a different root type
                            // would throw ClassCastException here rather than the missing-view
                            // exception below.
                            return ItemRoomAdminListBinding(
                                avatarView,
                                setTimeView,
                                idView,
                                view as ConstraintLayout,
                                nicknameView
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun convert(
        helper: ViewBindingHolder,
        item: RoomAdminListBean.Item
    ) {
        // The cast holds because createBinding in this adapter returns only this binding type.
        val binding = helper.binding as ItemRoomAdminListBinding
        // The avatar is requested as a 48dp square, converted to pixels for the current screen
        // density.
        ImageViewUtils.loadAvatar(
            binding.ivVoiceItemAdminSetByAdminAvatar,
            item.avatar,
            dpToPx(48f),
            dpToPx(48f)
        )
        val nicknameView = binding.tvVoiceItemAdminSetByAdminNickname
        nicknameView.text = item.nickname
        // Applied on every bind after the text is set, so a recycled row takes this item's VIP
        // level instead of keeping the previous one.
        nicknameView.applyGradientText(item.vipLevel, R.color.color_white)
        binding.tvVoiceItemAdminSetByAdminId.text = String.format(getStringById(R.string.text_id_format), item.userId)

        item.managerTime.let { time ->
            val setTimeView = binding.tvSetTime
            // A null managerTime clears the text, so a reused row never shows the previous item's
            // time.
            if (time == null) {
                setTimeView.text = null
            } else {
                val format = getStringById(R.string.text_set_time)
                setTimeView.text = String.format(format, item.managerTime)
            }
        }

    }
}
