/*
 * Lists the ranked contributors of a PK result, one row per RoomDevoteRankBean. createBinding
 * checks the avatar, the gold background and two marquee texts. convert fills these in and
 * decorates the first three layout positions with rank overlays and matching gold backgrounds. A
 * null item instead shows the ic_room_icon_pk_result_no_people image with no score. onViewRecycled
 * clears the avatar image and overlay when a row is recycled, so a reused holder is bare before
 * convert runs for it again.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MarqueeLinearBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.app.App
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils.clearImage
import com.base.common.utils.getStringById
import com.base.common.utils.loadAvatar
import com.base.common.utils.resolveUrl
import com.base.common.utils.setVisibleOrGone
import com.base.common.widget.MarqueeTextView
import com.base.network.bean.RoomDevoteRankBean
import com.cheers.samer.R
import views.ViewFinder
import viewholder.BaseViewHolder
import androidx.viewbinding.ViewBinding

class PkResultListAdapter : BaseBindingAdapter<Any?, ViewBinding>() {
    override fun createBinding(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.item_pk_result_list, parent, false)
        // Each required child is looked up in turn; the first missing id is reported
        var missingId = R.id.ivPkResultAvatar
        // The same first-missing-id scheme applies here. If mtvGlod1 is absent, for example, the
        // exception names mtvGlod1.
        val avatar = ViewFinder.findChildViewById(R.id.ivPkResultAvatar, view) as ImageView?
        if (avatar != null) {
            missingId = R.id.llGlod1Bg
            val goldBackground = ViewFinder.findChildViewById(R.id.llGlod1Bg, view) as LinearLayout?
            if (goldBackground != null) {
                missingId = R.id.mtvGlod1
                val titleText = ViewFinder.findChildViewById(R.id.mtvGlod1, view) as MarqueeTextView?
                if (titleText != null) {
                    missingId = R.id.tvPkResultNike
                    val subtitleText = ViewFinder.findChildViewById(R.id.tvPkResultNike, view) as MarqueeTextView?
                    if (subtitleText != null) {
                        // The constructor takes subtitleText before titleText, the reverse of the
                        // lookup order. Swapping them would put the name where the score belongs.
                        return MarqueeLinearBinding(view as ConstraintLayout, avatar, goldBackground, subtitleText, titleText)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewRecycled(holder: ViewBindingHolder) {
        val binding = holder.binding as MarqueeLinearBinding
        // Clearing before super means the holder leaves for the pool with no avatar and no rank
        // overlay attached.
        binding.avatar.clearImage()
        binding.avatar.foreground = null
        super.onViewRecycled(holder)
    }

    override fun convert(holder: ViewBindingHolder, item: Any?) {
        item as RoomDevoteRankBean?
        val binding = holder.binding as MarqueeLinearBinding
        // A null item returns early, so it never reaches the score check or the position switch
        // and gets no rank decoration at any position.
        if (item == null) {
            binding.avatar.setImageResource(R.mipmap.ic_room_icon_pk_result_no_people)
            binding.subtitleText.text = ""
            binding.goldBackground.setVisibleOrGone(false)
            binding.avatar.foreground = null
            return
        }
        binding.avatar.loadAvatar(resolveUrl(item.avatar), DensityUtils.dp2px(60f), DensityUtils.dp2px(60f))
        // mysteryFlag must equal "YES" exactly. Any other value, including null, shows item.name.
        binding.subtitleText.text = if ("YES" == item.mysteryFlag) {
            // 神秘人
            getStringById(R.string.voiceroom_text_mystery_man)
        } else {
            item.name
        }

        val score = item.score

        // The gold background shows only for a non-empty score other than "0". For example, "150"
        // shows it and sets titleText, while "", "0" and null hide it.
        if (score != null) {
            if (score.isNotEmpty() && "0" != item.score) {
                binding.goldBackground.setVisibleOrGone(true)
                binding.titleText.text = item.score
            } else {
                binding.goldBackground.setVisibleOrGone(false)
            }
        } else {
            binding.goldBackground.setVisibleOrGone(false)
        }


        // Layout positions 0, 1 and 2 get the first, second and third overlay and gold background.
        // From position 3 on, only the overlay is cleared. The drawables come from
        // App.contextHolder.context rather than the row's own context.
        when (holder.layoutPosition) {
            0 -> {
                binding.avatar.foreground =
                    App.contextHolder.context.getDrawable(R.mipmap.ic_room_pk_result_1)
                binding.goldBackground.setBackgroundResource(R.mipmap.ic_room_icon_gold_bg_1)
            }
            1 -> {
                binding.avatar.foreground =
                    App.contextHolder.context.getDrawable(R.mipmap.ic_room_pk_result_2)
                binding.goldBackground.setBackgroundResource(R.mipmap.ic_room_icon_gold_bg_2)
            }
            2 -> {
                binding.avatar.foreground =
                    App.contextHolder.context.getDrawable(R.mipmap.ic_room_pk_result_3)
                binding.goldBackground.setBackgroundResource(R.mipmap.ic_room_icon_gold_bg_3)
            }
            else -> {
                binding.avatar.foreground = null
            }
        }
    }
}
