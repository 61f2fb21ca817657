/*
 * Binds room filter records to selectable chips and reports the tapped record to
 * itemSelectListener. Each chip shows the record's name, except that the name "popular" in any
 * letter case is replaced by a localized string. The record's filterIsSelect flag picks the
 * selected or unselected background and text colour.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.RoomRegionBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.app.BaseApplication
import com.base.common.utils.getStringById
import com.cheers.samer.R
import com.model.room.bean.RoomFilterRecordBean as RoomFilterBean

class RoomFilterAdapter() : BaseBindingAdapter<RoomFilterBean, ViewBinding>() {

    var itemSelectListener: ((RoomFilterBean) -> Unit)? = null

    override fun createBinding(
        group: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        return RoomRegionBinding.inflate(layoutInflater, group, false)
    }

    override fun convert(helper: ViewBindingHolder, bean: RoomFilterBean) {
        val holder = helper
        // A null filterName does not count as popular, so the chip text is set to null.
        val isPopular: Boolean = bean.filterName?.lowercase() == "popular"
        // The cast holds because createBinding only ever inflates RoomRegionBinding.
        val binding = holder.binding as RoomRegionBinding

        if (isPopular) {
            binding.regionText.text = getStringById(R.string.text_popular)
        } else {
            binding.regionText.text = bean.filterName
        }

        // The listener is read at tap time, so it may be assigned after binding; with none set,
        // the tap does nothing.
        binding.root.setOnClickListener { itemSelectListener?.invoke(bean) }


        if (bean.filterIsSelect == true) {
            binding.regionText.setBackgroundResource(R.drawable.draw_home_room_filter_selected)
            binding.regionText.setTextColor(BaseApplication.instance.getColor(R.color.color_white))
        } else {
            binding.regionText.setBackgroundResource(R.drawable.draw_select_filter_button_false_1)
            binding.regionText.setTextColor(BaseApplication.instance.getColor(R.color.color_b3b3b3))
        }
        // A null flag counts as unselected, which matches the styling chosen above.
        binding.regionText.isSelected = bean.filterIsSelect ?: false
    }
}
