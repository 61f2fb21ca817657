/*
 * Event carrying a room music action code, 1 for play and 2 for pause.
 */
package obvania

data class RoomMusicEvent(@JvmField val eventType: Int) {

    companion object {
        const val EVENT_TYPE_PLAY = 1
        const val EVENT_TYPE_PAUSE = 2
    }

}
