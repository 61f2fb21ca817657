package music

/** A song the music preview plays, as the preview and its player name it. */
typealias MusicItem = player.MusicSource

/** A song of the room music playlist, as the player list names it. */
typealias MusicInfo = entity.LocalMusic
