/*
 * Bundles a view model reference, batch and pending values typed only as Serializable, a result
 * slot, an integer label, a mutex and a shared boolean flag, with no behavior of its own.
 */
package com.model.room.ui.viewmodel.chat

import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

internal class RoomChatViewModelFlushPendingMessages1(
        val viewModel: RoomChatViewModel,
    ) {
    var result: Any? = null
    var label: Int = 0
    var savedViewModel: RoomChatViewModel? = null
    var savedBatch: Serializable? = null
    var mutex: Mutex? = null
    var savedPending: Serializable? = null
    var hasChanged: Ref.BooleanRef? = null
}
