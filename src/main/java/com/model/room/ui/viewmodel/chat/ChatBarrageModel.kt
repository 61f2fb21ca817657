package com.model.room.ui.viewmodel.chat

import androidx.lifecycle.ViewModel
import app.room.data.BasePush
import kotlinx.coroutines.channels.Channel

/**
 * The room's barrage queue: each room message waits here with the elapsedRealtime it arrived at,
 * so the one who shows them can skip those that waited too long.
 */
class ChatBarrageModel : ViewModel() {
    class TimedMessage(val message: BasePush<*>, val timestamp: Long)

    val messageChannel = Channel<TimedMessage>(Channel.UNLIMITED)
}
