/*
 * Error callback that ignores the code and message and passes a null result to onResult.
 */
package com.model.room.ui.viewmodel.pk

import com.base.network.bean.PkResultBean

internal class PkResultErrorHandler(
    val onResult: (PkResultBean?) -> Unit
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        onResult(null)
    }
}
