/*
 * Shows a gift chat message: initView inflates the gift layout into the shared message container
 * and builds giftBinding from its child views, and bind then fills that binding from the message's
 * GiftAttachment. bind runs the base bind first, then loads the gift icon at 72dp square, shows
 * the gift count, decides whether the income label on the shared binding is visible, and picks one
 * display name. giftBinding is lateinit and is assigned only in initView, so initView has to run
 * before bind.
 */
package com.model.chat.ui.adapter.viewholder.chatMessage

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.widget.MarqueeTextView
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.chat.response.ChatMsgBean
import com.model.chat.ui.attachments.GiftAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import valretec.ChatMessageBinding
import databinding.GiftMessageBinding
import views.ViewFinder as ViewLookup
class GiftMessageViewHolder(parent: ChatMessageBinding, viewType: Int) : BaseChatViewHolder(parent, viewType) {
    lateinit var giftBinding: GiftMessageBinding
    override fun bind(message: ChatMsgBean, lastBean: ChatMsgBean?) {
        super.bind(message, lastBean)
        // The unchecked cast assumes this holder is bound only to gift messages; any other
        // attachment type throws ClassCastException.
        val attachment = message.message.imMessage.attachment as GiftAttachment
        val gift = attachment.data.value
        ImageViewUtils.loadImageWithPlaceholder(giftBinding.giftIcon, gift?.gift?.icon, DensityUtils.dp2px(72f), DensityUtils.dp2px(72f), 0)
        giftBinding.pagerView.text = "x ${gift?.number}"
        // A null income becomes an empty string, which then fails to parse and counts as zero.
        val diamondIncome = gift?.diamondIncome ?: ""
        val userBean = UserInfoBean.Holder.userBean
        // Income is shown only when the current user is known and not female and the message is
        // incoming; every other case hides it.
        if (userBean?.isFemale == false && data?.message?.imMessage?.direct == MsgDirectionEnum.In) {
            // A value of "12.5" parses to 12.5 and shows "+12.5", while "" or "abc" falls back to
            // 0.0 and hides the label.
            val income = kotlin.runCatching { diamondIncome.toDouble() }.getOrDefault(0.0)
            if (income == 0.0) {
                binding.incomeText?.visibility = View.GONE
            } else {
                binding.incomeText?.visibility = View.VISIBLE
                // The original string is shown, not the parsed number, so "5.00" appears as
                // "+5.00".
                binding.incomeText?.text = "+$diamondIncome"
            }
        } else {
            binding.incomeText?.visibility = View.GONE
        }
        // The week-star username wins over the customized name, which wins over the plain gift
        // name; each flag already requires its name to be non-empty.
        if (gift?.gift?.isWeekStart == true) {
            giftBinding.backgroundView.text = gift.gift?.weekStartUsername
        } else if (gift?.gift?.isCustomized == true) {
            giftBinding.backgroundView.text = gift.gift?.customizedName
        } else {
            giftBinding.backgroundView.text = gift?.gift?.name
        }
    }

    override fun initView() {
        // The view is inflated without attaching so it can be added to the container explicitly on
        // the next line.
        val view = LayoutInflater.from(itemView.context).inflate(R.layout.item_chat_gift_msg, binding.messageContainer, false)
        binding.messageContainer?.addView(view)
        // Look up each child view; the id of the first missing one is reported
        var missingId = R.id.ivGift
        val ivGift = ViewLookup.findChildViewById(R.id.ivGift, view) as ImageView?
        if (ivGift != null) {
            val root = view as ConstraintLayout
            // missingId is moved forward just before each lookup, so a failure reports the view
            // that was not found.
            missingId = R.id.tvGiftCount
            val tvGiftCount = ViewLookup.findChildViewById(R.id.tvGiftCount, view) as TextView?
            if (tvGiftCount != null) {
                missingId = R.id.tvGiftName
                val tvGiftName = ViewLookup.findChildViewById(R.id.tvGiftName, view) as MarqueeTextView?
                if (tvGiftName != null) {
                    giftBinding = GiftMessageBinding(root, ivGift, tvGiftCount, tvGiftName, 1)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
