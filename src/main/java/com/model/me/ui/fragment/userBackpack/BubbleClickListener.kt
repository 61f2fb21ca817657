/*
 * Handles clicks on the bubble backpack page. Action 0 turns on loading and equips the selected
 * item as "BUBBLE", with bubble-specific success and failure callbacks. Every other action value
 * opens the shop purchase dialog with the selected item passed as "mallBean".
 */
package com.model.me.ui.fragment.userBackpack

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.utils.FragmentUtils

/**
 * 气泡
 */
class BubbleClickListener(val fragment: UserBagBubbleFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.showLoading(true)
                // selectedBean goes to equip without a null check, so equip receives whatever is
                // selected at click time, including null.
                fragment.viewModel.equip(
                    fragment.selectedBean,
                    "BUBBLE",
                    UserBagBubbleSuccess(fragment),
                    UserBagBubbleFailure(fragment)
                )
            }
            else -> {
                fragment.selectedBean?.let {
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
