/*
 * Shows a room's blacklisted users in a list. createBinding inflates item_room_blacklist and
 * confirms that the delete button and three display views exist. It wraps them in an
 * ItemRoomBlacklistBinding, or throws with the name of the first missing view. convert fills the
 * avatar, nickname and join-time description from a nullable RoomBlacklistInfoBean.Item.
 * LoadMoreModule lets the base adapter library attach load-more paging to this list.
 */
package com.model.room.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import drarotia.RoomBlacklistInfoBean
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.dpToPx
import com.base.common.utils.getStringById
import com.base.common.utils.resolveUrl
import com.cheers.samer.R
import app.ui.binding.TitleRowBinding as ItemRoomBlacklistBinding
import views.ViewFinder

/**
 * 房间黑名单列表适配器。
 */
class RoomBlacklistAdapter : BaseBindingAdapter<RoomBlacklistInfoBean.Item?, ViewBinding>(), LoadMoreModule {
    init {
        // Delete taps are routed to the adapter's child-click listener by view ID, because the
        // binding built below keeps no field for this button.
        addChildClickViewIds(R.id.btnVoiceBlackListItemDelete)
    }


    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        val view = inflater.inflate(R.layout.item_room_blacklist, parent, false)
        // 逐个查找必需的子视图，缺失时报告其资源名
        var missingId = R.id.btnVoiceBlackListItemDelete
        // missingId is moved to each ID just before its lookup, so when any lookup returns null
        // the exception below names that view.
        if ((ViewFinder.findChildViewById(R.id.btnVoiceBlackListItemDelete, view) as TextView?) != null) {
            missingId = R.id.ivVoiceBlackListItemAvatar
            val avatarView = ViewFinder.findChildViewById(R.id.ivVoiceBlackListItemAvatar, view) as ImageView?
            if (avatarView != null) {
                missingId = R.id.tvVoiceBlackListItemDes
                val desView = ViewFinder.findChildViewById(R.id.tvVoiceBlackListItemDes, view) as TextView?
                if (desView != null) {
                    missingId = R.id.tvVoiceBlackListItemNickname
                    val nicknameView = ViewFinder.findChildViewById(R.id.tvVoiceBlackListItemNickname, view) as TextView?
                    if (nicknameView != null) {
                        return ItemRoomBlacklistBinding(avatarView, desView, nicknameView, view as ConstraintLayout)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Items may be null, so every field is read through ?.; a null item leaves the nickname null
     * and the description empty, and the avatar loader receives whatever resolveUrl yields for a
     * null avatar.
     */
    override fun convert(
        helper: ViewBindingHolder,
        item: RoomBlacklistInfoBean.Item?
    ) {
        val binding = helper.binding as ItemRoomBlacklistBinding
        ImageViewUtils.loadAvatarWithDefault(
            binding.ivVoiceBlackListItemAvatar,
            item?.avatar.resolveUrl(),
            dpToPx(48f), dpToPx(48f)
        )
        binding.tvVoiceBlackListItemNickname.text = item?.nickname
        val joinView = binding.tvVoiceBlackListItemDes
        val format = getStringById(R.string.voiceroom_text_black_list_join_on)
        // A null blackTime leaves the description empty; otherwise it is formatted into the view.
        joinView.text = item?.blackTime?.let { String.format(format, it) } ?: ""
    }
}
