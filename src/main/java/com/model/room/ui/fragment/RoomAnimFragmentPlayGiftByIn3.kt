/*
 * Hides the gift view's root when the emitted tick arrives and ignores the Long value itself.
 */
package com.model.room.ui.fragment

import androidx.viewbinding.ViewBinding as GiftItemBinding
import com.base.common.utils.setVisibleOrGone

class RoomAnimFragmentPlayGiftByIn3(private val giftBinding: GiftItemBinding) : (Long) -> Unit {
    override fun invoke(it: Long) {
        giftBinding.root.setVisibleOrGone(false)
    }
}
