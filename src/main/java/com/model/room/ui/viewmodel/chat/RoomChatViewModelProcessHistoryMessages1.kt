/*
 * Bundles a view model reference, messages typed as Any, a result slot, an integer label, a shared
 * object reference and a mutex, with no behavior of its own.
 */
package com.model.room.ui.viewmodel.chat

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

internal class RoomChatViewModelProcessHistoryMessages1(
        val viewModel: RoomChatViewModel,
    ) {
    var savedViewModel: RoomChatViewModel? = null
    var messages: Any? = null
    var result: Any? = null
    var label: Int = 0
    var resultRef: Ref.ObjectRef<*>? = null
    var mutex: Mutex? = null
}
