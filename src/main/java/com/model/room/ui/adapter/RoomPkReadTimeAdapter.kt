/*
 * Fills rows of a PK duration picker: createBinding inflates item_room_pk_read_time and requires
 * its one text child, and convert shows a PkDurationBean's minutes through a format string and
 * highlights the chosen row.
 */
package com.model.room.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import databinding.ReadTimeItemBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.getStringById
import com.cheers.samer.R
import drarotia.PkDurationBean
import views.ViewFinder

class RoomPkReadTimeAdapter : BaseBindingAdapter<Any?, ViewBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater,
    ): ViewBinding {
        val view = layoutInflater.inflate(R.layout.item_room_pk_read_time, parent, false)
        val tvVoiceRoomPkTime =
            ViewFinder.findChildViewById(R.id.tvVoiceRoomPkTime, view) as TextView?
        if (tvVoiceRoomPkTime == null) {
            val resourceName = view.resources.getResourceName(R.id.tvVoiceRoomPkTime)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The root must be a ConstraintLayout or this cast throws.
        return ReadTimeItemBinding(view as ConstraintLayout, tvVoiceRoomPkTime)
    }

    override fun convert(helper: ViewBindingHolder, item: Any?) {
        val data = item as PkDurationBean?
        val binding = helper.binding as ReadTimeItemBinding

        val format = getStringById(R.string.voiceroom_text_pk_min_format)
        // minutes is passed as the only argument to the voiceroom_text_pk_min_format string.
        binding.timeText.text = String.format(format, data?.minutes)
        // The chosen duration is highlighted
        binding.timeText.setTextColor(
            Color.parseColor(if (data?.isChoose == true) "#F3B700" else "#80FFFFFF")
        )
        // Null data or a null isChoose counts as not chosen, both for the colour above and for
        // this selected state.
        binding.indicator.isSelected = data?.isChoose == true
    }
}
