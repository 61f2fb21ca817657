package layout

/**
 * A dialog's height from its measured content: the measured height kept within [min, max].
 */
object DialogHeightUtils {
    fun resolveHeight(measured: Int, min: Int, max: Int): Int = measured.coerceIn(min, max)
}
