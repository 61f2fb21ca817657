/*
 * Unwraps the data from a successful overall ranking response and forwards it to the shared
 * callback.
 */
package com.model.main.ui.viewmodel.pkRanking

import model.BaseResponse as ApiResponse
import drarotia.PkOverallRanking

class OverallRankingSuccessCallback(
    val callback: (PkOverallRanking?) -> Unit,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A null response forwards null, while any other type fails the cast with
        // ClassCastException.
        val response = p1 as ApiResponse<*>?
        this.callback.invoke(response?.data as PkOverallRanking?)
    }
}
