/*
 * Supplies one shared no-argument callback instance whose invocation has no effect.
 */
package com.model.room.ui.viewmodel.charGiftDialog

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CharGiftBackpackViewModelGetVoiceRoomGiftBackpackList3 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit
}
