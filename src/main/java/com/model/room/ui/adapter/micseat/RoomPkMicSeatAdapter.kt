/*
 * Binds room mic seats into PK rows by choosing a team style from each item's seat position and
 * leaving all drawing to PkMicSeatViewHolder. A full bind calls bind with that style, and a
 * payload bind passes the diffs straight to updateWithDiffs.
 */
package com.model.room.ui.adapter.micseat

import android.view.LayoutInflater
import android.view.ViewGroup
import com.base.network.bean.RoomInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cheers.samer.R
import com.model.room.ui.adapter.mic_holder.PkMicSeatType
import com.model.room.ui.adapter.mic_holder.PkMicSeatViewHolder
import app.ui.binding.PkMicSeatBinding

class RoomPkMicSeatAdapter :
    BaseQuickAdapter<RoomInfoBean.MicInfo?, PkMicSeatViewHolder>(-1, null) {
    override fun convert(holder: PkMicSeatViewHolder, itemData: RoomInfoBean.MicInfo?) {
        val position = itemData?.micSeatPosition
        // Positions 1..4 are Red and 5..8 are Blue. Anything else falls to Host, including 0, 9,
        // or a null item or position.
        if (position in 1..4) {
            holder.bind(itemData, PkMicSeatType.Red)
        } else if (position in 5..8) {
            holder.bind(itemData, PkMicSeatType.Blue)
        } else {
            holder.bind(itemData, PkMicSeatType.Host)
        }
    }

    override fun convert(
        holder: PkMicSeatViewHolder,
        itemData: RoomInfoBean.MicInfo?,
        payloads: List<Any>,
    ) {
        holder.updateWithDiffs(itemData, payloads)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): PkMicSeatViewHolder {
        return PkMicSeatViewHolder(
            PkMicSeatBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_room_pk_mic_seat,
                    parent,
                    false
                )
            )
        )
    }
}
