package audio

/** Something the voice player can play: its length in milliseconds. */
interface Playable {
    fun duration(): Long
}
