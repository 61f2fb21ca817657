/*
 * Turns a pair of flags, task enabled and banner present, into an entry-state source, checking the
 * sign status only when a banner exists.
 */
package com.model.room.ui.viewmodel

import saaotrdnmer.saedvjrzmer_2
import sayilnjxmer.sagnbrlamer_2

private class SignTaskStatusMapper(
    private val signObservable: sagnbrlamer_2<Boolean>
) : (Pair<Boolean, Boolean>) -> saedvjrzmer_2<*> {

    override fun invoke(pair: Pair<Boolean, Boolean>): saedvjrzmer_2<*> {
        val (isTaskEnabled, hasBanner) = pair

        return when {
            // Example (false, false): with no task and no banner, the entry is hidden.
            !isTaskEnabled && !hasBanner -> saedvjrzmer_2.just(HomeRoomViewModel.EntryState.HIDE)
            // Example (true, false): a task without a banner shows unsigned, and the sign status
            // is not read; (false, true) and (true, true) go to the sign source.
            !hasBanner -> saedvjrzmer_2.just(HomeRoomViewModel.EntryState.SHOW_UNSIGNED)
            else -> signObservable
                .take(1)
                .map(SignedEntryStateMapper)
        }
    }
}
