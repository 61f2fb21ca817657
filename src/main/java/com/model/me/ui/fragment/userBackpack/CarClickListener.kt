/*
 * Handles clicks on the ride backpack page. Action 0 shows loading and equips the selected item
 * with type key "RIDE", reporting back through car success and failure callbacks bound to this
 * fragment. Other actions open the purchase dialog for the selected item.
 */
package com.model.me.ui.fragment.userBackpack

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.utils.FragmentUtils

/**
 * 座驾
 */
class CarClickListener(val fragment: UserBagCarFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.showLoading(true)
                fragment.viewModel.equip(
                    fragment.selectedBean,
                    "RIDE",
                    UserBagCarSuccess(fragment),
                    UserBagCarFailure(fragment)
                )
            }
            else -> {
                fragment.selectedBean?.let {
                    // The route must resolve to a DialogFragment; a null or differently typed
                    // result makes this cast throw.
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
