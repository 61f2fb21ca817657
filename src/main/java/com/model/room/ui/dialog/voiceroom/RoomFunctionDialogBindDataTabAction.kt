/*
 * Maps an index to an action on the dialog: 0 calls showTab with the held FragmentManager, 1
 * selects the hot game's room only when hotGames holds a value, and any other index does nothing.
 */
package com.model.room.ui.dialog.voiceroom

import androidx.fragment.app.FragmentManager

internal class RoomFunctionDialogBindDataTabAction(
    private val dialog: RoomFunctionDialog,
    private val fragmentManager: FragmentManager,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        when (p1) {
            0 -> dialog.showTab(fragmentManager)
            1 -> dialog.functionViewModel.hotGames.value?.let { info ->
                dialog.functionViewModel.selectRoom(info.roomId.toString())
            }
            else -> {
            }
        }
    }
}
