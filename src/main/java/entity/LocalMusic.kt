package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A song picked from the device for the room's music player; the list is kept in [sortOrder].
 */
@Entity(tableName = "LocalMusic")
data class LocalMusic(
    val mediaId: Long,
    val musicPath: String?,
    val musicName: String?,
    val durationMs: Long,
    val sortOrder: Long,
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
) {
    // The player's names: the file to play, and whether it is a web address rather than a file.
    val path get() = musicPath
    fun isOnline() = musicPath?.startsWith("http") == true
}
