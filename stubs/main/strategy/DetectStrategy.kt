package strategy

/**
 * Stand-in for the emulator check library's strategy type (the library is not served): one way
 * of telling whether the app runs in an emulator, as DetectCat calls it.
 */
interface DetectStrategy {
    fun detect(): Boolean

    fun describe(): String
}
