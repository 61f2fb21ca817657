package musiclist

/** A playlist song, under the name the delete confirmation uses. */
typealias MusicItem = entity.LocalMusic
