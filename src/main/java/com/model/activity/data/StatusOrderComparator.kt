/*
 * Orders activities by their phase at the snapshot's fixed time, so every comparison in one sort
 * uses the same instant.
 */
package com.model.activity.data


class StatusOrderComparator(private val snapshot: ActivityCenterSnapshot) : Comparator<CenterActivity> {
    override fun compare(a: CenterActivity?, b: CenterActivity?): Int {
        // Sort rank by the ordinal of the activity's timeline status.
        val aRank = when (a!!.phaseAt(snapshot.now).ordinal) {
            0, 1, 2 -> 1
            3 -> 0
            4 -> 3
            5 -> 2
            else -> throw NoWhenBranchMatchedException()
        }
        val bRank = when (b!!.phaseAt(snapshot.now).ordinal) {
            0, 1, 2 -> 1
            3 -> 0
            4 -> 3
            5 -> 2
            else -> throw NoWhenBranchMatchedException()
        }
        return aRank.compareTo(bRank)
    }
}
