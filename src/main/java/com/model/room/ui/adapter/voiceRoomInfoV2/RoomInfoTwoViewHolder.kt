/*
 * Renders a room-info row with an icon and a title, runs the item's action on click, and mirrors
 * its side margins by alignment. createBinding inflates the row and finds both child views, and
 * bind fills them each time the holder is reused.
 */
package com.model.room.ui.adapter.voiceRoomInfoV2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.binding.LinearImageTextBinding as RoomInfoTwoBinding
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import views.ViewFinder

class RoomInfoTwoViewHolder(parent: ViewGroup, viewType: Int) : BaseRoomInfoViewHolder<RoomInfoTwoBinding>(parent, viewType) {

    private val startMargin: Int = ScreenUtils.dp(10f)

    private val endMargin: Int = ScreenUtils.dp(7.5f)

    override fun bind(bean: RoomInfoViewHolderFactory.VoiceRoomItemBean?) {
        binding.textView.text = bean?.title
        // With a null bean or icon the resource id is 0, which clears the image.
        binding.imageView.setImageResource(bean?.icon ?: 0)

        val itemViewLayoutParams = binding.root.layoutParams
        // The root must sit in a FrameLayout, or this cast throws.
        val layoutParams = itemViewLayoutParams as FrameLayout.LayoutParams

        // Only the exact value "start" gives start alignment, with marginStart 10dp and marginEnd
        // 7.5dp. A null bean or any other value swaps the two.
        val isStartAlign = bean?.align == "start"
        if (isStartAlign) {
            layoutParams.marginStart = startMargin
            layoutParams.marginEnd = endMargin
        } else {
            layoutParams.marginEnd = startMargin
            layoutParams.marginStart = endMargin
        }

        binding.root.setOnClickListener {
            bean?.action?.invoke()
        }

        // Setting the params again makes the view apply the changed margins.
        binding.root.layoutParams = layoutParams

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RoomInfoTwoBinding {
        val view = inflater.inflate(R.layout.item_room_info_two, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.ivVoiceRoomInfoTwoIcon
        val icon = ViewFinder.findChildViewById<ImageView>(R.id.ivVoiceRoomInfoTwoIcon, view)
        if (icon != null) {
            // missingId moves ahead before each lookup, so the exception names the first view that
            // is absent. For example, tvVoiceRoomIcon is named when the icon exists but the title
            // does not.
            missingId = R.id.tvVoiceRoomIcon
            val title = ViewFinder.findChildViewById<TextView>(R.id.tvVoiceRoomIcon, view)
            if (title != null) {
                return RoomInfoTwoBinding(view as LinearLayout, icon, title)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
