/*
 * On subscription, tags the repeat gift view's root with the Disposable under the key
 * fragment.commonAnimCount, which setTag requires to be a resource id.
 */
package com.model.room.ui.fragment

import androidx.viewbinding.ViewBinding as GiftItemBinding
import io.reactivex.disposables.Disposable

class RoomAnimFragmentPlayCommonGiftByIn3(
    private val giftRepeatBinding: GiftItemBinding,
    private val fragment: RoomAnimFragment
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        giftRepeatBinding.root.setTag( fragment.commonAnimCount, it)
    }
}
