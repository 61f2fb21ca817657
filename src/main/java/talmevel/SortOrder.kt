package talmevel

/**
 * Compares values in natural order (mode 0) or in reverse order (any other mode).
 */
class SortOrder(@JvmField val mode: Int) : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return when (mode) {
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        // Any nonzero mode reverses to the shared NATURAL instance, so reversed() never builds a
        // new comparator.
        return when (mode) {
            0 -> REVERSE
            else -> NATURAL
        }
    }

    companion object {
        @JvmField
        val NATURAL = SortOrder(0)

        @JvmField
        val REVERSE = SortOrder(1)
    }
}
