/*
 * Declares a callback type that takes an API response with any payload type and returns nothing;
 * its protected constructor limits creation to subclasses.
 */
package com.model.room.ui.viewmodel.charGiftDialog

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import model.BaseResponse as ApiResult

internal class CharSendGiftViewModelGetVoiceRoomGift1 protected constructor() :
    Lambda<Unit>(0), Function1<ApiResult<*>, Unit> {
        override fun invoke(result: ApiResult<*>): Unit = throw NullPointerException()
    }
