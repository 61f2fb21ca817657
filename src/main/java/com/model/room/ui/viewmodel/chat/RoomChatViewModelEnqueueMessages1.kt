/*
 * Bundles a view model reference, a message list, a result slot, an integer label, a shared
 * boolean flag and a mutex, with no behavior of its own.
 */
package com.model.room.ui.viewmodel.chat

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

internal class RoomChatViewModelEnqueueMessages1(
        val viewModel: RoomChatViewModel,
    ) {
    var savedViewModel: RoomChatViewModel? = null
    var messages: List<*>? = null
    var result: Any? = null
    var label: Int = 0
    var hasChanged: Ref.BooleanRef? = null
    var mutex: Mutex? = null
}
