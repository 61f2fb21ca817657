/*
 * Shows VIP perk rows, each with the member's identity-stage icon, a title and a perk image. The
 * identityIcon given at construction goes on every row, and positions 2, 5, 8 and so on get the
 * wide variant of stages 1 to 8. createBinding checks three child views in order and throws naming
 * the first one missing. It also caps the title at two lines. convert prefers the perk's image URL
 * and falls back to its local resource.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.dpToPx
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.base.common.widget.GradientTextView
import com.cheers.samer.R
import com.model.room.ui.activity.VipActivity
import app.ui.binding.GradientRowBinding as VipIdBinding
/**
 * identityIcon may be null, in which case every row's icon is set to resource 0.
 */
class VipIdAdapter(title: String?, val identityIcon: Int?) : BaseBindingAdapter<Any?, ViewBinding>() {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        val itemView = layoutInflater.inflate(R.layout.item_vip_id, parent, false)
        // missingId is updated before each lookup, so the exception names the first view not
        // found.
        var missingId = R.id.imgItem
        val imgItem = ViewBindings.findChildViewById<ImageView>(itemView, R.id.imgItem)
        if (imgItem != null) {
            missingId = R.id.imgItemVoiceId
            val voiceIdIcon =
                ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.imgItemVoiceId)
            if (voiceIdIcon != null) {
                missingId = R.id.tvItemVoiceId
                val gradientText =
                    ViewBindings.findChildViewById<GradientTextView>(itemView, R.id.tvItemVoiceId)
                if (gradientText != null) {
                    return VipIdBinding(
                        itemView as ConstraintLayout,
                        imgItem,
                        voiceIdIcon,
                        gradientText
                    ).apply {
                        // This is set once when the holder is created, so it holds for every later
                        // bind of that holder.
                        gradientText.maxLines = 2
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    override fun convert(helper: ViewBindingHolder, item: Any?) {
        val bean = item as VipActivity.VipBeanItemBean?
        val iconRes =
            if (helper.layoutPosition % 3 == 2) {
                // Only the eight stage resources have wide versions. Any other value, including
                // null, falls through unchanged.
                when (identityIcon) {
                    R.mipmap.ic_vip_identity_stage_1 -> {
                        R.mipmap.ic_vip_identity_stage_1_wide
                    }

                    R.mipmap.ic_vip_identity_stage_2 -> {
                        R.mipmap.ic_vip_identity_stage_2_wide
                    }

                    R.mipmap.ic_vip_identity_stage_3 -> {
                        R.mipmap.ic_vip_identity_stage_3_wide
                    }

                    R.mipmap.ic_vip_identity_stage_4 -> {
                        R.mipmap.ic_vip_identity_stage_4_wide
                    }

                    R.mipmap.ic_vip_identity_stage_5 -> {
                        R.mipmap.ic_vip_identity_stage_5_wide
                    }

                    R.mipmap.ic_vip_identity_stage_6 -> {
                        R.mipmap.ic_vip_identity_stage_6_wide
                    }

                    R.mipmap.ic_vip_identity_stage_7 -> {
                        R.mipmap.ic_vip_identity_stage_7_wide
                    }

                    R.mipmap.ic_vip_identity_stage_8 -> {
                        R.mipmap.ic_vip_identity_stage_8_wide
                    }

                    else -> {
                        identityIcon
                    }
                }
            } else {
                identityIcon
            }
        (helper.binding as VipIdBinding).apply {
            // A null icon becomes resource 0.
            imgItem.setImageResource(iconRes ?: 0)
            gradientText.text = bean?.getItemTitle()
            // The URL wins over the local resource. A null bean makes isNullOrEmpty true and leads
            // to the else branch.
            if (!bean?.getItemUrl().isNullOrEmpty()) {
                voiceIdIcon.loadImageWithPlaceholder(
                    bean?.getItemUrl(),
                    81f.dpToPx(),
                    81f.dpToPx(),
                    0
                )
            } else {
                // A null bean or null getItemRes gives resource 0.
                voiceIdIcon.setImageResource(bean?.getItemRes() ?: 0)
            }
        }
    }
}
