/*
 * Breaks ties in the delegate ordering by start time; equal starts still compare as equal.
 */
package com.model.activity.data

class ThenByStartsAtComparator(private val delegate: Comparator<CenterActivity>) : Comparator<CenterActivity> {
    override fun compare(a: CenterActivity?, b: CenterActivity?): Int {
        val primary = delegate.compare(a, b)
        return if (primary != 0) primary else a!!.startsAt.compareTo(b!!.startsAt)
    }
}
