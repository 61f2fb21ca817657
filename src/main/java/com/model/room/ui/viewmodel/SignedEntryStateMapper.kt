/*
 * Maps a sign flag to an entry state, true to SHOW_SIGNED and false to SHOW_UNSIGNED;
 * SignTaskStatusMapper uses it when a banner exists.
 */
package com.model.room.ui.viewmodel

internal object SignedEntryStateMapper : (Boolean) -> HomeRoomViewModel.EntryState {
    override fun invoke(isSigned: Boolean): HomeRoomViewModel.EntryState {
        return if (isSigned) {
            HomeRoomViewModel.EntryState.SHOW_SIGNED
        } else {
            HomeRoomViewModel.EntryState.SHOW_UNSIGNED
        }
    }
}
