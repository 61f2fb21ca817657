/*
 * Handles clicks on the enter-room banner backpack page. Action 0 shows loading and equips the
 * selected item under the key "SLOT_EFFECT", with banner success and failure callbacks. Any other
 * action opens the shop purchase dialog for the selected item.
 */
package com.model.me.ui.fragment.userBackpack

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.utils.FragmentUtils

/**
 * 进房Banner
 */
class EnterRoomBannerClickListener(val fragment: UserBagEnterRoomBannerFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.showLoading(true)
                fragment.viewModel.equip(
                    fragment.selectedBean,
                    "SLOT_EFFECT",
                    UserBagEnterRoomBannerSuccess(fragment),
                    UserBagEnterRoomBannerFailure(fragment)
                )
            }
            else -> {
                fragment.selectedBean?.let {
                    val dialogFragment = ARouter.getInstance()
                        .build("/model_me/ShopBuyDialog")
                        .withSerializable("mallBean", it)
                        .navigation() as DialogFragment

                    // The avatar frame, bubble, ride, mic wave, user info card and palace
                    // listeners pass this same "userBackpackBuyGoods" tag, and each passes the
                    // parent fragment manager.
                    FragmentUtils.showDialog(dialogFragment, fragment.parentFragmentManager, "userBackpackBuyGoods")
                }
            }
        }
    }
}
