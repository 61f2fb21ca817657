/*
 * Handles the three palace actions on the selected backpack item, and does nothing when none is
 * selected. Action 0 calls the fragment's own wear instead of the viewModel equip path used by the
 * other categories. Action 1 opens a preview activity. Any other action opens the purchase dialog
 * only when the fragment's canRenew check allows it.
 */
package com.model.me.ui.fragment.userBackpack

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.utils.FragmentUtils

/**
 * 宫殿
 */
class PalaceClickListener(val fragment: UserBagPalaceFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.selectedBean?.let {
                    // Only the exact string "YES" skips wearing: an inUse of "NO" or null still
                    // calls wear, while "YES" does nothing.
                    if (it.inUse != "YES") {
                        fragment.wear(it, true)
                    }
                }
            }
            1 -> {
                fragment.selectedBean?.let {
                    ARouter.getInstance()
                        .build("/model_me/PreviewResourceActivity")
                        .withSerializable("mallBean", it)
                        .navigation()
                }
            }
            else -> {
                fragment.selectedBean?.let {
                    // When canRenew returns false the click has no effect, and no dialog is shown.
                    if (UserBagPalaceFragment.canRenew(it)) {
                        val dialogFragment = ARouter.getInstance()
                            .build("/model_me/ShopBuyDialog")
                            .withSerializable("mallBean", it)
                            .navigation() as DialogFragment
                        FragmentUtils.showDialog(dialogFragment, fragment.parentFragmentManager, "userBackpackBuyGoods")
                    }
                }
            }
        }
    }
}
