/*
 * Shows online members as small circular avatars in the room's top bar. Each item is a nullable
 * image URL string. createBinding requires the ivAvatar view and throws naming it if it is
 * missing. convert resolves the URL and loads it as a circle, 20dp on each side.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.dpToPx
import com.base.common.utils.ImageViewUtils.loadCircleAvatar
import com.base.common.utils.resolveUrl
import com.cheers.samer.R
import app.ui.binding.RoomBackgroundBinding as OnlineMemberBinding
class RoomTopBarOnlineMemberAdapter : BaseBindingAdapter<Any?, ViewBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        val itemView = layoutInflater.inflate(
            R.layout.item_room_top_bar_online_member,
            parent,
            false
        )
        val ivAvatar = ViewBindings.findChildViewById<ImageView>(itemView, R.id.ivAvatar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.ivAvatar)
            )
        // The cast requires the layout's root to be a ConstraintLayout.
        return OnlineMemberBinding(itemView as ConstraintLayout, ivAvatar)
    }

    override fun convert(helper: ViewBindingHolder, item: Any?) {
        // A null item passes this cast, but any non-String item throws.
        val imageUrl = item as String?
        loadCircleAvatar(
            (helper.binding as OnlineMemberBinding).ivAvatar,
            imageUrl.resolveUrl(),
            20f.dpToPx(),
            20f.dpToPx()
        )
    }
}
