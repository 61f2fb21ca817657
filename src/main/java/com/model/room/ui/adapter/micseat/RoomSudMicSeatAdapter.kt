/*
 * Binds room mic seats for a game list, where each seat's gameMic flag picks the empty-seat and
 * locked-seat images and decides whether an invite button may appear. The adapter-wide gameStarted
 * flag is copied into each holder's inGame at the start of every full or payload bind, so changing
 * it takes effect only on rebind. A full bind sets the images before setMicInfo, while a payload
 * bind reacts to MicDiff values one by one. onCreateDefViewHolder checks the three required child
 * views before building a holder.
 */
package com.model.room.ui.adapter.micseat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.ui.adapter.giftDialog.ActionClickListener
import com.base.common.utils.ViewUtils
import com.base.network.bean.RoomInfoBean
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cheers.samer.R
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import com.model.room.ui.adapter.mic_holder.SudMicSetViewHolder
import com.model.room.ui.fragment.game.sud.SudMicSeatFragment
import com.model.room.widgets.BaseRoomMicAvatar
import com.model.room.widgets.diff.MicDiff
import com.model.room.widgets.emojigame.SendEmojiGameView
import app.ui.binding.EmojiGameBinding as SudMicSeatBinding
import views.ViewFinder
/**
 * gameStarted is mutable and read on every bind; while it is true, no seat shows the invite
 * button.
 */
class RoomSudMicSeatAdapter(var gameStarted: Boolean = false) :
    BaseQuickAdapter<RoomInfoBean.MicInfo?, SudMicSetViewHolder>(-1, null) {


    var micSeatListener: SudMicSeatFragment.Listener? = null

    override fun convert(
        holder: SudMicSetViewHolder,
        itemData: RoomInfoBean.MicInfo?,
    ) {
        val binding = holder.binding
        binding.tvGameInvite.setOnClickListener(ActionClickListener(26, this, itemData))
        holder.inGame = gameStarted
        // Only the exact string "YES" enables the game seat. A null item, a null flag or any other
        // value counts as disabled.
        val isEnabledGame = itemData?.gameMic == "YES"
        binding.apply {
            // apply returns the avatar, so setMicInfo runs after both image ids are set, and an
            // empty seat is drawn with the chosen images.
            micAvatar.apply {
                // The invite appears on a game seat only when the seat is empty and no game is
                // running. For example, an empty "YES" seat shows it while gameStarted is false
                // and hides it once gameStarted is true and the seat is rebound.
                if (isEnabledGame) {
                    ViewUtils.setVisibleOrGone(
                        binding.tvGameInvite,
                        itemData?.user == null && holder.inGame.not()
                    )
                    setEmptyMicSeatImgId(R.mipmap.ic_room_baishun_game_mic_seat)
                    setEmptyMicSeatImgLockId(R.mipmap.ic_room_game_mic_lock)
                } else {
                    ViewUtils.setVisibleOrGone(binding.tvGameInvite, false)
                    setEmptyMicSeatImgId(R.mipmap.ic_room_baloot_mic_seat)
                    setEmptyMicSeatImgLockId(R.mipmap.ic_room_game_empty_mic_lock)
                }
            }.setMicInfo(itemData)
            // A full bind passes null here; emoji content reaches this view only through the
            // payload overload.
            ivUserEmoji.showEmojiGame(null, true, 2000)

        }
    }

    override fun convert(
        holder: SudMicSetViewHolder, itemData: RoomInfoBean.MicInfo?, payloads: List<Any>,
    ) {
        LogUtils.d("gameStartStatus", gameStarted, "SudMicSetViewHolder")
        holder.inGame = gameStarted
        for (payload in payloads) {
            val binding = holder.binding
            // Payloads that match no branch are ignored, and matched ones are applied in the order
            // received.
            when (payload) {
                MicDiff.MIC_GAME -> {
                    val isEnabledGame = itemData?.gameMic == "YES"
                    if (isEnabledGame) {
                        ViewUtils.setVisibleOrGone(
                            binding.tvGameInvite,
                            itemData?.user == null && holder.inGame.not()
                        )
                    } else {
                        ViewUtils.setVisibleOrGone(binding.tvGameInvite, false)
                    }
                }

                MicDiff.AVATAR -> binding.micAvatar.setMicInfoForAvatar(itemData?.user?.avatar)
                MicDiff.HEAD -> binding.micAvatar.setMicInfoForHead(
                    itemData?.user?.head, itemData?.user?.headResourceType
                )

                MicDiff.STATUS -> binding.micAvatar.setMicInfoForStatus(itemData?.status)
                MicDiff.LOCK -> binding.micAvatar.setMicInfoForLock(itemData?.lock)
                MicDiff.GAME_MIC_ICON -> {
                    val isEnabledGame = itemData?.gameMic == "YES"
                    binding.micAvatar.apply {
                        if (isEnabledGame) {
                            setEmptyMicSeatImgId(R.mipmap.ic_room_baishun_game_mic_seat)
                            setEmptyMicSeatImgLockId(R.mipmap.ic_room_game_mic_lock)
                        } else {
                            setEmptyMicSeatImgId(R.mipmap.ic_room_baloot_mic_seat)
                            setEmptyMicSeatImgLockId(R.mipmap.ic_room_game_empty_mic_lock)
                        }
                    }
                    // Re-rendering with null makes an empty seat pick up the new image ids at
                    // once; an occupied seat is not redrawn here.
                    if (itemData?.user == null) {
                        binding.micAvatar.setMicInfo(null)
                    }
                }

                is UserSendEmojiAttachment.UserSendEmojiBean -> binding.ivUserEmoji.showEmojiGame(
                    payload.getEmojiGame(), false, 2000
                )
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): SudMicSetViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_room_sud_mic_seat,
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
                    // Fails with a cast error if the inflated root is not a ConstraintLayout.
                    val binding = SudMicSeatBinding(
                        view as ConstraintLayout,
                        ivUserEmoji,
                        tvGameInvite,
                        micAvatar
                    )
                    return SudMicSetViewHolder(binding)
                }
            }
        }
        // Reached when any of the three lookups returns null. For example, with ivUserEmoji
        // present but tvGameInvite missing, missingId holds tvGameInvite's id and the avatar
        // lookup is skipped.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
