/*
 * Defines a callback that takes a code and a message and shows the message as a toast for every
 * code other than 402.
 */
package com.model.room.ui.viewmodel.charGiftDialog

import com.base.network.utils.ToastUtils

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class CharSendGiftViewModelSendGift2 protected constructor() : Lambda<Unit>(0),
    Function2<Int, String, Unit> {
    override fun invoke(code: Int, msg: String) {
        if (code == 402) throw NullPointerException()
        ToastUtils.showToast(msg)
    }
}
