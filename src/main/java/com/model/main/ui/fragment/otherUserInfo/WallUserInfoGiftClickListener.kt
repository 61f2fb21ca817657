/*
 * Handles clicks in the nameplate-wall gift section, with the action picked by the type passed at
 * construction. Both branches read the user id from the fragment's view model and do nothing when
 * it is null.
 */
package com.model.main.ui.fragment.otherUserInfo

import android.view.View
import androidx.fragment.app.DialogFragment
import com.base.common.base.base.RouterUtils
import com.base.common.utils.FragmentUtils
import com.google.android.gms.internal.measurement.AvatarPaletteListener

/**
 * 铭牌墙礼物的点击事件
 */
class WallUserInfoGiftClickListener constructor(
    private val fragment: WallUserInfoGiftFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val userId = fragment.viewModel.userId.value
                    ?: return
                // Type 0 builds the dialog through the router with the user id and casts it to
                // DialogFragment. It is then shown in the fragment's child fragment manager under
                // a fixed tag. Any other type calls openRoute with the gift activity path instead.
                val dialog =
                    RouterUtils.navigateForResult("/model_main/WallUserInfoGiftTop6Dialog", "userId", userId) as DialogFragment
                FragmentUtils.showDialog(dialog, fragment.childFragmentManager, "WallUserInfoGiftTop6Dialog")
            }

            else -> {
                fragment.viewModel.userId.value?.let {
                    AvatarPaletteListener.openRoute("/model_main/WallGiftActivity", "userId", it)
                }
            }
        }
    }
}
