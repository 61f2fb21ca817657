/*
 * Binds room mic seats into a list where each row has an avatar, an emoji view and an invite
 * button, and only positions 0..3 get the ready marker and the invite button. A full bind goes
 * through convert(holder, item), while partial updates arrive as MicDiff payloads that each touch
 * one view. Both paths end in updateRootVisibility, so hideSeatRoot decides whether seats 0..3 are
 * shown at all. onCreateDefViewHolder checks the three required child views and gives each holder
 * the readyUserId set.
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
import com.model.room.ui.adapter.mic_holder.BalootMicSeatViewHolder
import com.model.room.ui.fragment.game.BalootMicSeatFragment
import com.model.room.widgets.BaseRoomMicAvatar
import com.model.room.widgets.diff.MicDiff
import com.model.room.widgets.emojigame.SendEmojiGameView
import app.ui.binding.EmojiGameBinding2 as ItemRoomBalootMicSeatBinding
import views.ViewFinder
class RoomBalootMicSeatAdapter(
    val readyUserId: Set<String>,
    var isReadOnly: Boolean = false,
) : BaseQuickAdapter<RoomInfoBean.MicInfo?, BalootMicSeatViewHolder>(-1, null) {

    var micSeatListener: BalootMicSeatFragment.Listener? = null
    /**
     * Read only in updateRootVisibility, so a change shows on the next bind; with the default
     * true, seats 0..3 start hidden.
     */
    var hideSeatRoot = true

    override fun convert(holder: BalootMicSeatViewHolder, itemData: RoomInfoBean.MicInfo?) {
        val binding = holder.binding
        // The listener is rebuilt on every full bind, so it carries the current item rather than
        // the one the holder was first bound to.
        binding.tvGameInvite.setOnClickListener(ActionClickListener(25, this, itemData))
        val micSeatPosition = itemData?.micSeatPosition ?: -1
        val micAvatar = binding.micAvatar
        micAvatar.setMicInfo(itemData)
        binding.ivUserEmoji.showEmojiGame(null, true, 2000)
        val userId = itemData?.user?.id
        // Looks the user up in the holder's readyUserIds, which holds the readyUserId set passed
        // in when the holder was built.
        val isReady = userId in holder.readyUserIds
        ViewUtils.setVisibleOrGone(
            micAvatar.mBinding.ivGameReady,
            isReady && micSeatPosition in 0..3
        )
        if (micSeatPosition in 0..3) {
            // This is the same as an empty seat on a holder that is not read-only.
            // holder.isReadOnly is assigned only in the payload overload, so this reads the value
            // the holder last got there.
            val gameVisible = !(itemData?.user != null || holder.isReadOnly)
            ViewUtils.setVisibleOrGone(binding.tvGameInvite, gameVisible)
        } else {
            ViewUtils.setVisibleOrGone(binding.tvGameInvite, false)
        }
        updateRootVisibility(holder, itemData)
    }

    override fun convert(
        holder: BalootMicSeatViewHolder, itemData: RoomInfoBean.MicInfo?, payloads: List<Any>
    ) {
        // Copied before the loop so that the MIC_GAME case uses the adapter's current read-only
        // flag.
        holder.isReadOnly = isReadOnly
        for (payload in payloads) {
            val binding = holder.binding
            // Payloads that match no branch are ignored. Each matched one updates only its own
            // view, so several payloads in one call are applied in the order received.
            when (payload) {
                MicDiff.MIC_GAME -> {
                    val micSeatPosition = itemData?.micSeatPosition ?: -1
                    ViewUtils.setVisibleOrGone(
                        binding.tvGameInvite,
                        itemData?.user == null && micSeatPosition in 0..3 && !holder.isReadOnly
                    )
                }

                MicDiff.AVATAR -> binding.micAvatar.setMicInfoForAvatar(itemData?.user?.avatar)
                MicDiff.HEAD -> binding.micAvatar.setMicInfoForHead(
                    itemData?.user?.head, itemData?.user?.headResourceType
                )

                MicDiff.STATUS -> binding.micAvatar.setMicInfoForStatus(itemData?.status)
                MicDiff.LOCK -> binding.micAvatar.setMicInfoForLock(itemData?.lock)
                MicDiff.BALOOT_READY -> {
                    val micSeatPosition = itemData?.micSeatPosition ?: -1
                    ViewUtils.setVisibleOrGone(
                        binding.micAvatar.mBinding.ivGameReady,
                        itemData?.user?.id in holder.readyUserIds && micSeatPosition in 0..3
                    )
                }

                is UserSendEmojiAttachment.UserSendEmojiBean -> binding.ivUserEmoji.showEmojiGame(
                    payload.getEmojiGame(), false, 2000
                )
            }
        }

        // Runs after every payload pass, so any payload notification also re-applies hideSeatRoot.
        updateRootVisibility(holder, itemData)
    }

    // Seats 0..3 follow hideSeatRoot; every other seat stays visible.
    fun updateRootVisibility(
        holder: BalootMicSeatViewHolder,
        itemData: RoomInfoBean.MicInfo?
    ) {
        // A null item has a null position, which is not in 0..3, so its row stays visible. For
        // example, position 2 with hideSeatRoot true is gone, while position 5 is always shown.
        if (itemData?.micSeatPosition in 0..3) ViewUtils.setVisibleOrGone(
            holder.binding.root, !hideSeatRoot
        ) else ViewUtils.setVisibleOrGone(holder.binding.root, true)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BalootMicSeatViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_room_baloot_mic_seat,
            parent,
            false
        )
        // Id of the child looked up last, reported if it is missing.
        var missingId = R.id.ivUserEmoji
        val ivUserEmoji = ViewFinder.findChildViewById(R.id.ivUserEmoji, view) as SendEmojiGameView?
        if (ivUserEmoji != null) {
            missingId = R.id.tvGameInvite
            val tvGameInvite = ViewFinder.findChildViewById(R.id.tvGameInvite, view) as TextView?
            if (tvGameInvite != null) {
                missingId = R.id.vrVoiceRoomItemMicAvatar
                val micAvatar = ViewFinder.findChildViewById(
                    R.id.vrVoiceRoomItemMicAvatar,
                    view
                ) as BaseRoomMicAvatar?
                if (micAvatar != null) {
                    // The cast throws if the inflated root is not a ConstraintLayout.
                    val binding = ItemRoomBalootMicSeatBinding(
                        view as ConstraintLayout,
                        ivUserEmoji,
                        tvGameInvite,
                        micAvatar
                    )
                    return BalootMicSeatViewHolder(binding, readyUserId)
                }
            }
        }
        // Reached when any lookup returns null. missingId then holds the first absent child; for
        // example, if tvGameInvite is missing, the message names it and the avatar is never looked
        // up.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
