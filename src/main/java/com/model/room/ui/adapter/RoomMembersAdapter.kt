/*
 * Binds one row per room member. The full bind fills the avatar, the gradient nickname, the user
 * id, the role icon, the guild name and logo, the gender state, the playing indicator and three
 * medal rows. A bind with a payload equal to notifyOnMicTag redraws only the playing indicator.
 * That indicator is read from playingUserIds, which both bind paths share, so callers can change
 * the set and notify with the tag instead of rebinding whole rows.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import databinding.MemberItemBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.resolveUrl
import com.base.common.widget.UserIdTextView
import com.cheers.samer.R
import bean.MemberInfo

class RoomMembersAdapter : BaseBindingAdapter<MemberInfo?, ViewBinding>() {

    /**
     * 麦上用户
     **/
    val playingUserIds = HashSet<String>()

    /**
     * Payload compared by string equality in the payload bind. Any other payload string leaves the
     * row untouched.
     */
    val notifyOnMicTag: String = "notifyOnMicTag"

    override fun convert(holder: ViewBindingHolder, item: MemberInfo?, payloads: List<Any>) {
        // Non-string payloads and strings other than the tag are ignored, so the row keeps what
        // the last bind drew.
        payloads.forEach {
            if (it is String) {
                if (it == notifyOnMicTag) {
                    val binding = holder.binding as MemberItemBinding
                    // A member whose userId is null, or absent from playingUserIds, gets resource
                    // 0, which clears the image before it is hidden.
                    ImageViewUtils.loadResourceImageOrClear(binding.imageView3, if ((item?.userId != null) && item.userId in playingUserIds) R.mipmap.ic_room_music_playing_anim else 0)
                    ViewUtils.setVisibleOrGone(binding.imageView3, (item?.userId != null) && item.userId in playingUserIds)
                }
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): ViewBinding {
        return MemberItemBinding.bind(inflater.inflate(R.layout.item_room_members, parent, false))
    }

    override fun convert(holder: ViewBindingHolder, item: MemberInfo?) {
        val binding = holder.binding as MemberItemBinding
        // The separator is hidden only for the row at layoutPosition 0. Every later row shows it.
        ViewUtils.setVisibleOrGone(binding.line, holder.layoutPosition != 0)
        // The avatar is requested at 66dp square, converted to pixels.
        ImageViewUtils.loadImageSized(binding.ivAvatar, item?.avatar?.resolveUrl(), DensityUtils.dpToPx(66f), DensityUtils.dpToPx(66f))
        ViewUtils.applyGradientText(binding.tvNickname, item?.nicknameColor?.toString(), R.color.color_white)
        binding.tvNickname.text = item?.nickname
        binding.tvUserId.setUserId(UserIdTextView.UserIdBean(item?.isBeautyId, item?.userId, item?.idTextColor, item?.iconSize))

        // Owner wins over manager, so a member flagged as both shows only the owner icon. A value
        // of 0 means no icon and hides the view.
        val roleIcon = when {
            item?.isOwner == true -> R.mipmap.ic_room_role_owner
            item?.isManager == true -> R.mipmap.ic_room_role_manager
            else -> 0
        }
        binding.imageView4.setImageResource(roleIcon)
        ViewUtils.setVisibleOrGone(binding.imageView4, roleIcon != 0)

        // The guild name and the agent logo both depend on guildRoleLogo, not guildName. When the
        // logo is empty, the views are only hidden, not cleared.
        ViewUtils.setVisibleOrGone(binding.nameMarquee, item?.guildRoleLogo.isNullOrEmpty().not())
        if (item?.guildRoleLogo.isNullOrEmpty().not()) {
            binding.nameMarquee.text = item?.guildName
        }
        ViewUtils.setVisibleOrGone(binding.ivAgent, item?.guildRoleLogo.isNullOrEmpty().not())
        if (item?.guildRoleLogo.isNullOrEmpty().not()) {
            ImageViewUtils.loadImageSimple(binding.ivAgent, item?.guildRoleLogo)
        }
        // Selected only when gender is exactly "M". Any other value, null included, leaves it
        // unselected.
        binding.imageView5.isSelected = item?.gender == "M"

        ImageViewUtils.loadResourceImageOrClear(binding.imageView3, if (item?.userId != null && item.userId in playingUserIds) {
            R.mipmap.ic_room_music_playing_anim
        } else {
            0
        })
        ViewUtils.setVisibleOrGone(binding.imageView3, item?.userId != null && item.userId in playingUserIds)
        // roleBadge comes first, then the levelPicList entries. For example, badge "a" and levels
        // ["b","c"] give ["a","b","c"]. This row is never hidden, even when the list is empty.
        val list: ArrayList<String> = arrayListOf()
        item?.roleBadge?.let {
            list.add(it)
        }
        item?.levelPicList?.let {
            list.addAll(it)
        }
        binding.medalView1.setMedals(list, 24f)

        ViewUtils.setVisibleOrGone(binding.medalView2, !item?.nameplateList.isNullOrEmpty())
        binding.medalView2.setMedals(item?.nameplateList, 24f)

        // Hidden when medals is null or empty. These square medals are drawn at 28f, while the
        // other rows use 24f.
        ViewUtils.setVisibleOrGone(binding.medalViewSquareMedal, !item?.medals.isNullOrEmpty())
        binding.medalViewSquareMedal.setMedals(item?.medals, 28f)
    }
}
