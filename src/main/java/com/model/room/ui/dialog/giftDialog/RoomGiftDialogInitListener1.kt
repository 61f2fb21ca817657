/*
 * Swaps the gift dialog's header fragment whenever the observed top type changes, and resizes the
 * header container to that type's height first. A null type is ignored.
 */
package com.model.room.ui.dialog.giftDialog

import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import com.model.room.ui.viewmodel.voiceRoomGiftDialog.RoomGiftViewModel.GiftTopType

// 设置顶部样式
class RoomGiftDialogInitListener1(
    private val dialog: RoomGiftDialog,
) : (@ParameterName("it") GiftTopType?) -> Unit {
    override fun invoke(it: GiftTopType?) {
        it?.let {
            val fragment = dialog.childFragmentManager.findFragmentByTag(it.code)?.javaClass
            val clazz = it.fragmentClass
            // The class of the fragment already tagged with the type's code is compared with the
            // wanted class, so a repeated emission of the same type does not recreate the header.
            if (fragment != clazz) {
                val params = dialog.binding.container.layoutParams
                // The type's height is given in dp and converted to pixels here.
                params.height = ScreenUtils.dp2px(it.height)
                dialog.binding.container.layoutParams = params
                dialog.childFragmentManager.beginTransaction()
                    .replace(R.id.flGiftDialog, clazz, null, it.code)
                    .commit()
            }
        }
    }
}
