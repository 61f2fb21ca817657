/*
 * Defines a function over a response whose invoke throws NullPointerException for any argument.
 */
package com.model.room.ui.viewmodel

import kotlin.jvm.internal.Lambda
import model.BaseResponse as HttpResult

internal class RoomModeSetViewModelGetRoomModeList1 protected constructor() :
    Lambda<Any>(0),
    Function1<HttpResult<*>, Any> {

    override operator fun invoke(httpResult: HttpResult<*>): Any {
        throw NullPointerException()
    }
}
