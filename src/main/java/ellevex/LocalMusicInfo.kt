/*
 * Immutable record of a music track; only path must be given, every other field has a default.
 */
package ellevex

data class LocalMusicInfo(
    val id: String = "",
    val title: String = "",
    val artist: String? = null,
    val path: String,
    val isOnline: Boolean = true,
    val coverUrl: String? = null,
    val duration: Long = 0,
    val extra: Map<String, Any>? = null,
)
