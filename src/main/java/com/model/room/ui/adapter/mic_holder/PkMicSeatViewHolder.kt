/*
 * Renders one seat of a PK layout. bind does a full refresh from the seat's info and its
 * PkMicSeatType, which sets the seat artwork before the avatar receives the info. updateWithDiffs
 * redraws only the parts named by diff markers, so a small change does not rebind the whole seat.
 * Emojis are handled separately through showEmoji.
 */
package com.model.room.ui.adapter.mic_holder

import com.base.common.utils.ViewUtils
import com.base.network.bean.RoomInfoBean
import com.cheers.samer.R
import app.ui.binding.PkMicSeatBinding
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import com.model.room.widgets.diff.MicDiff
import viewholder.BaseViewHolder

class PkMicSeatViewHolder(val binding: PkMicSeatBinding) : BaseViewHolder(binding.root) {

    /**
     * Each marker in list updates only its matching view, in list order, and unknown entries are
     * skipped. When info or its user is null the nulls are passed through to the avatar and
     * nickname, while charm falls back to "0".
     */
    fun updateWithDiffs(info: RoomInfoBean.MicInfo?, list: List<Any>) {
        for (o in list) {
            if (o === MicDiff.AVATAR) {
                binding.micAvatar.setMicInfoForAvatar(info?.user?.avatar)
                continue
            } else if (o === MicDiff.HEAD) {
                binding.micAvatar.setMicInfoForHead(info?.user?.head, info?.user?.headResourceType)
                continue
            } else if (o === MicDiff.NICKNAME) {
                binding.tvNickname.apply {
                    text = info?.user?.nickname
                    ViewUtils.applyGradientText(this, info?.user?.vipLevel?.toString(), R.color.color_white)
                }
                continue
            } else if (o === MicDiff.STATUS) {
                binding.micAvatar.setMicInfoForStatus(info?.status)
                continue
            } else if (o == MicDiff.LOCK) {
                binding.micAvatar.setMicInfoForLock(info?.lock)
                continue
            } else if (o == MicDiff.CHARM) {
                binding.tvCharm.text = info?.user?.charm ?: "0"
                continue
            }
        }
    }

    fun bind(info: RoomInfoBean.MicInfo?, micSeatType: PkMicSeatType) {
        binding.micAvatar.apply {
            setEmptyMicSeatImgId(micSeatType.emptyMicSeatImgId)
            setEmptyMicSeatImgLockId(micSeatType.lockMicSeatImgId)
            setAvatarForegroundId(micSeatType.avatarForegroundId)
            setMicInfo(info)
        }

        // An empty seat hides crown, charm and user info and shows a 1-based seat number unless it
        // is the host seat. For example, micSeatPosition 0 shows "1", and a null info also shows
        // "1".
        val type = info?.user
        when (type) {
            null -> {
                ViewUtils.setGone(binding.ivCrown, true)
                ViewUtils.setGone(binding.tvCharm, true)
                ViewUtils.setGone(binding.llUserInfo, true)
                binding.tvNickname.text = ""
                ViewUtils.setVisibleOrGone(binding.tvSeatNumber, micSeatType != PkMicSeatType.Host)
                binding.tvSeatNumber.text = ((info?.micSeatPosition ?: 0) + 1).toString()
            }
            else -> {
                ViewUtils.setVisibleOrGone(binding.ivCrown, true)
                ViewUtils.setVisibleOrGone(binding.tvCharm, true)
                ViewUtils.setVisibleOrGone(binding.llUserInfo, true)
                binding.tvCharm.text = type.charm ?: "0"
                binding.tvNickname.apply {
                    text = type.nickname
                    ViewUtils.applyGradientText(this, type.vipLevel?.toString(), R.color.color_white)
                }
                ViewUtils.setVisibleOrGone(binding.tvSeatNumber, false)
            }
        }

        // Applied for both empty and occupied seats, so a holder reused for another type loses a
        // stale host indicator.
        ViewUtils.setVisibleOrGone(
            binding.hostIndicator, micSeatType == PkMicSeatType.Host
        )

        // Every full bind passes no emoji to the emoji view, the same call the BaiShun adapter
        // makes in its full convert.
        binding.userEmoji.showEmojiGame(null, true, 2000)
    }

    /**
     * Shows the latest of the emojis sent on this seat for two seconds, as the seat adapters do.
     */
    fun showEmoji(info: RoomInfoBean.MicInfo?, emojis: List<UserSendEmojiAttachment.EmojiInfo>) {
        // An empty list does nothing, and earlier entries in the list are never shown.
        emojis.lastOrNull()?.let { binding.userEmoji.showEmojiGame(it.getEmojiGame(), false, 2000) }
    }
}
