/*
 * Shows a lucky gift chat row for a SendGiftLuckyGiftNormalAttachment.Data item. createBinding
 * inflates item_room_small_lucky_gift and requires four child views, keeping three of them in the
 * binding. bindData writes the nickname, the reward number and a fixed HTML description, which is
 * parsed once and cached in descText.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat

import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding as Binding
import app.ui.binding.ContentMarqueeBinding as SmallLuckyGiftBinding
import views.ViewFinder as ViewLookup
import com.base.common.utils.getStringById
import com.base.common.widget.MarqueeTextView
import com.cheers.samer.R
import com.model.room.bean.msgattachments.SendGiftLuckyGiftNormalAttachment
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseRoomChatViewHolder

class LuckyGiftViewHolder(parent: ViewGroup, viewType: Int) :
    BaseRoomChatViewHolder<Binding, Any>(parent, viewType) {

    override fun bindData(item: Any?) {
        val item = item as SendGiftLuckyGiftNormalAttachment.Data?
        val giftBinding = binding as SmallLuckyGiftBinding
        giftBinding.contentMarquee.text = item?.getNickname()
        giftBinding.rewardText.text = item?.getRewardNum()
        giftBinding.nicknameText.text = getDesc()
    }

    /**
     * The cache is per holder, so each holder parses the string resource only on its first bind.
     */
    var descText: Spanned? = null

    /**
     * The single-argument Html.fromHtml is deprecated on newer API levels, which is why the
     * warning is suppressed.
     */
    @Suppress("DEPRECATION")
    private fun getDesc(): Spanned {
        if (descText == null) {
            descText = Html.fromHtml(
                getStringById(R.string.text_lucky_gift_holder_desc)
            )
        }
        return descText!!
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): Binding {
        val view = inflater!!.inflate(R.layout.item_room_small_lucky_gift, parent, false)
        // 依次查找子View，缺失时报告对应的ID
        var missingId = R.id.tvCoin
        val coinText = ViewLookup.findView(R.id.tvCoin, view) as MarqueeTextView?
        if (coinText != null) {
            missingId = R.id.tvLuckyGift
            val luckyGiftText = ViewLookup.findView(R.id.tvLuckyGift, view) as TextView?
            if (luckyGiftText != null) {
                missingId = R.id.tvNickname
                val nicknameText = ViewLookup.findView(R.id.tvNickname, view) as MarqueeTextView?
                if (nicknameText != null) {
                    missingId = R.id.tvWin
                    if ((ViewLookup.findView(R.id.tvWin, view) as TextView?) != null) {
                        return SmallLuckyGiftBinding(view as ConstraintLayout, coinText, luckyGiftText, nicknameText)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
