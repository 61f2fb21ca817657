/*
 * A response callback that ignores its argument and always throws NullPointerException when
 * invoked.
 */
package com.model.room.ui.viewmodel

import model.BaseResponse as ApiResponse

private class GameListCallback() : Function1<ApiResponse<*>?, kotlin.Unit> {
    override fun invoke(response: ApiResponse<*>?) {
        throw NullPointerException()
    }
}
