package api

/**
 * Room PK timing the PK screens share.
 */
object PkConstants {
    // Seconds between starting a PK and its first tick; also how far the local countdown may run
    // ahead of the server's remaining time before the server's value is taken.
    const val pkDurationSeconds = 3
}
