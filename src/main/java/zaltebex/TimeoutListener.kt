/*
 * Single-method callback, usable as a lambda, with no arguments or result.
 */
package zaltebex

fun interface TimeoutListener {

    fun onTimeout()
}
