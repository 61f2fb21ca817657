package music

/** A song of the room music playlist, as the music dialogs name it. */
typealias MusicItem = entity.LocalMusic
