package util

/** Layout arithmetic for scaled design stages. */
object MathHelper {
    /** The share of the room left around a design length scaled by zoom: (available - length * zoom) / parts. */
    fun scale(zoom: Float, length: Float, available: Float, parts: Float): Float =
        (available - length * zoom) / parts
}
