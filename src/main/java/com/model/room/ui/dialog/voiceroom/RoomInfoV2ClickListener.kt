/*
 * Reacts to two buttons on the room info dialog, and both need a current room id or do nothing.
 * clickType 0 opens a report dialog through ARouter with four reason string ids, the room id and a
 * room marker, then closes the info dialog. Any other clickType asks the view model to set the
 * room's collected state from the clicked view's selection.
 */
package com.model.room.ui.dialog.voiceroom

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.cheers.samer.R

class RoomInfoV2ClickListener(
    val dialog: RoomInfoV2Dialog,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                val roomInfo = dialog.roomViewModel.roomInfo.value
                val roomId = roomInfo?.roomId ?: return
                val list = arrayListOf(
                    R.string.voiceroom_text_room_report_1,
                    R.string.voiceroom_text_room_report_2,
                    R.string.voiceroom_text_room_report_3,
                    R.string.voiceroom_text_room_report_4
                )
                // This local dialog shadows the listener's property, which is why the lines below
                // use this.dialog for the info dialog.
                val dialog = ARouter.getInstance().build("/model_room/ReportDialog")
                    .withIntegerArrayList("list", list)
                    .withString("reportId", roomId)
                    .withString("isRoom", "YES")
                    .navigation() as DialogFragment
                dialog.show(this.dialog.parentFragmentManager, null)
                this.dialog.dismissAllowingStateLoss()
            }

            else -> {
                val roomInfo = dialog.roomViewModel.roomInfo.value
                val roomId = roomInfo?.roomId ?: return
                // A selected view requests collected = false and an unselected one requests true.
                // The view's selection itself is not changed here.
                if (v.isSelected) {
                    dialog.roomViewModel.setRoomCollected(roomId, false)
                } else {
                    dialog.roomViewModel.setRoomCollected(roomId, true)
                }

            }
        }

    }
}
