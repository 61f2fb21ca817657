/*
 * Shows level tiers from UserLevelConfBean items, each as an icon with a min-max level text.
 * createBinding inflates item_my_level, checks its frame, icon and text views, and wraps the root,
 * icon and text in ImageTextBinding. convert writes the range, applies levelTextColor and loads
 * the icon. Because the colour is read on every bind, changing it affects rows bound afterwards,
 * while rows already on screen keep their old colour until they are rebound.
 */
package com.model.room.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ImageTextBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.cheers.samer.R
import views.ViewFinder
import viewholder.BaseViewHolder
import androidx.viewbinding.ViewBinding
import drarotia.UserLevelConfBean

class MyLevelAdapter : BaseBindingAdapter<Any?, ViewBinding>() {
    /**
     * The default is Color.rgb(80, 38, 13). The property is public and mutable, so callers can
     * replace it between binds.
     */
    var levelTextColor = Color.rgb(80, 38, 13)

    override fun createBinding(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.item_my_level, parent, false)
        // Each required child is looked up in turn; the first missing id is reported
        var missingId = R.id.flVoiceRoomItemMyIcon
        // flVoiceRoomItemMyIcon is only checked for presence. The binding holds just the root, the
        // icon and the level text.
        if ((ViewFinder.findChildViewById(R.id.flVoiceRoomItemMyIcon, view) as FrameLayout?) != null) {
            missingId = R.id.imgVoiceRoomItemMyIcon
            val icon = ViewFinder.findChildViewById(R.id.imgVoiceRoomItemMyIcon, view) as ImageView?
            if (icon != null) {
                missingId = R.id.tvVoiceRoomItemMyLevel
                val levelText = ViewFinder.findChildViewById(R.id.tvVoiceRoomItemMyLevel, view) as TextView?
                if (levelText != null) {
                    return ImageTextBinding(view as ConstraintLayout, icon, levelText)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun convert(holder: ViewBindingHolder, item: Any?) {
        item as UserLevelConfBean?
        val binding = holder.binding as ImageTextBinding
        // The level range the icon stands for: levels 1 to 10 show "1-10". A null item renders as "null-null".
        binding.text.text = "${item?.minLevel}-${item?.maxLevel}"
        // The colour is set on every bind, so a recycled row always takes the current value of
        // levelTextColor.
        binding.text.setTextColor(levelTextColor)
        // The 66dp and 32dp sizes are converted to pixels for the device density before the load.
        // Passing a null icon still goes through loadImageWithPlaceholder.
        binding.image.loadImageWithPlaceholder(item?.icon, DensityUtils.dp2px(66f), DensityUtils.dp2px(32f), 0)
    }
}
