/*
 * Orders nullable values with null first: compareNullable(null, 5) is -1, otherwise natural
 * compareTo.
 */
package talmevel

/**
 * Standard nullability comparison
 */
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}
