/*
 * Reads the response data as a sign status and returns true only when signed is true; null data
 * gives false.
 */
package com.model.room.ui.viewmodel

import model.BaseResponse as ApiResponse
import drarotia.SignStatusBean as SignInfo

private object SignOpenMapper : (ApiResponse<*>) -> Boolean {
    override fun invoke(response: ApiResponse<*>): Boolean {
        val signInfo = response.data as SignInfo?
        return signInfo?.signed == true
    }
}
