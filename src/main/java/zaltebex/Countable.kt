/*
 * Exposes a read-only integer count for its implementers.
 */
package zaltebex

interface Countable {

    val count: Int
}
