/*
 * Adapts a list of seat infos, each possibly null, to BaiShun game seats. The full convert sets
 * the invite button, the seat artwork and the avatar. The payload overload applies only the diff
 * markers and emoji beans it receives. onCreateDefViewHolder builds every holder by hand from a
 * fixed layout. gameMode reaches a holder only through the payload path, as its inGame flag, and
 * both paths hide the invite button while that flag is true.
 */
package com.model.room.ui.adapter.micseat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.ui.adapter.giftDialog.ActionClickListener
import com.base.common.utils.ViewUtils
import com.base.network.bean.RoomInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cheers.samer.R
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import com.model.room.ui.adapter.mic_holder.BaiShunMicSeatViewHolder
import com.model.room.ui.fragment.game.baishun.BaiShunMicSeatFragment
import com.model.room.widgets.BaseRoomMicAvatar
import com.model.room.widgets.diff.MicDiff
import com.model.room.widgets.emojigame.SendEmojiGameView
import viewholder.BaseViewHolder
import views.ViewFinder as ViewBindingHelper
import app.ui.binding.EmojiGameBinding

/**
 * Starts with no data, and onCreateDefViewHolder inflates the item layout itself.
 */
class RoomBaiShunMicSeatAdapter(var gameMode: Boolean = false) :
    BaseQuickAdapter<RoomInfoBean.MicInfo?, BaseViewHolder>(-1, null) {
    var micSeatListener: BaiShunMicSeatFragment.Listener? = null

    /**
     * Full bind. The cast holds because onCreateDefViewHolder only returns
     * BaiShunMicSeatViewHolder.
     */
    override fun convert(helper: BaseViewHolder, item: RoomInfoBean.MicInfo?) {
        val holder = helper as BaiShunMicSeatViewHolder
        val type = item
        val binding = holder.binding
        // The listener is rebuilt on every bind so it carries action 24, this adapter and the
        // current seat info rather than the info of a recycled position.
        binding.tvGameInvite.setOnClickListener(
            ActionClickListener(
                24,
                this,
                type
            )
        )
        // A seat is an invite seat only when gameMic is exactly "YES". The button then shows only
        // if no user is seated and the holder is not in game. For example, "YES" with a null user
        // and inGame false shows it, while any seated user hides it.
        val isInviteSeat = type?.gameMic == "YES"
        binding.tvGameInvite.apply {
            ViewUtils.setVisibleOrGone(this, isInviteSeat && type?.user == null && !holder.inGame)
        }
        // Art is chosen before setMicInfo, which is the same order the GAME_MIC_ICON path uses
        // when it redraws an empty seat.
        if (isInviteSeat) {
            binding.micAvatar.apply {
                setEmptyMicSeatImgId(R.mipmap.ic_room_baishun_game_mic_seat)
                setEmptyMicSeatImgLockId(R.mipmap.ic_room_game_mic_lock)
            }
        } else {
            binding.micAvatar.apply {
                setEmptyMicSeatImgId(R.mipmap.ic_room_baloot_mic_seat)
                setEmptyMicSeatImgLockId(R.mipmap.ic_room_game_empty_mic_lock)
            }
        }
        binding.micAvatar.setMicInfo(type)
        binding.ivUserEmoji.showEmojiGame(null, true, 2000)
    }

    /**
     * Partial bind. inGame is refreshed from gameMode first because the MIC_GAME check reads it.
     * Each payload is handled on its own, in order, and any payload that is not recognized is
     * ignored.
     */
    override fun convert(helper: BaseViewHolder, item: RoomInfoBean.MicInfo?, payloads: List<Any>) {
        val holder = helper as BaiShunMicSeatViewHolder
        val type = item
        holder.inGame = gameMode
        for (o in payloads) {
            // Uses the same visibility rule as the full bind, and a non-invite seat always hides
            // the button.
            if (o === MicDiff.MIC_GAME) {
                if (type?.gameMic == "YES") {
                    holder.binding.tvGameInvite.apply {
                        ViewUtils.setVisibleOrGone(this, type?.user == null && !holder.inGame)
                    }
                } else {
                    holder.binding.tvGameInvite.apply {
                        ViewUtils.setVisibleOrGone(this, false)
                    }
                }
                continue
            } else if (o === MicDiff.AVATAR) {
                holder.binding.micAvatar.setMicInfoForAvatar(type?.user?.avatar)
                continue
            } else if (o === MicDiff.HEAD) {
                holder.binding.micAvatar.setMicInfoForHead(type?.user?.head, type?.user?.headResourceType)
                continue
            } else if (o === MicDiff.STATUS) {
                holder.binding.micAvatar.setMicInfoForStatus(type?.status)
                continue
            } else if (o == MicDiff.LOCK) {
                holder.binding.micAvatar.setMicInfoForLock(type?.lock)
                continue
            } else if (o == MicDiff.GAME_MIC_ICON) {
                if (type?.gameMic == "YES") {
                    holder.binding.micAvatar.apply {
                        setEmptyMicSeatImgId(R.mipmap.ic_room_baishun_game_mic_seat)
                        setEmptyMicSeatImgLockId(R.mipmap.ic_room_game_mic_lock)
                    }
                } else {
                    holder.binding.micAvatar.apply {
                        setEmptyMicSeatImgId(R.mipmap.ic_room_baloot_mic_seat)
                        setEmptyMicSeatImgLockId(R.mipmap.ic_room_game_empty_mic_lock)
                    }
                }
                if (null == type?.user) {
                    holder.binding.micAvatar.setMicInfo(null)
                }
                continue
            } else if (o is UserSendEmojiAttachment.UserSendEmojiBean) {
                holder.binding.ivUserEmoji.showEmojiGame(o.getEmojiGame(), false, 2000)
                continue
            }
        }
    }

    // Inflates the seat item and binds its child views, failing on a missing one.
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_room_bai_shun_mic_seat, parent, false)
        // missingId is advanced just before each lookup, so a failed lookup names the first view
        // not found. For example, if ivUserEmoji and tvGameInvite exist but the avatar does not,
        // the message names vrVoiceRoomItemMicAvatar.
        var missingId = R.id.ivUserEmoji
        val userEmoji = ViewBindingHelper.findChildView(R.id.ivUserEmoji, view) as SendEmojiGameView?
        if (userEmoji != null) {
            missingId = R.id.tvGameInvite
            val tvGameInvite = ViewBindingHelper.findChildView(R.id.tvGameInvite, view) as TextView?
            if (tvGameInvite != null) {
                missingId = R.id.vrVoiceRoomItemMicAvatar
                val micAvatar =
                    ViewBindingHelper.findChildView(R.id.vrVoiceRoomItemMicAvatar, view) as BaseRoomMicAvatar?
                if (micAvatar != null) {
                    // The cast requires the layout's root view to be a ConstraintLayout.
                    val binding = EmojiGameBinding(view as ConstraintLayout, userEmoji, tvGameInvite, micAvatar)
                    return BaiShunMicSeatViewHolder(binding)
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
