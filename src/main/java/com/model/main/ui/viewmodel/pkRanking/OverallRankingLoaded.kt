/*
 * Splits an overall ranking result into a podium and the remaining list, and clears the loading
 * flag even when the result is null.
 */
package com.model.main.ui.viewmodel.pkRanking

import drarotia.PkOverallRanking

class OverallRankingLoaded(
    private val model: PkRankViewModel,
) : Function1<PkOverallRanking?, Unit> {
    override fun invoke(p1: PkOverallRanking?) {
        model.rankingInfo.value = p1?.user
        // Example: 5 entries give 3 top users and 2 overall users; a null result gives two empty
        // lists.
        model.topRankingUsers.value = p1?.list?.take(3) ?: emptyList()
        model.overallRankingUsers.value = p1?.list?.drop(3) ?: emptyList()
        model.isLoading.value = false
    }
}
