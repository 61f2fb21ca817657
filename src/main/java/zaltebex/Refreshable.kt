/*
 * Single refresh() hook for anything that can reload its content.
 */
package zaltebex

interface Refreshable {

    fun refresh()
}
