/*
 * Reports whether a response's data is a non-empty collection; null or empty data gives false.
 */
package com.model.room.ui.viewmodel

import model.BaseResponse as ApiResponse

private object BannerExistsMapper : (ApiResponse<*>) -> Boolean {
    override fun invoke(response: ApiResponse<*>): Boolean {
        val data = response.data as Collection<*>?
        return !data.isNullOrEmpty()
    }
}
