/*
 * Shows the background category tabs as text items, each selected when its tab's checkout flag is
 * true.
 */
package com.model.room.ui.adapter.voiceRoomSet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import drarotia.RoomBackgroundTypeBean
import app.ui.binding.MicBackgroundItemBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder

class RoomBackgroundTypeAdapter : BaseBindingAdapter<RoomBackgroundTypeBean.Tab, ViewBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding =
        MicBackgroundItemBinding.inflate(inflater, parent)

    override fun convert(holder: ViewBindingHolder, item: RoomBackgroundTypeBean.Tab) {
        // The cast to a nullable type lets a null item pass through. The text then becomes null
        // and the tab stays unselected, since only checkout true selects it.
        val data = item as RoomBackgroundTypeBean.Tab?
        (holder.binding as MicBackgroundItemBinding).apply {
            textView.isSelected = data?.checkout == true
            textView.text = data?.tabName
        }
    }

}
