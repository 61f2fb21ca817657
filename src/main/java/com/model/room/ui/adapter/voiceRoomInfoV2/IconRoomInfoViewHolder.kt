/*
 * Shows a room-info entry as an image with a label. createBinding inflates the item layout without
 * attaching it and wraps its image and text views. bind fills those views from the bean and
 * forwards clicks on the row to the holder's dialog callback.
 */
package com.model.room.ui.adapter.voiceRoomInfoV2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.AspectImageBinding
import com.base.common.widget.imageView.AspectRatioImageView
import com.cheers.samer.R
import com.model.room.ui.adapter.voiceRoomInfoV2.RoomInfoViewHolderFactory.VoiceRoomItemBean

class IconRoomInfoViewHolder(parent: ViewGroup, viewType: Int) :
    BaseRoomInfoViewHolder<AspectImageBinding>(parent, viewType) {

    companion object {
        /**
         * Value 0 is also the type that RoomInfoAdapter returns for a null bean or a null type.
         */
        const val VIEW_TYPE = 0
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup): AspectImageBinding {
        // attachToRoot is false, so the root has no parent and the base class adds it to its
        // container.
        val rootView = inflater.inflate(R.layout.item_room_info_four, group, false)
        return AspectImageBinding(
            rootView as ConstraintLayout,
            rootView.findViewById<AspectRatioImageView>(R.id.ivVoiceRoomInfoFourIcon) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivVoiceRoomInfoFourIcon)}"),
            rootView.findViewById<TextView>(R.id.tvVoiceRoomIcon) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvVoiceRoomIcon)}")
        )
    }

    override fun bind(item: VoiceRoomItemBean?) {
        binding.label.text = item?.title
        // A null bean or a null icon sets resource 0, which leaves the image empty.
        binding.image.setImageResource(item?.icon ?: 0)

        binding.root.setOnClickListener { dialog?.onItemClick(item) }
    }
}
