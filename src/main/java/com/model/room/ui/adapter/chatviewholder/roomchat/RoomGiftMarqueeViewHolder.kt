/*
 * Turns a gift-send record into a marquee chat row. It builds three styled texts (the sender, the
 * joined receiver nicks, and the gift name with its combo count), loads the gift icon and shows a
 * badge for week-star or customized-name gifts. bindData and onRecycled both cast mBinding to the
 * GiftMarqueeBinding that createBinding inflates. onRecycled blanks the data, the icon and all
 * four texts so that a reused row keeps nothing from the last gift.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat

import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import databinding.GiftMarqueeBinding
import com.base.common.base.app.App
import com.base.common.utils.DensityUtils
import com.base.common.utils.SpannableTextBuilder
import com.base.common.utils.clear
import com.base.common.utils.getStringById
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.base.common.utils.visibleOrGone
import com.cheers.samer.R
import com.model.room.bean.RoomSendGiftInfo
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseRoomChatViewHolder
import com.model.room.utils.RoomColorUtils

/**
 * Description:房间跑马灯礼物
 */
class RoomGiftMarqueeViewHolder(parent: ViewGroup, roomId: Int) :
    BaseRoomChatViewHolder<ViewBinding, Any>(parent, roomId) {

    /**
     * attachToRoot is false: the parent only supplies layout params, and the view is not added to
     * it here.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return GiftMarqueeBinding.inflate(inflater, parent, false)
    }

    override fun bindData(data: Any?) {
        // data must be a RoomSendGiftInfo or null; any other type makes this cast throw.
        val sendGiftInfo = data as RoomSendGiftInfo?

        val binding = mBinding as GiftMarqueeBinding

        // 使用 SpannableTextBuilder 拼接文字
        val subtitleBuilder = sendGiftInfo?.let {
            // A null senderNick is formatted and highlighted as "", so the template still renders.
            SpannableTextBuilder().apply {
                // 发送者
                builder.append(String.format(getStringById(R.string.text_send_to_left_format), it.senderNick ?: ""))
                highlightLast(
                    RoomColorUtils.getColor(
                        R.color.color_white,
                        App.instance.getContext()
                    ),
                    it.senderNick ?: ""
                )
            }
        }

        val recvBuilder = sendGiftInfo?.let {
            // For receivers A, B and C, the name is "A", then text_and_format("A","B"), then
            // text_and_format of that result with "C". A null or empty list leaves "", and a null
            // entry adds "".
            var targetUserName = ""

            //多人送礼显示，使用等多人语言拼接
            it.recvUserInfo?.forEachIndexed { index, sendGift ->
                if (index == 0) targetUserName = sendGift?.nick ?: ""
                else {
                    targetUserName = String.format(
                        getStringById(R.string.text_and_format),
                        targetUserName,
                        sendGift?.nick ?: ""
                    )
                }
            }

            SpannableTextBuilder().apply {
                // 送人对应的用户昵称
                builder.append(targetUserName)

                // highlightLast runs once for each receiver nick with the same white color.
                it.recvUserInfo?.forEach { sendGift ->
                    highlightLast(
                        RoomColorUtils.getColor(R.color.color_white, App.instance.getContext()),
                        sendGift?.nick ?: ""
                    )
                }
            }
        }


        val giftBuilder = sendGiftInfo?.let {

            // A missing giftInfo gives an empty name, so the row still shows "x" and the count.
            val giftName = it.giftInfo?.giftName ?: ""

            SpannableTextBuilder().apply {
                // 礼物名字
                builder.append(giftName)
                // 总计
                builder.append("x")
                // 礼物数量
                append(((it.comboCount).toString()), RelativeSizeSpan(1.2f), null)
            }
        }

        val giftIcon = sendGiftInfo?.giftInfo?.giftIcon

        // 设置文本内容
        subtitleBuilder?.applyToView(binding.tvVoiceRoomItemMsgForTextGiftFromNickname)
            ?: run { binding.tvVoiceRoomItemMsgForTextGiftFromNickname.text = "" }
        // Each builder is null only when sendGiftInfo is null. The view is then set to "" so old
        // text is not left behind.
        giftBuilder?.applyToView(binding.tvVoiceRoomItemMsgForTextGiftName)
            ?: run { binding.tvVoiceRoomItemMsgForTextGiftName.text = "" }
        recvBuilder?.applyToView(binding.tvVoiceRoomItemMsgForTextGiftToNickname)
            ?: run { binding.tvVoiceRoomItemMsgForTextGiftToNickname.text = "" }
        // The icon is requested at 44dp square, converted to pixels.
        binding.ivVoiceRoomItemMsgForGiftIcon.loadImageWithPlaceholder(
            giftIcon,
            DensityUtils.dpToPx(44f),
            DensityUtils.dpToPx(44f),
            0
        )

        //周星或有自定义名称时显示
        val isWeekStart = sendGiftInfo?.isWeekStar == true
        val hasCustomizedName = sendGiftInfo?.hasCustomizedName() == true
        // The badge shows when either flag holds. When both hold, the week-star name wins because
        // it is checked first.
        binding.tvGiftWeekStar.visibleOrGone(isWeekStart || hasCustomizedName)
        //周星昵称
        if (sendGiftInfo?.isWeekStar == true) {
            binding.tvGiftWeekStar.text = sendGiftInfo.weekStartUsername
        } else if (sendGiftInfo?.hasCustomizedName() == true) {
            binding.tvGiftWeekStar.text = sendGiftInfo?.customizedName
        }
    }

    /**
     * Clears the bound data and every view that bindData writes.
     */
    override fun onRecycled() {
        boundData = null
        with(mBinding as GiftMarqueeBinding) {
            // An exception from clearing the image is swallowed, so the text resets below still
            // run.
            try {
                ivVoiceRoomItemMsgForGiftIcon.clear()
            } catch (e: Exception) {
            }
            tvVoiceRoomItemMsgForTextGiftFromNickname.text = ""
            tvVoiceRoomItemMsgForTextGiftName.text = ""
            tvVoiceRoomItemMsgForTextGiftToNickname.text = ""
            tvGiftWeekStar.text = ""
        }
    }
}
