package com.base.common.widget.room_effect_one_by_one

/**
 * Posted by [RoomEffectPlayer] when an effect ends: [type] 0 after a finish or stop, 1 after an
 * error. Either way the queue moves on to the next effect.
 */
class RoomEffectTask(private val player: RoomEffectPlayer, private val type: Int) : Runnable {
    override fun run() {
        player.playNext()
    }
}
