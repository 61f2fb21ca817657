/*
 * Shows regions as selectable chips. Each chip shows the region name, reflects the bean's isSelect
 * flag in its style, and passes the tapped bean to onRegionSelected.
 */
package com.model.room.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import drarotia.UserRegionBean as RoomRegionBean
import app.ui.binding.RoomRegionBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.app.BaseApp
import com.cheers.samer.R

class RoomRegionAdapter : BaseBindingAdapter<Any, ViewBinding>() {

    /**
     * When this is null, taps on a row do nothing.
     */
    var onRegionSelected: ((RoomRegionBean) -> Unit)? = null

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        return RoomRegionBinding.inflate(inflater, parent)
    }

    override fun convert(holder: ViewBindingHolder, any: Any) {
        // The list is typed Any, but every item is cast here, so any item that is not a region
        // bean throws ClassCastException.
        val data = any as RoomRegionBean
        (holder.binding as RoomRegionBinding).apply {
            regionName.text = data.name
            root.setOnClickListener {
                onRegionSelected?.invoke(data)
            }
            regionName.isSelected = data.isSelect ?: false
            // A null isSelect counts as unselected. Both branches set the background and the text
            // color, so a reused row never keeps the other style.
            data.isSelect?.takeIf { it }?.let {
                regionName.setBackgroundResource(R.drawable.draw_home_room_filter_selected)
                regionName.setTextColor(BaseApp.context.getColor(R.color.color_white))
            } ?: run {
                regionName.setBackgroundResource(R.drawable.draw_home_region_unselected)
                regionName.setTextColor(Color.parseColor("#6F4A91"))
            }
        }
    }
}
