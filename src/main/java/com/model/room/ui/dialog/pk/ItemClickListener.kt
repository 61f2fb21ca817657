/*
 * Handles taps on list items for two PK dialogs, choosing its behaviour from the type it was built
 * with. Type 0 expects the fragment to be a RoomPkResultDialog and routes to the tapped
 * contributor's user page. Any other type expects a RoomPkStartDialog: it makes the tapped
 * duration the single chosen one and stores it in the dialog's selectedItem. A fragment that
 * doesn't match its type fails the cast with a ClassCastException.
 */
package com.model.room.ui.dialog.pk

import android.view.View
import com.base.common.base.dialog.BaseDialogFragment
import com.base.network.bean.RoomDevoteRankBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import drarotia.PkDurationBean

class ItemClickListener(
    private val fragment: BaseDialogFragment<*>,
    private val type: Int
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                // Opens the contributor's profile unless the entry is anonymous
                val adapter = (fragment as RoomPkResultDialog).adapter
                val bean = adapter.data[position] as RoomDevoteRankBean?
                if (bean != null && "NO" == bean.mysticState) {
                    val rankBean = adapter.data[position] as RoomDevoteRankBean?
                    if (rankBean != null) {
                        val userId = rankBean.userId
                        // An entry without a user id is ignored and nothing is routed.
                        if (userId != null) {
                            com.google.android.gms.internal.measurement.AvatarPaletteListener.openRoute(
                                "/model_main/UserInfoActivity",
                                "userId",
                                userId
                            )
                        }
                    }
                }
            }
            else -> {
                val roomPkStartDialog = fragment as RoomPkStartDialog
                val roomPkReadTimeAdapter = roomPkStartDialog.voiceRoomPkReadTimeAdapter
                // The cast is unchecked, so elements may be null; each access below uses a safe
                // call.
                @Suppress("UNCHECKED_CAST") val durations = roomPkReadTimeAdapter.data as List<PkDurationBean?>
                // Only a tap on a duration that isn't already chosen changes the selection
                if (durations[position]?.isChoose != true) {
                    // Clearing every flag first keeps at most one duration chosen; for example, a
                    // tap on index 2 while index 0 is chosen leaves only index 2 true.
                    for (pkDurationBean in durations) {
                        pkDurationBean?.isChoose = false
                    }
                    durations[position]?.isChoose = true
                    roomPkStartDialog.selectedItem = durations[position]
                    // The whole list is redrawn because two rows, the old choice and the new one,
                    // change together.
                    roomPkReadTimeAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
