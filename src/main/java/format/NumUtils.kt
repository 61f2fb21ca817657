package format

/** Number texts for labels. */
object NumUtils {

    /** The number between the given prefix and suffix, e.g. wrap(3, "(", ")") is "(3)". */
    fun wrap(value: Int, prefix: String, suffix: String): String = "$prefix$value$suffix"
}
