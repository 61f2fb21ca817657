/*
 * On subscription, tags the gift view's root with the Disposable under the key
 * fragment.commonAnimCount, which setTag requires to be a resource id.
 */
package com.model.room.ui.fragment

import androidx.viewbinding.ViewBinding as GiftItemBinding
import io.reactivex.disposables.Disposable

class RoomAnimFragmentPlayGiftByIn2(
    private val giftBinding: GiftItemBinding,
    private val fragment: RoomAnimFragment
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        giftBinding.root.setTag( fragment.commonAnimCount, it)
    }
}
