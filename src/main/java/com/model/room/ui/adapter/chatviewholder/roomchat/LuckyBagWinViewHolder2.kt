/*
 * Shows a lucky-bag win in room chat: the gift icon and one sentence that names the bag owner, the
 * winner with the gift name, and the prize text, each part colored. createBinding checks three
 * child views in order and throws with the name of the first missing one. bindData formats the
 * sentence and colors it through applyHighlight, and onRecycled clears the icon and the text. The
 * base class is typed with plain ViewBinding, so every use casts mBinding to
 * LuckyBagWinGiftBinding.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.room.data.LuckyBagAttachment
import views.ViewFinder
import com.base.common.base.app.BaseApp
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.common.widget.ExpandableTextView
import com.cheers.samer.R
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseRoomChatViewHolder
import com.model.room.utils.ResUtils
import app.ui.binding.ConstraintExpandableBinding as LuckyBagWinGiftBinding
class LuckyBagWinViewHolder2(parent: ViewGroup, viewType: Int) :
    BaseRoomChatViewHolder<ViewBinding, LuckyBagAttachment.WinInfo?>(parent, viewType) {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_room_lucky_bag_win_gift, parent, false)
        // id of the view that is looked up, used in the error message when it is missing
        var id = R.id.ivBg1
        // ivBg1 is only checked for presence and is not passed to the binding. id follows the view
        // being searched, so the throw at the end names the first one that is missing.
        if (ViewFinder.findChildViewById(R.id.ivBg1, view) as ImageView? != null) {
            id = R.id.ivLuckyBag
            val ivLuckyBag = ViewFinder.findChildViewById(R.id.ivLuckyBag, view) as ImageView?
            if (ivLuckyBag != null) {
                id = R.id.tvDesc
                val tvDesc = ViewFinder.findChildViewById(R.id.tvDesc, view) as ExpandableTextView?
                if (tvDesc != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    return LuckyBagWinGiftBinding(view as ConstraintLayout, ivLuckyBag, tvDesc)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @SuppressLint("StringFormatInvalid", "StringFormatMatches")
    override fun bindData(data: LuckyBagAttachment.WinInfo?) {
        // createBinding only ever returns this type, so the cast holds.
        val binding = mBinding as LuckyBagWinGiftBinding
        ImageViewUtils.loadImageWithPlaceholder(
            binding.ivLuckyBag,
            data?.giftInfo?.giftIcon,
            DensityUtils.dp2px(52f),
            DensityUtils.dp2px(52f),
            0
        )

        val sender = data?.ownerName.orEmpty()
        val receiverName = data?.winnerName.orEmpty()
        // The winner and the gift name form one string and are highlighted as one span; winner A
        // and gift B give the target A B.
        val receiver = "$receiverName ${data?.giftInfo?.giftName.orEmpty()}"
        val amount = data?.prizeText.orEmpty()

        val contentFormat = getStringById(R.string.voiceroom_text_get_gift_lucky_bag)
        val text = String.format(contentFormat, sender, receiver, amount)

        val content = SpannableStringBuilder(text)

        // The sender and the receiver are colored at their first occurrence and the amount at its
        // last. This keeps the prize span at the end when the same text also appears earlier in
        // the sentence.
        applyHighlight(content, sender, lastMatch = false)
        applyHighlight(content, receiver, lastMatch = false)
        applyHighlight(content, amount, lastMatch = true)

        binding.tvDesc.text = content
    }

    override fun onRecycled() {
        boundData = null
        try {
            val binding = mBinding as LuckyBagWinGiftBinding
            ImageViewUtils.clear(binding.ivLuckyBag)
        } catch (_: Exception) {
        }
        (mBinding as LuckyBagWinGiftBinding).tvDesc.text = ""
    }

    companion object {
        @JvmStatic
        fun applyHighlight(
            content: SpannableStringBuilder,
            target: String,
            lastMatch: Boolean
        ) {
            // For content abXab and target ab, the first match gives span 0..2 and the last match
            // gives 3..5.
            val start = if (lastMatch) {
                content.lastIndexOf(target)
            } else {
                content.indexOf(target)
            }

            val end = start + target.length

            // A target that is not found yields -1 and no span is set. end is computed beforehand
            // but used only when start is valid.
            if (start >= 0) {
                val color = ResUtils.getColor(R.color.color_fdcb0a, BaseApp.instance.appContext())
                content.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    }
}
