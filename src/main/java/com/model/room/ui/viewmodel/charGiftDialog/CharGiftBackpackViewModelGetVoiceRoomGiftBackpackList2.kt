/*
 * Provides one shared callback instance that takes a numeric code and a message, ignores both, and
 * does nothing.
 */
package com.model.room.ui.viewmodel.charGiftDialog

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object CharGiftBackpackViewModelGetVoiceRoomGiftBackpackList2 :
    Lambda<Unit>(2), Function2<Int, String, Unit> {
        override fun invoke(code: Int, msg: String) = Unit
    }
