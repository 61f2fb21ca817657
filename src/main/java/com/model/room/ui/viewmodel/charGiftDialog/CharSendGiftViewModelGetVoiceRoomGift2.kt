/*
 * Offers one shared callback that takes a code and a message, ignores the code, and shows the
 * message as a toast.
 */
package com.model.room.ui.viewmodel.charGiftDialog

import com.base.network.utils.ToastUtils

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object CharSendGiftViewModelGetVoiceRoomGift2 : Lambda<Unit>(2), Function2<Int, String, Unit> {
    override fun invoke(code: Int, msg: String) {
        ToastUtils.showToast(msg)
    }
}
