/*
 * Turns any failed overall ranking request into a null result, so one consumer handles both
 * outcomes.
 */
package com.model.main.ui.viewmodel.pkRanking

import drarotia.PkOverallRanking

class OverallRankingFailureCallback(
    val callback: (PkOverallRanking?) -> Unit,
) : Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
        this.callback.invoke(null)
    }
}
