package com.model.room.ui.adapter.voiceRoomSet

import android.view.LayoutInflater
import android.view.ViewGroup
import drarotia.RoomBackgroundTypeBean
import app.ui.binding.MicBackgroundItemBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import sayjadthmer.sagnbrlamer_2

/**
 * Category tab adapter; selection shows only through the text view's selected state.
 */
class RoomBackgroundTypeAdapter : BaseBindingAdapter<RoomBackgroundTypeBean.Tab, sagnbrlamer_2>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): sagnbrlamer_2 =
        MicBackgroundItemBinding.inflate(inflater, parent)

    override fun convert(holder: ViewBindingHolder, item: RoomBackgroundTypeBean.Tab) {
        val data = item as RoomBackgroundTypeBean.Tab?
        (holder.binding as MicBackgroundItemBinding).apply {
            // A null item or null checkout renders unselected, and a null item leaves the text
            // empty.
            textView.isSelected = data?.checkout == true
            textView.text = data?.tabName
        }
    }

}
