package event

/**
 * Posted when the saved music list changes (a song chosen, saved or deleted); the room's music
 * model receives it (as MusicListEvent) and reloads its list.
 */
data class MusicEvent(val type: Int) {
    companion object {
        const val CHANGED = 0
        const val MUSIC_SAVED = 1
        const val MUSIC_DELETED = 2
    }
}

typealias MusicListEvent = MusicEvent
