/*
 * Handles clicks on the avatar-frame backpack page. Action 0 shows loading and asks the fragment's
 * viewModel to equip the selected item under the type key "AVATAR_FRAME", with success and failure
 * callbacks that both hold the same fragment. Any other action routes to the shop purchase dialog
 * for the selected item.
 */
package com.model.me.ui.fragment.userBackpack

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.utils.FragmentUtils

/**
 * 头像框
 */
class AvatarFrameClickListener(val fragment: UserBagAvatarFrameFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.showLoading(true)
                fragment.viewModel.equip(
                    fragment.selectedBean,
                    "AVATAR_FRAME",
                    UserBagAvatarFrameSuccess(fragment),
                    UserBagAvatarFrameFailure(fragment)
                )
            }
            else -> {
                // This branch does nothing when no item is selected.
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
