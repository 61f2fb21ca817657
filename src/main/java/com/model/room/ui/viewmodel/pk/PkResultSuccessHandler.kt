/*
 * Success callback that unwraps the response data and passes it to onResult, null when missing.
 */
package com.model.room.ui.viewmodel.pk

import com.base.network.bean.PkResultBean
import model.BaseResponse as ApiResult

internal class PkResultSuccessHandler(
    val onResult: (PkResultBean?) -> Unit
) : (ApiResult<PkResultBean>?) -> Unit {
    override fun invoke(it: ApiResult<PkResultBean>?) {
        onResult(it?.data)
    }
}
