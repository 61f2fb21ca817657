/*
 * Handles clicks on the mic wave backpack page. Action 0 shows loading and equips the selected
 * item as "MIC_WAVE", with mic wave success and failure callbacks. Every other value opens the
 * purchase dialog for the selected item.
 */
package com.model.me.ui.fragment.userBackpack

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.utils.FragmentUtils

/**
 * 麦浪
 */
class MicWaveClickListener(val fragment: UserBagMicWaveFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Only 0 is special. Every other value, including negatives, falls through to the purchase
        // branch.
        when (action) {
            0 -> {
                fragment.showLoading(true)
                fragment.viewModel.equip(
                    fragment.selectedBean,
                    "MIC_WAVE",
                    UserBagMicWaveSuccess(fragment),
                    UserBagMicWaveFailure(fragment)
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
