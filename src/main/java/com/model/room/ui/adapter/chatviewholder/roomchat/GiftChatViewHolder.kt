/*
 * Renders a gift-sending message in room chat: the sender, the gift name with its count, the
 * receivers, the gift icon, and an optional week-star or customized-name label. createBinding
 * looks up each child view in a fixed order and throws with the resource name of the first missing
 * one. bindData builds three SpannableTextBuilder texts from RoomSendGiftInfo and applies them, or
 * blanks the views when data is null. onRecycled drops boundData, clears the icon and empties
 * every text, so a reused row shows nothing stale.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat

import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import views.ViewFinder
import com.base.common.base.app.BaseApp
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.SpannableTextBuilder
import com.base.common.utils.ViewUtils
import com.base.common.utils.getStringById
import com.base.common.widget.MarqueeTextView
import com.cheers.samer.R
import com.model.room.bean.RoomSendGiftInfo
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseRoomChatViewHolder
import com.model.room.utils.ResUtils
import app.ui.binding.RoomSubtitleBinding as GiftChatBinding
/**
 * 送礼类型消息
 */

class GiftChatViewHolder(parent: ViewGroup, viewType: Int) :
    BaseRoomChatViewHolder<GiftChatBinding, RoomSendGiftInfo?>(parent, viewType) {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): GiftChatBinding {
        val rootView = inflater.inflate(R.layout.item_room_gift_chat, parent, false)
        // id of the view that is looked up, used in the error message when it is missing
        var id = R.id.ivVoiceRoomItemMsgForGiftIcon
        val ivGiftIcon = ViewFinder.findChildViewById(R.id.ivVoiceRoomItemMsgForGiftIcon, rootView) as ImageView?
        if (ivGiftIcon != null) {
            // Each successful lookup moves id to the next view before that view is searched. When
            // a lookup returns null, id still names it for the throw at the end; for example, a
            // missing tvGiftName leaves id as tvVoiceRoomItemMsgForTextGiftName.
            id = R.id.llDesc
            // llDesc is only checked for presence and is not kept in the binding.
            if (ViewFinder.findChildViewById(R.id.llDesc, rootView) as LinearLayout? != null) {
                id = R.id.tvGiftWeekStar
                val tvGiftWeekStar = ViewFinder.findChildViewById(R.id.tvGiftWeekStar, rootView) as MarqueeTextView?
                if (tvGiftWeekStar != null) {
                    id = R.id.tvVoiceRoomItemMsgForTextGiftFromNickname
                    val tvFromNickname =
                        ViewFinder.findChildViewById(R.id.tvVoiceRoomItemMsgForTextGiftFromNickname, rootView) as TextView?
                    if (tvFromNickname != null) {
                        id = R.id.tvVoiceRoomItemMsgForTextGiftName
                        val tvGiftName =
                            ViewFinder.findChildViewById(R.id.tvVoiceRoomItemMsgForTextGiftName, rootView) as TextView?
                        if (tvGiftName != null) {
                            id = R.id.tvVoiceRoomItemMsgForTextGiftToNickname
                            val tvToNickname =
                                ViewFinder.findChildViewById(R.id.tvVoiceRoomItemMsgForTextGiftToNickname, rootView) as MarqueeTextView?
                            if (tvToNickname != null) {
                                // The layout root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                return GiftChatBinding(
                                    rootView as LinearLayout,
                                    ivGiftIcon,
                                    tvGiftWeekStar,
                                    tvFromNickname,
                                    tvGiftName,
                                    tvToNickname
                                )
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, and getResourceName turns the
        // remembered id into a readable name.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindData(data: RoomSendGiftInfo?) {
        val giftInfo = data

        var fromBuilder: SpannableTextBuilder? = null
        var toBuilder: SpannableTextBuilder? = null
        var giftName: SpannableTextBuilder? = null
        var iconUrl: String? = null

        if (giftInfo != null) {
            // The same white color highlights the sender and every receiver name.
            val highColor = ResUtils.getColor(R.color.color_white, BaseApp.instance.appContext())

            // --- build nickname, giftname, to ---
            fromBuilder = SpannableTextBuilder().apply {
                builder.append(String.format(getStringById(R.string.text_send_to_left_format), giftInfo.fromNickname ?: ""))
                highlightLast(highColor, giftInfo.fromNickname ?: "")
            }

            toBuilder = run {
                val targetName = giftInfo.recvUserInfo
                val separator = " ${getStringById(R.string.text_and)} "
                SpannableTextBuilder().apply {
                    // Receivers are joined by the localized text_and word with a space on each
                    // side, and only the names are colored. For receivers A and B the text reads
                    // A, separator, B. A null list leaves the builder empty, and a null receiver
                    // adds an empty name.
                    targetName?.forEachIndexed { index, receiver ->
                        val receiverNickname = receiver?.nick.orEmpty()
                        if (index == 0) {
                            appendColored(highColor, receiverNickname)
                        } else {
                            builder.append(separator)
                            appendColored(highColor, receiverNickname)
                        }
                    }
                }
            }
            val giftNumber = giftInfo.giftCount
            giftName = run {
                val nameBuilder = SpannableTextBuilder()
                nameBuilder.builder.append(giftInfo.giftInfo?.giftName ?: "")
                nameBuilder.builder.append("x")
                // The count follows a literal x and is drawn at 1.2 times the text size. A gift
                // named Rose with count 3 gives Rosex3, with only the 3 enlarged.
                nameBuilder.append(
                    giftNumber.toString(),
                    RelativeSizeSpan(1.2f),
                    null
                )
                nameBuilder
            }
            iconUrl = giftInfo.giftInfo?.giftIcon
        }
        // --- apply texts ---
        fromBuilder?.applyToView(mBinding.tvFromNickname) ?: run {
            mBinding.tvFromNickname.text = ""
        }
        giftName?.applyToView(mBinding.tvGiftName) ?: run {
            mBinding.tvGiftName.text = ""
        }
        toBuilder?.applyToView(mBinding.tvToNickname) ?: run {
            mBinding.tvToNickname.text = ""
        }

        // iconUrl stays null when data or its giftInfo is null.
        ImageViewUtils.loadImageWithPlaceholder(
            mBinding.ivVoiceRoomItemMsgForGiftIcon,
            iconUrl,
            DensityUtils.dp2px(44f),
            DensityUtils.dp2px(44f),
            0
        )

        // The label shows when either flag is true and is hidden for null data.
        val showWeekStar = (data?.isWeekStar ?: false) || (data?.hasCustomizedName ?: false)
        ViewUtils.setVisibleOrGone(mBinding.tvGiftWeekStar, showWeekStar)

        // The week star takes priority when both flags are set. When neither flag is set the text
        // is left as it was, but the view is already gone.
        if (data?.isWeekStar == true) {
            mBinding.tvGiftWeekStar.text = data.weekStartUsername
        } else if (data?.hasCustomizedName == true) {
            mBinding.tvGiftWeekStar.text = data.customizedName
        }
    }

    override fun onRecycled() {
        // boundData is reset here, and every view that bindData writes is cleared, including the
        // week-star label.
        boundData = null
        try {
            ImageViewUtils.clear(mBinding.ivVoiceRoomItemMsgForGiftIcon)
        } catch (_: Exception) {

        }
        mBinding.tvFromNickname.text = ""
        mBinding.tvGiftName.text = ""
        mBinding.tvToNickname.text = ""
        mBinding.tvGiftWeekStar.text = ""
    }
}
