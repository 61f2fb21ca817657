/*
 * Renders a chat row announcing a gold lucky bag win. createBinding inflates
 * item_room_lucky_bag_win_gold and requires its background image and expandable text view.
 * bindData fills a string template with the winner, coin amount and gift name, puts a coin icon
 * span over the [coin] marker, and tints each of the three values through applyColorSpan. The
 * background is mirrored in right-to-left layouts.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding as Binding
import app.ui.binding.ExpandableBinding as ItemRoomLuckyBagWinGoldBinding
import views.ViewFinder as ViewLookup
import com.base.common.base.app.App
import com.base.common.utils.ScreenUtils
import com.base.common.utils.getStringById
import com.base.common.widget.ExpandableTextView
import com.cheers.samer.R
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseRoomChatViewHolder
import com.model.room.utils.ColorUtils
import app.room.data.GoldLuckyBagPush as LuckyBagMessage
import spans.CoinSpan

class LuckyBagWinViewHolder(
    parent: ViewGroup,
    viewType: Int
) : BaseRoomChatViewHolder<Binding, Any>(parent, viewType) {

    /**
     * One instance per holder, attached to a new builder on every bindData.
     */
    val coinSpan = CoinSpan(
        R.mipmap.ic_mine_wallet_coin,
        ScreenUtils.dpToPx(14f),
        ScreenUtils.dpToPx(2f)
    )

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): Binding {
        val view = inflater!!.inflate(R.layout.item_room_lucky_bag_win_gold, parent, false)
        // 依次查找子View，缺失时报告对应的ID
        var missingId = R.id.ivBg1
        val bgImage = ViewLookup.findView(R.id.ivBg1, view) as ImageView?
        if (bgImage != null) {
            missingId = R.id.tvDesc
            val descText = ViewLookup.findView(R.id.tvDesc, view) as ExpandableTextView?
            if (descText != null) {
                return ItemRoomLuckyBagWinGoldBinding(view as ConstraintLayout, bgImage, descText)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindData(item: Any?) {
        val winInfo = item as LuckyBagMessage.WinInfo?
        val userName = winInfo?.userName ?: ""
        val coinAmount = winInfo?.coinAmount ?: ""
        val giftName = winInfo?.giftName ?: ""

        //原始文案模板
        val formatText = getStringById(R.string.voiceroom_text_get_gold_lucky_bag)
        //替换占位：依次填入userName、coinAmount [coin]、giftName
        val replaceText = String.format(formatText, userName, "$coinAmount [coin] ", giftName)

        val builder = SpannableStringBuilder(replaceText)
        //搜索替换后文案中的[coin]
        val coinIndex = replaceText.indexOf("[coin]")
        //给[coin]加上金币icon，长度为6
        builder.setSpan(coinSpan, coinIndex, coinIndex + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        //给userName加上高亮色
        applyColorSpan(builder, userName)
        //给coinAmount加上高亮色
        applyColorSpan(builder, coinAmount, coinStart = userName.length)
        //给giftName加上高亮色
        applyColorSpan(builder, giftName, isBackward = true)

        val binding = binding as ItemRoomLuckyBagWinGoldBinding
        binding.tvDesc.text = builder
        // A recycled holder keeps its last scaleX, so the value is set on every bind in both
        // directions.
        binding.ivBg1.scaleX = if (binding.ivBg1.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
    }

    /**
     * @param isBackward 是否从后往前找子字符串
     */
    private fun applyColorSpan(
        builder: SpannableStringBuilder,
        subText: String,
        coinStart: Int = 0,
        isBackward: Boolean = false
    ) {
        // The gift name takes the last match; the other values take the first match at or after
        // coinStart.
        val start = if (isBackward) {
            builder.lastIndexOf(subText)
        } else {
            builder.indexOf(subText, coinStart)
        }
        // A missing subText gives -1 and no span, but an empty subText still matches and adds a
        // zero-length span.
        if (start >= 0) {
            val color = ColorUtils.getColor(R.color.color_fdcb0a, App.getContext())
            builder.setSpan(
                ForegroundColorSpan(color),
                start, start + subText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }
}
