/*
 * Timer callback that hides the repeat gift view's root when it fires; the emitted Long is
 * ignored.
 */
package com.model.room.ui.fragment

import androidx.viewbinding.ViewBinding as GiftItemBinding
import com.base.common.utils.setVisibleOrGone

class RoomAnimFragmentPlayCommonGiftByIn4(private val giftRepeatBinding: GiftItemBinding) :
    (Long) -> Unit {
    override fun invoke(it: Long) {
        giftRepeatBinding.root.setVisibleOrGone(false)
    }
}
