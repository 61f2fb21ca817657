/*
 * Shows the mic mode groups as selectable text tabs, each selected when its group's checkout flag
 * is true.
 */
package com.model.room.ui.adapter.voiceRoomSet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.MicBackgroundItemBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.network.bean.RoomMicModeWithGroupBean

class RoomMicTypeAdapter : BaseBindingAdapter<RoomMicModeWithGroupBean, ViewBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding =
        MicBackgroundItemBinding.inflate(inflater, parent)

    override fun convert(holder: ViewBindingHolder, item: RoomMicModeWithGroupBean) {
        // The nullable cast keeps a null item from failing here, leaving the tab text null and the
        // tab unselected.
        val data = item as RoomMicModeWithGroupBean?
        (holder.binding as MicBackgroundItemBinding).apply {
            textView.isSelected = data?.checkout == true
            textView.text = data?.name
        }
    }

}
