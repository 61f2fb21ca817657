package player

/**
 * A song as the music preview plays it: its id, its name and the file (or web address) to play.
 */
class MusicSource(
    val id: String?,
    val name: String?,
    val coverUrl: String?,
    private val isOnline: Boolean
) {
    // The preview plays from the file it was made with.
    val path get() = coverUrl

    fun isOnline() = isOnline
}
