/*
 * Runs as a coroutine body that loops over the view model's barrageChannel and passes the items it
 * keeps to barrageDisplay, using maxBarrageDelay as the freshness limit.
 */
package com.model.room.ui.viewmodel.chat

import android.os.SystemClock

import com.model.room.bean.msgattachments.BarrageTextAttachment

import kotlinx.coroutines.CoroutineScope

internal class RoomBarrageViewModelStartBarrageConsumer1(
    @JvmField val viewModel: RoomBarrageViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Forward queued barrages that are not yet stale and carry non-empty text
        for (item in viewModel.barrageChannel) {
            // Age is measured with elapsedRealtime, so timestamps must come from the same clock;
            // an item queued at 10000, read at 10800 with a limit of 1000 has age 800 and passes.
            if (SystemClock.elapsedRealtime() - item.timestamp <= viewModel.maxBarrageDelay) {
                val attachment = (item.attachment as? BarrageTextAttachment)
                    ?.takeIf { !it.content?.text.isNullOrEmpty() }
                if (attachment != null) {
                    viewModel.barrageDisplay.show(attachment)
                }
            }
        }
    }
}
