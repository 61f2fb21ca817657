/*
 * Breaks ties in the delegate ordering by id, giving a total order when ids are distinct.
 */
package com.model.activity.data

class ThenByIdComparator(
    private val delegate: Comparator<CenterActivity>
) : Comparator<CenterActivity> {
    override fun compare(a: CenterActivity?, b: CenterActivity?): Int {
        val primary = delegate.compare(a, b)
        return if (primary != 0) primary else a!!.id.compareTo(b!!.id)
    }
}
