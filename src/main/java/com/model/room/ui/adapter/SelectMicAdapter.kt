/*
 * Lists mic seats so the user can pick one, and keeps a single choice in selectedPosition.
 * selectPosition moves the choice and refreshes the old and new rows. convert then highlights a
 * seat's label when it is the chosen seat or already has a user, and loads that user's avatar.
 * Clicks on tvMicPosition are registered as child clicks for the base adapter's listener.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.dpToPx
import com.base.common.utils.loadGlideImage as loadImageWithPlaceholder
import com.base.common.utils.resolveUrl
import com.base.common.widget.textview.CircleImageView
import com.cheers.samer.R
import com.model.room.bean.SelectMicDataBean as MicSeatItem
import app.ui.binding.AvatarTextBinding

class SelectMicAdapter : BaseBindingAdapter<Any?, ViewBinding>() {
    init {
        //点击事件
        addChildClickViewIds(R.id.tvMicPosition)
    }


    /**
     * The value is used as an adapter index for notifyItemChanged and is also compared with
     * micSeatPosition in convert. The two numberings must therefore match for the highlight to
     * land on the refreshed row.
     */
    var selectedPosition = -1 //默认未选中

    /**
     * 选择麦位
     */
    fun selectPosition(position: Int) {
        val oldPosition = selectedPosition
        // Zero or below means pick automatically: the first item whose user is null, which
        // includes null seats and null micInfo. For example, with users at indices 0 and 1 and
        // none at 2, the result is 2. If no seat is free, indexOfFirst gives -1.
        if (position <= 0) {
            selectedPosition = data.indexOfFirst {
                (it as MicSeatItem?)?.micInfo?.user == null
            }
        } else {
            selectedPosition = position
        }
        // The old row is refreshed too, so its highlight is redrawn without the selection.
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        val itemView =
            layoutInflater.inflate(R.layout.item_select_mic, parent, false)
        var missingId = R.id.tvMicPosition
        val positionText = ViewBindings.findChildViewById<TextView>(itemView, R.id.tvMicPosition)
        if (positionText != null) {
            missingId = R.id.vrVoiceRoomItemMicAvatar
            val avatar =
                ViewBindings.findChildViewById<CircleImageView>(itemView, R.id.vrVoiceRoomItemMicAvatar)
            if (avatar != null) {
                return AvatarTextBinding(itemView as ConstraintLayout, positionText, avatar)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    override fun convert(helper: ViewBindingHolder, item: Any?) {
        val micSeat = item as MicSeatItem?
        val micInfo = micSeat?.micInfo
        // A missing micInfo gives -1, but the selection test below already requires micInfo to be
        // non-null.
        val seatPosition = micInfo?.micSeatPosition ?: -1

        (helper.binding as AvatarTextBinding).apply {
            // An occupied seat is always marked selected. An empty seat is marked selected only
            // when its seat position equals selectedPosition.
            positionText.isSelected =
                (micInfo != null && selectedPosition == seatPosition) || micInfo?.user != null
            // A null seat shows the text "null" here, because string templates print null values.
            positionText.text = "${micSeat?.micPosition}"
            avatar.loadImageWithPlaceholder(
                micInfo?.user?.avatar.resolveUrl(),
                54f.dpToPx(),
                54f.dpToPx(),
                0
            )
        }
    }
}
