/*
 * Lists room admin entries with a round avatar, a nickname styled by VIP level, a formatted user
 * id, and a settings button whose visibility follows the manager flag. Implementing LoadMoreModule
 * opts the adapter into the library's load-more paging. The settings button is registered for
 * child clicks, so the owner can tell its taps apart from row taps. createBinding requires four
 * child views and packs them into a MarqueeCardBinding2, which convert then casts back to.
 */
package com.model.room.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import drarotia.RoomAdminListBean
import app.ui.binding.MarqueeCardBinding2
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.applyGradientText
import com.base.common.utils.dp
import com.base.common.utils.getStringById
import com.base.common.utils.gone
import com.base.common.widget.GradientMarqueeTextView
import com.cheers.samer.R
import views.ViewFinder

class RoomMemberListAdapter : BaseBindingAdapter<RoomAdminListBean.AdminItem, ViewBinding>(), LoadMoreModule {
    init {
        // Registering this id lets the child click listener receive taps on the settings button
        // for whichever row it belongs to.
        addChildClickViewIds(R.id.btnSetting)
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        // Inflates the item layout and binds its required child views
        val view = layoutInflater.inflate(R.layout.item_room_member_list, parent, false)
        // missingId follows each lookup in turn, so the thrown message names the first view that
        // is absent.
        var missingId = R.id.btnSetting
        val btnSetting = ViewFinder.findChildViewById(R.id.btnSetting, view) as TextView?
        if (btnSetting != null) {
            missingId = R.id.ivVoiceItemAdminSetByMemberAvatar
            val avatar =
                ViewFinder.findChildViewById(R.id.ivVoiceItemAdminSetByMemberAvatar, view) as ImageView?
            if (avatar != null) {
                missingId = R.id.tvVoiceItemAdminSetByMemberId
                val memberId =
                    ViewFinder.findChildViewById(R.id.tvVoiceItemAdminSetByMemberId, view) as TextView?
                if (memberId != null) {
                    missingId = R.id.tvVoiceItemAdminSetByMemberNickname
                    val nickname = ViewFinder.findChildViewById(
                        R.id.tvVoiceItemAdminSetByMemberNickname,
                        view
                    ) as GradientMarqueeTextView?
                    if (nickname != null) {
                        // The root view is cast to ConstraintLayout, which item_room_member_list
                        // must use as its root.
                        return MarqueeCardBinding2(
                            avatar,
                            btnSetting,
                            memberId,
                            view as ConstraintLayout,
                            nickname
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun convert(
        helper: ViewBindingHolder,
        item: RoomAdminListBean.AdminItem
    ) {
        val member = item
        // The cast matches what createBinding returns, since that method has no other successful
        // path.
        val binding = helper.binding as MarqueeCardBinding2
        // Avatars are loaded as circles at 48dp square, a little smaller than the 50dp images in
        // the room ranking list.
        ImageViewUtils.loadCircleImage(binding.avatar, member.avatar, 48f.dp, 48f.dp)

        member.nickname.also {
            binding.marqueeText.text = it
            // The text is assigned before the gradient call, which receives the member's VIP level
            // and a white color resource.
            binding.marqueeText.applyGradientText(member.vipLevel, R.color.color_white)
        }
        // The string resource supplies the pattern and userId fills it; if the pattern were "ID:
        // %s" and userId were 1024, the label would read "ID: 1024".
        binding.subtitleText.text = String.format(getStringById(R.string.text_id_format), member.userId)
        // Only an explicit false passes true to gone; a null manager passes false, the same as
        // true.
        binding.btnSetting.gone(member.manager == false)
    }
}
